/*
 * Writes a user DTO as an element holding only its id and aid. prepare first replaces a null id or
 * aid with -1 on the entity, so the toString calls cannot fail.
 */
package com.tellanor.sehcalc.trnsfrmr.xml;

import com.tellanor.sehc.da.model.shared.UserConstants;
import com.tellanor.sehc.da.model.shared.UserDTO;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

/**
 * Serialization of UserDTO to XML with the tag sequence id, aid.
 */
public class UserXmlSerializer implements EntityXmlSerializer<UserDTO>, UserConstants {

	private String namespace = "";
	private String rootTagName;

	public UserXmlSerializer(String rootTagName) {
		super();
		this.rootTagName = rootTagName;
	}

	/**
	 * The default root tag is the simple class name, giving
	 * <UserDTO><id>..</id><aid>..</aid></UserDTO>.
	 */
	public UserXmlSerializer() {
		this(UserDTO.class.getSimpleName());
	}

	@Override
	public void appendToSerializer(final XmlSerializer serializer, final UserDTO entity) throws IllegalArgumentException,
			IllegalStateException, IOException {
		prepare(entity);

		serializer.startTag(namespace, rootTagName);

		serializer.startTag(namespace, "id");
		serializer.text(entity.getId().toString());
		serializer.endTag(namespace, "id");

		serializer.startTag(namespace, "aid");
		serializer.text(entity.getAid().toString());
		serializer.endTag(namespace, "aid");

		if (entity.getProfile() != null) {
		}
		
		serializer.endTag(namespace, rootTagName);
	}

	/**
	 * Mutates the passed DTO, so a user with no id is written with id -1 and keeps -1 afterwards.
	 */
	private void prepare(UserDTO entity) {
		if (entity.getId() == null) {
			entity.setId(-1L);
		}
		if (entity.getAid() == null) {
			entity.setAid(-1L);
		}
	}
}
