package com.beldaro.sh.android.model.helper.cmmn;

import com.beldaro.acord.model.shared.AddressDTO;
import com.beldaro.acord.model.shared.ContactDTO;
import com.beldaro.acord.model.shared.ContactDtoConstants;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.xmlpull.v1.XmlSerializer;

/**
 * An instance of this class can be used to write XML for a ContactDTO object to an output stream.
 */
public class CContactDtoXmlSerializer implements EntityXmlSerializer<ContactDTO>, ContactDtoConstants {
	private String namespace;
	private String rootTagName;

	public CContactDtoXmlSerializer() {
		namespace = "";
		rootTagName = ContactDTO.class.getSimpleName();
	}
	
	public CContactDtoXmlSerializer(String rootTagName) {
		namespace = "";
		this.rootTagName = rootTagName;
	}

	@Override
	public void appendToSerializer(XmlSerializer serializer, ContactDTO entity) throws IllegalArgumentException,
			IllegalStateException, IOException {
		// Only id and name get defaults here; null phone and email are written as empty text.
		prepare(entity);

		serializer.startTag(namespace, rootTagName);
		serializer.startTag(namespace, "id");
		serializer.text(entity.getId().toString());
		serializer.endTag(namespace, "id");

		serializer.startTag(namespace, "name");
		serializer.text(entity.getName());
		serializer.endTag(namespace, "name");
		serializer.startTag(namespace, "phoneNumber");
		serializer.text(StringUtils.defaultString(entity.getPhoneNumber()));
		serializer.endTag(namespace, "phoneNumber");
		serializer.startTag(namespace, "email");
		serializer.text(StringUtils.defaultString(entity.getEmail()));
		serializer.endTag(namespace, "email");

		// Nests the address under a "mailingAddress" tag; that serializer's prepare also changes
		// the address DTO in place.
		EntityXmlSerializer<AddressDTO> xmlSerializer = new CAddressDtoXmlSerializer("mailingAddress");
		if (entity.getMailingAddress() != null) {
			xmlSerializer.appendToSerializer(serializer, entity.getMailingAddress());
		}

		serializer.endTag(namespace, rootTagName);
	}

	/**
	 * Make sure we have something sane.
	 * 
	 * @param entity
	 */
	private void prepare(ContactDTO entity) {
		if (entity.getId() == null) {
			entity.setId(-1L);
		}

		entity.setName(StringUtils.defaultString(entity.getName()));
	}

}
