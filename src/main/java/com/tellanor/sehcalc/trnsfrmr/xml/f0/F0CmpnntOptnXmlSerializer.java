/*
 * Writes an option DTO as its root element with one id child. The root tag defaults to the simple
 * class name, and a null id is first set to -1 on the entity.
 */
package com.tellanor.sehcalc.trnsfrmr.xml.f0;

import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnConstants;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnDTO;
import com.tellanor.sehcalc.trnsfrmr.xml.EntityXmlSerializer;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class F0CmpnntOptnXmlSerializer implements EntityXmlSerializer<F0CmpnntOptnDTO>, F0CmpnntOptnConstants {

	private String namespace = "";
	private String rootTagName;
	/**
	 * Set only through the two-argument constructor. The no-argument constructor chains to
	 * this(false), which sets it false and uses the default root tag.
	 */
	private boolean serializeIdOnly;

	public F0CmpnntOptnXmlSerializer(String rootTagName, boolean serializeIdOnly) {
		super();
		this.rootTagName = rootTagName;
		this.serializeIdOnly = serializeIdOnly;
	}

	public F0CmpnntOptnXmlSerializer() {
		this(false);
	}

	/**
	 * For example, new F0CmpnntOptnXmlSerializer(true) writes
	 * <F0CmpnntOptnDTO><id>-1</id></F0CmpnntOptnDTO> for an option without an id.
	 */
	public F0CmpnntOptnXmlSerializer(boolean serializeIdOnly) {
		this(F0CmpnntOptnDTO.class.getSimpleName(), serializeIdOnly);
	}

	@Override
	public void appendToSerializer(final XmlSerializer serializer, final F0CmpnntOptnDTO entity) throws IllegalArgumentException,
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
	private void prepare(F0CmpnntOptnDTO entity) {
		if (entity.getId() == null) {
			entity.setId(-1L);
		}
	}
}
