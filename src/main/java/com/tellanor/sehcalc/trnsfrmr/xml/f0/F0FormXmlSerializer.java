/*
 * Writes a form DTO as a root element holding its id, which prepare sets to -1 on the entity when
 * it is missing.
 */
package com.tellanor.sehcalc.trnsfrmr.xml.f0;

import com.tellanor.sehc.da.model.shared.f0.F0FormConstants;
import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;
import com.tellanor.sehcalc.trnsfrmr.xml.EntityXmlSerializer;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class F0FormXmlSerializer implements EntityXmlSerializer<F0FormDTO>, F0FormConstants {

	private String namespace = "";
	private String rootTagName;
	/**
	 * Chosen per use: F0FormRespXmlSerializer creates this serializer with tag form and the flag
	 * true, to embed a reference to the form.
	 */
	private boolean serializeIdOnly;

	public F0FormXmlSerializer(String rootTagName, boolean serializeIdOnly) {
		super();
		this.rootTagName = rootTagName;
		this.serializeIdOnly = serializeIdOnly;
	}

	/**
	 * Defaults the root tag to F0FormDTO, producing for example
	 * <F0FormDTO><id>12</id></F0FormDTO>.
	 */
	public F0FormXmlSerializer(boolean serializeIdOnly) {
		this(F0FormDTO.class.getSimpleName(), serializeIdOnly);
	}

	@Override
	public void appendToSerializer(final XmlSerializer serializer, final F0FormDTO entity) throws IllegalArgumentException,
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

	private void prepare(F0FormDTO entity) {
		if (entity.getId() == null) {
			entity.setId(-1L);
		}
	}
}
