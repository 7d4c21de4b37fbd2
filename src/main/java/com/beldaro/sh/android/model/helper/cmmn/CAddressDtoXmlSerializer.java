package com.beldaro.sh.android.model.helper.cmmn;

import com.beldaro.acord.model.shared.AddressDTO;
import com.beldaro.acord.model.shared.AddressDtoConstants;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.xmlpull.v1.XmlSerializer;

/**
 * An instance of this class can be used to write XML for an AddressDTO object to an output stream.
 */
public class CAddressDtoXmlSerializer implements EntityXmlSerializer<AddressDTO>, AddressDtoConstants {
	private String namespace;
	private String rootTagName;

	public CAddressDtoXmlSerializer() {
		namespace = "";
		rootTagName = AddressDTO.class.getSimpleName();
	}
	
	public CAddressDtoXmlSerializer(String rootTagName) {
		namespace = "";
		this.rootTagName = rootTagName;
	}

	@Override
	public void appendToSerializer(XmlSerializer serializer, AddressDTO entity) throws IllegalArgumentException,
			IllegalStateException, IOException {
		// Must run before writing, because getId().toString() below throws on a null id; prepare
		// replaces a null id with -1.
		prepare(entity);

		serializer.startTag(namespace, rootTagName);
		serializer.startTag(namespace, "id");
		serializer.text(entity.getId().toString());
		serializer.endTag(namespace, "id");
		serializer.startTag(namespace, "addressLine1");
		serializer.text(entity.getAddressLine1());
		serializer.endTag(namespace, "addressLine1");
		// This is the only optional child: prepare gives addressLine1Number no default, so a null
		// number leaves the tag out instead of writing empty text.
		if (entity.getAddressLine1Number() != null) {
			serializer.startTag(namespace, "addressLine1Number");
			serializer.text(entity.getAddressLine1Number().toString());
			serializer.endTag(namespace, "addressLine1Number");
		}
		serializer.startTag(namespace, "addressLine1Name");
		serializer.text(entity.getAddressLine1Name());
		serializer.endTag(namespace, "addressLine1Name");
		serializer.startTag(namespace, "addressLine2");
		serializer.text(entity.getAddressLine2());
		serializer.endTag(namespace, "addressLine2");
		serializer.startTag(namespace, "city");
		serializer.text(entity.getCity());
		serializer.endTag(namespace, "city");
		serializer.startTag(namespace, "state");
		serializer.text(entity.getState());
		serializer.endTag(namespace, "state");
		serializer.startTag(namespace, "zip");
		serializer.text(entity.getZip());
		serializer.endTag(namespace, "zip");
		serializer.endTag(namespace, rootTagName);
	}

	/**
	 * Make sure we have something sane.
	 * 
	 * @param entity
	 */
	private void prepare(AddressDTO entity) {
		// A null id becomes -1, the value ModelHelper.isPersistentId treats as not yet stored.
		if (entity.getId() == null) {
			entity.setId(-1L);
		}

		// defaultString turns null into an empty string, so each of these tags is still written,
		// with empty content when the field was null.
		entity.setAddressLine1(StringUtils.defaultString(entity.getAddressLine1()));
		entity.setAddressLine1Name(StringUtils.defaultString(entity.getAddressLine1Name()));
		entity.setAddressLine2(StringUtils.defaultString(entity.getAddressLine2()));
		entity.setCity(StringUtils.defaultString(entity.getCity()));
		entity.setState(StringUtils.defaultString(entity.getState()));
		entity.setZip(StringUtils.defaultString(entity.getZip()));
	}

}
