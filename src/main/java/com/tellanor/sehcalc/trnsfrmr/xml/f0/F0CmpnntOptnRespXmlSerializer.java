/*
 * Writes an option response as an element holding its id and, when set, the referenced option as a
 * nested cmpnntOptn element. A null id is replaced with -1 on the entity before writing.
 */
package com.tellanor.sehcalc.trnsfrmr.xml.f0;

import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnRespConstants;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnRespDTO;
import com.tellanor.sehcalc.trnsfrmr.xml.EntityXmlSerializer;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class F0CmpnntOptnRespXmlSerializer implements EntityXmlSerializer<F0CmpnntOptnRespDTO>, F0CmpnntOptnRespConstants {

	private String namespace = "";
	private String rootTagName;

	public F0CmpnntOptnRespXmlSerializer(String rootTagName) {
		super();
		this.rootTagName = rootTagName;
	}

	public F0CmpnntOptnRespXmlSerializer() {
		this(F0CmpnntOptnRespDTO.class.getSimpleName());
	}

	@Override
	public void appendToSerializer(final XmlSerializer serializer, final F0CmpnntOptnRespDTO entity) throws IllegalArgumentException,
			IllegalStateException, IOException {
		prepare(entity);

		serializer.startTag(namespace, rootTagName);

		serializer.startTag(namespace, "id");
		serializer.text(entity.getId().toString());
		serializer.endTag(namespace, "id");

		if (entity.getCmpnntOptn() != null) {
			// The option is written in id-only mode under the tag cmpnntOptn. The response
			// therefore carries a reference such as <cmpnntOptn><id>4</id></cmpnntOptn>.
			F0CmpnntOptnXmlSerializer  so = new F0CmpnntOptnXmlSerializer("cmpnntOptn", true);
			so.appendToSerializer(serializer, entity.getCmpnntOptn());
		}			
		serializer.endTag(namespace, rootTagName);
	}

	/**
	 * Writes -1 back into the DTO so that getId().toString() above cannot throw.
	 */
	private void prepare(F0CmpnntOptnRespDTO entity) {
		if (entity.getId() == null) {
			entity.setId(-1L);
		}
	}
}
