/*
 * Writes a ProfileDTO as an XML element holding its id and, when present, its contact. The contact
 * goes to a CContactDtoXmlSerializer named "contact", which nests the mailing address through
 * CAddressDtoXmlSerializer, so one call writes the whole profile tree.
 */
package com.beldaro.sh.android.model.helper.cmmn;

import com.beldaro.acord.model.shared.ContactDTO;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.acord.model.shared.ProfileDtoConstants;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

/**
 * An instance of this class can be used to write XML for a ProfileDTO object to an output stream.
 */
public class CProfileDtoXmlSerializer implements EntityXmlSerializer<ProfileDTO>, ProfileDtoConstants {
	private String namespace;
	private String rootTagName;

	public CProfileDtoXmlSerializer() {
		namespace = "";
		rootTagName = ProfileDTO.class.getSimpleName();
	}
	
	public CProfileDtoXmlSerializer(String rootTagName) {
		namespace = "";
		this.rootTagName = rootTagName;
	}

	@Override
	public void appendToSerializer(XmlSerializer serializer, ProfileDTO entity) throws IllegalArgumentException,
			IllegalStateException, IOException {
		// Sets a null id to -1 in place so the toString below cannot throw; the contact is not
		// touched here.
		prepare(entity);

		serializer.startTag(namespace, rootTagName);
		serializer.startTag(namespace, "id");
		serializer.text(entity.getId().toString());
		serializer.endTag(namespace, "id");

		if (entity.getContact() != null) {
			// With no contact, the profile element holds only its id.
			EntityXmlSerializer<ContactDTO> xmlSerializer = new CContactDtoXmlSerializer("contact");
			xmlSerializer.appendToSerializer(serializer, entity.getContact());
		}

		serializer.endTag(namespace, rootTagName);
	}

	/**
	 * Make sure we have something sane.
	 * 
	 * @param entity
	 */
	private void prepare(ProfileDTO entity) {
		if (entity.getId() == null) {
			entity.setId(-1L);
		}
	}

}
