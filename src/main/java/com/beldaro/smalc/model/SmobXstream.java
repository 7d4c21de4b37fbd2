/*
 * Provides one shared XStream set up for the app's XML: a Dom4J driver with compact output, no
 * reference tracking, a type allow-list limited to com.beldaro packages, short element names for
 * DTO classes and a custom converter for one field. getInstance builds the object on its first
 * call and returns that same object on later calls. Reads go through fromXML, which passes each
 * result through init before returning it. deepCopy writes an object to XML and reads it back,
 * giving a new object graph with equal field values.
 */
package com.beldaro.smalc.model;

import android.util.Log;

import com.beldaro.alc.app.LogUtil;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smalc.model.helper.fb.f0.F0CmpnntFilenameMap;
import com.beldaro.smob.model.CrflStringConverter;
import com.beldaro.smob.model.client.ImageDTO;
import com.beldaro.smob.model.client.ProfileAddressDTO;
import com.beldaro.smob.model.client.ProfileDTO;
import com.beldaro.smob.model.client.ProfileDescriptionDTO;
import com.beldaro.smob.model.client.ProfileEmailDTO;
import com.beldaro.smob.model.client.ProfilePhoneNbrDTO;
import com.beldaro.smob.model.client.appBldr.AppTxtMsgActionDTO;
import com.beldaro.smob.model.shared.PrflBizHrsCfgDTO;
import com.beldaro.smob.model.shared.appBldr.AndrdAppVersionCheck0ResultDTO;
import com.beldaro.smob.model.shared.appBldr.AppAccessibleCheck0ResultDTO;
import com.beldaro.smob.model.shared.appBldr.AppContentPageDTO;
import com.beldaro.smob.model.shared.appBldr.AppFacebookLnchrDTO;
import com.beldaro.smob.model.shared.appBldr.AppSehcF0FormLnkDTO;
import com.beldaro.smob.model.shared.appBldr.AppWebFeedDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;
import com.beldaro.smob.model.shared.cda.CdaFileMetadataDTO;
import com.beldaro.smob.model.shared.cda.CdaMblF0FormRespDTO;
import com.beldaro.smob.model.shared.cmmn.RDMRGenReqDTO;
import com.beldaro.smob.model.shared.cmmn.RDMRSaveRqstDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentInputTextDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentOptionDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;
import com.beldaro.smob.model.shared.fb.f0.F0PageDTO;
import com.beldaro.smob.model.shared.fb.f0.F0SectionDTO;
import com.beldaro.smob.model.shared.pn0.PN0C2DMConfigDTO;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.Dom4JDriver;
import com.thoughtworks.xstream.mapper.MapperWrapper;

import java.io.InputStream;
import java.text.MessageFormat;

import org.dom4j.DocumentFactory;
import org.dom4j.io.OutputFormat;

public class SmobXstream extends XStream {

	private static final String LOG_TAG = LogUtil.makeLogTag(SmobXstream.class);
	/**
	 * Cached instance, null until the first getInstance call; reads and writes of it happen only
	 * inside the synchronized getInstance.
	 */
	private static SmobXstream stream = null;

	/**
	 * Private, so instances come only from getInstance; the compact format writes XML without
	 * indentation or line breaks.
	 */
	private SmobXstream() {
		super(new Dom4JDriver(new DocumentFactory(), OutputFormat.createCompactFormat()));
	}

