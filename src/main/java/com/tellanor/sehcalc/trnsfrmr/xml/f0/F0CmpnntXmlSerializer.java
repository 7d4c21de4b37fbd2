/*
 * Writes a component DTO as a root element with a single id child, and sets the entity's id to -1
 * first when it is null.
 */
package com.tellanor.sehcalc.trnsfrmr.xml.f0;

import com.tellanor.sehc.da.model.shared.f0.F0CmpnntConstants;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehcalc.trnsfrmr.xml.EntityXmlSerializer;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class F0CmpnntXmlSerializer implements EntityXmlSerializer<F0CmpnntDTO>, F0CmpnntConstants {

	private String namespace = "";
	private String rootTagName;
	private boolean serializeIdOnly;

	public F0CmpnntXmlSerializer(String rootTagName, boolean serializeIdOnly) {
		super();
		this.rootTagName = rootTagName;
		this.serializeIdOnly = serializeIdOnly;
	}

	/**
	 * No constructor leaves out the flag, so callers must pick it. This one uses F0CmpnntDTO as
	 * the root tag, while F0CmpnntRespXmlSerializer passes cmpnnt with true.
	 */
	public F0CmpnntXmlSerializer(boolean serializeIdOnly) {
		this(F0CmpnntDTO.class.getSimpleName(), serializeIdOnly);
	}

	@Override
	public void appendToSerializer(final XmlSerializer serializer, final F0CmpnntDTO entity) throws IllegalArgumentException,
			IllegalStateException, IOException {
		prepare(entity);

		serializer.startTag(namespace, rootTagName);

		serializer.startTag(namespace, "id");
		serializer.text(entity.getId().toString());
		serializer.endTag(namespace, "id");

		if (!serializeIdOnly) {

		}
		
		serializer.endTag(namespace, rootTagName);
	}

	/**
	 * Mutates the caller's object before the id is converted to text.
	 */
	private void prepare(F0CmpnntDTO entity) {
		if (entity.getId() == null) {
			entity.setId(-1L);
		}
	}
}
