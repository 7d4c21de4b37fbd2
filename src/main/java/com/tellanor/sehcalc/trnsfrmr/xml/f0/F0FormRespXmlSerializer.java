/*
 * Writes a form response in this order: id, creation time in milliseconds, the component responses
 * as a list under cmpnntResps, then the form as an id-only reference under form. The component
 * responses are written by F0CmpnntRespXmlSerializer, which in turn nests components and option
 * responses, so one call writes the whole response tree.
 */
package com.tellanor.sehcalc.trnsfrmr.xml.f0;

import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormRespConstants;
import com.tellanor.sehc.da.model.shared.f0.F0FormRespDTO;
import com.tellanor.sehcalc.trnsfrmr.xml.EntityListXmlSerializer;
import com.tellanor.sehcalc.trnsfrmr.xml.EntityXmlSerializer;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class F0FormRespXmlSerializer implements EntityXmlSerializer<F0FormRespDTO>, F0FormRespConstants {

	private String namespace = "";
	private String rootTagName;

	public F0FormRespXmlSerializer(String rootTagName) {
		super();
		this.rootTagName = rootTagName;
	}

	public F0FormRespXmlSerializer() {
		this(F0FormRespDTO.class.getSimpleName());
	}

	@Override
	public void appendToSerializer(final XmlSerializer serializer, final F0FormRespDTO entity) throws IllegalArgumentException,
			IllegalStateException, IOException {
		prepare(entity);

		serializer.startTag(namespace, rootTagName);

		serializer.startTag(namespace, "id");
		serializer.text(entity.getId().toString());
		serializer.endTag(namespace, "id");

		serializer.startTag(namespace, "dateCreatedCalTimeInMillis");
		// The millisecond value is written as the text String.valueOf produces, with no date
		// formatting.
		serializer.text(String.valueOf(entity.getDateCreatedCalTimeInMillis()));
		serializer.endTag(namespace, "dateCreatedCalTimeInMillis");
		
		if (entity.getCmpnntResps() != null) {
			// Each component response gets the default tag F0CmpnntRespDTO inside cmpnntResps. A
			// null list or a null form leaves its element out.
			EntityListXmlSerializer<F0CmpnntRespDTO> crsz = new EntityListXmlSerializer<F0CmpnntRespDTO>(new F0CmpnntRespXmlSerializer(), "cmpnntResps");
			crsz.appendToSerializer(serializer, entity.getCmpnntResps());
		}

		if (entity.getForm() != null) {
			F0FormXmlSerializer so = new F0FormXmlSerializer("form", true);
			so.appendToSerializer(serializer, entity.getForm());
		}
		
		serializer.endTag(namespace, rootTagName);
	}

	/**
	 * Only the id is defaulted; the timestamp is written as it is.
	 */
	private void prepare(F0FormRespDTO entity) {
		if (entity.getId() == null) {
			entity.setId(-1L);
		}
	}
}