	public static synchronized SmobXstream getInstance() {
		SmobXstream result;

		if (stream != null) {
			result = stream;
		} else {
			// An anonymous subclass is used so wrapMapper can be overridden; XStream calls
			// wrapMapper while its constructor builds the mapper chain, so the filter is in place
			// before any alias below is registered.
			stream = new SmobXstream() {
				@Override protected MapperWrapper wrapMapper(MapperWrapper next) {
					return new MapperWrapper(next) {
						@Override @SuppressWarnings("rawtypes")
						public boolean shouldSerializeMember(Class definedIn, String fieldName) {
							boolean shouldSerialize = false;
							// Fields whose declaring class is Object are never written, only
							// logged at debug level; every other field follows XStream's default
							// rule.
							if (definedIn == Object.class) {
								if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
									Log.d(LOG_TAG, MessageFormat.format("Skip serializing field:{0}", fieldName));
								}
							} else {
								shouldSerialize = super.shouldSerializeMember(definedIn, fieldName);
							}
							return shouldSerialize;
						}
					};
				}
			};
			// With NO_REFERENCES an object reached twice is written out in full at each place
			// instead of as a reference, so an object graph with cycles cannot be written.
			stream.setMode(NO_REFERENCES);
			// Limits deserialization to types under com.beldaro and all of its subpackages ("**"),
			// on top of the types XStream permits by default; other types in incoming XML are
			// rejected when it is read.
			stream.allowTypesByWildcard(new String[] { "com.beldaro.**" });

			// Each alias works in both directions: it sets the element name written for that class
			// and maps that name back to the class when reading, so renaming an alias stops
			// previously stored XML from being read.
			stream.alias("AndrdAppVersionCheck0Result", AndrdAppVersionCheck0ResultDTO.class);

			stream.alias("AppAccessibleCheck0Result", AppAccessibleCheck0ResultDTO.class);
			stream.alias("AppTxtMsgAction", AppTxtMsgActionDTO.class);
			stream.alias("AppContentPage", AppContentPageDTO.class);
			stream.alias("AppFacebookLnchr", AppFacebookLnchrDTO.class);
			stream.alias("AppWebFeed", AppWebFeedDTO.class);
			stream.alias("AppSehcF0FormLnk", AppSehcF0FormLnkDTO.class);

			stream.alias("BasicRespDTO", BasicRespDTO.class);

			stream.alias("CdaFileMetadataDTO", CdaFileMetadataDTO.class);
			
			stream.alias("CdaMblF0FormRespDTO", CdaMblF0FormRespDTO.class);
			
			stream.alias("F0ComponentDTO", F0ComponentDTO.class);
			// Here the element name differs from the class name: F0ComponentTextDTO maps to
			// F0ComponentInputTextDTO.
			stream.alias("F0ComponentTextDTO", F0ComponentInputTextDTO.class);
			stream.alias("F0ComponentOptionDTO", F0ComponentOptionDTO.class);
			stream.alias("F0ComponentValueMapDTO", F0ComponentValueMapDTO.class);
			stream.alias("F0CmpnntFilenameMap", F0CmpnntFilenameMap.class);
			stream.alias("F0FormDTO", F0FormDTO.class);
			stream.alias("F0PageDTO", F0PageDTO.class);
			stream.alias("F0SectionDTO", F0SectionDTO.class);
			
			stream.alias("ImageDTO", ImageDTO.class);

			stream.alias("PN0C2DMConfig", PN0C2DMConfigDTO.class);
			stream.alias("PrflBizHrsCfgDTO", PrflBizHrsCfgDTO.class);
			// Only the "val" field of PrflBizHrsCfgDTO is converted with CrflStringConverter;
			// other String fields keep XStream's default handling.
			stream.registerLocalConverter(
					PrflBizHrsCfgDTO.class, "val", new CrflStringConverter());

			stream.alias("ProfileDTO", ProfileDTO.class);
			stream.alias("ProfileAddressDTO", ProfileAddressDTO.class);
			stream.alias("ProfilePhoneNbrDTO", ProfilePhoneNbrDTO.class);
			stream.alias("ProfileEmailDTO", ProfileEmailDTO.class);
			stream.alias("ProfileDescriptionDTO", ProfileDescriptionDTO.class);

			stream.alias("RDMRGenReqDTO", RDMRGenReqDTO.class);
			stream.alias("RDMRSaveRqstDTO", RDMRSaveRqstDTO.class);

			stream.alias("SbView", SbViewDTO.class);

			result = stream;
		}
		return result;
	}

	@Override 
	public Object fromXML(String xml) {
		// Both fromXML overloads send their result through init, so an override of init changes
		// what every read returns.
		return init(super.fromXML(xml));
	}

	@Override 
	public Object fromXML(InputStream in) {
		return init(super.fromXML(in));
	}

	/**
	 * Returns its argument unchanged.
	 */
	public Object init(Object obj) {
		return obj;
	}

	public Object deepCopy(Object obj) {
		// Calls the superclass fromXML, so init is skipped here. Because references are not
		// tracked, two fields that point to one object in the source point to two separate copies
		// in the result.
		return super.fromXML(super.toXML(obj));
	}

}
