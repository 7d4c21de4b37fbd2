/*
 * Writes a target profile DTO as one XML element through an XmlPull serializer. appendToSerializer
 * first fills a missing id or aid with -1 on the entity itself, then writes id and aid. Unless the
 * id-only flag is set, it also writes name, phone number, email, canvass note and address. The
 * canvass note and address go to their own serializers, which write into the same stream inside
 * this element.
 */
package com.tellanor.sehcalc.trnsfrmr.xml;

import com.tellanor.sehc.da.model.shared.TargetProfileConstants;
import com.tellanor.sehc.da.model.shared.TargetProfileDTO;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

/**
 * Serialization of TargetProfile to XML with the tag sequence
 * id, aid, name, phoneNumber, email, canvassNote, address.
 * With serializeIdOnly only id and aid are written.
 */
public class TargetProfileXmlSerializer implements EntityXmlSerializer<TargetProfileDTO>, TargetProfileConstants {

	private String namespace = "";
	private String rootTagName;
	/**
	 * When true, output stops after aid, so the element refers to the profile instead of carrying
	 * its full data.
	 */
	private boolean serializeIdOnly;
	
	public TargetProfileXmlSerializer(String rootTagName, boolean serializeIdOnly) {
		super();
		this.rootTagName = rootTagName;
		this.serializeIdOnly = serializeIdOnly;
	}
	
	public TargetProfileXmlSerializer() {
		this(false);
	}
	
	public TargetProfileXmlSerializer(String rootTagName) {
		this(rootTagName, false);
	}


	/**
	 * The root tag defaults to the DTO's simple class name, so new
	 * TargetProfileXmlSerializer(true) writes <TargetProfileDTO> holding just id and aid.
	 */
	public TargetProfileXmlSerializer(boolean serializeIdOnly) {
		this(TargetProfileDTO.class.getSimpleName(), serializeIdOnly);
	}
	
	@Override
	public void appendToSerializer(final XmlSerializer serializer, final TargetProfileDTO entity) throws IllegalArgumentException,
			IllegalStateException, IOException {
		// Must run before the toString calls below, which would throw on a null id or aid.
		prepare(entity);
		
		serializer.startTag(namespace, rootTagName);

		serializer.startTag(namespace, "id");
		serializer.text(entity.getId().toString());
		serializer.endTag(namespace, "id");
		
		serializer.startTag(namespace, "aid");
		serializer.text(entity.getAid().toString());
		serializer.endTag(namespace, "aid");
		
		if (!serializeIdOnly) {
			// Name, phone and email are always written, as empty elements when null, so readers
			// can rely on these tags being present.
			serializer.startTag(namespace, "name");
			if (entity.getName() != null) {
				serializer.text(entity.getName());
			}
			serializer.endTag(namespace, "name");
			
			serializer.startTag(namespace, "phoneNumber");
			if (entity.getPhoneNumber() != null) {
				serializer.text(entity.getPhoneNumber());
			}
			serializer.endTag(namespace, "phoneNumber");
			
			serializer.startTag(namespace, "email");
			if (entity.getEmail() != null) {
				serializer.text(entity.getEmail());
			}
			serializer.endTag(namespace, "email");
			
			// Unlike the text fields, a null canvass note or address leaves its tag out
			// completely.
			if (entity.getCanvassNote() != null) {
				TargetProfileCanvassNoteXmlSerializer cnsz = new TargetProfileCanvassNoteXmlSerializer("canvassNote");
				cnsz.appendToSerializer(serializer, entity.getCanvassNote());
			}
				
			if (entity.getAddress() != null) {
				AddressXmlSerializer addsz = new AddressXmlSerializer("address");
				addsz.appendToSerializer(serializer, entity.getAddress());
			}
		}
		
		serializer.endTag(namespace, rootTagName);
	}

	/**
	 * Changes the caller's DTO. For example, id null and aid 7 is written as
	 * <id>-1</id><aid>7</aid>, and the entity keeps id -1 afterwards.
	 */
	private void prepare(TargetProfileDTO entity) {
		if (entity.getId() == null) {
			entity.setId(-1L);
		}
		if (entity.getAid() == null) {
			entity.setAid(-1L);
		}
	}
}
