/*
 * Writes a component response: its id and its response value, then, when present, the referenced
 * component (id only, tag cmpnnt) and its option responses under optnResps. Each nested serializer
 * writes into the same stream, so these children sit inside this response's root element in that
 * order.
 */
package com.tellanor.sehcalc.trnsfrmr.xml.f0;

import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespConstants;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;
import com.tellanor.sehcalc.trnsfrmr.xml.EntityListXmlSerializer;
import com.tellanor.sehcalc.trnsfrmr.xml.EntityXmlSerializer;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.xmlpull.v1.XmlSerializer;

public class F0CmpnntRespXmlSerializer implements EntityXmlSerializer<F0CmpnntRespDTO>, F0CmpnntRespConstants {

	private String namespace = "";
	private String rootTagName;

	public F0CmpnntRespXmlSerializer(String rootTagName) {
		super();
		this.rootTagName = rootTagName;
	}

	public F0CmpnntRespXmlSerializer() {
		this(F0CmpnntRespDTO.class.getSimpleName());
	}

	@Override
	public void appendToSerializer(final XmlSerializer serializer, final F0CmpnntRespDTO entity) throws IllegalArgumentException,
			IllegalStateException, IOException {
		prepare(entity);

		serializer.startTag(namespace, rootTagName);

		serializer.startTag(namespace, "id");
		serializer.text(entity.getId().toString());
		serializer.endTag(namespace, "id");

		serializer.startTag(namespace, "respVal");
		// defaultIfEmpty turns a null value into an empty string. So respVal is always written,
		// empty when unset, and text() never receives null.
		serializer.text(StringUtils.defaultIfEmpty(entity.getRespVal(), ""));
		serializer.endTag(namespace, "respVal");
		
		if (entity.getCmpnnt() != null) {
			F0CmpnntXmlSerializer cso = new F0CmpnntXmlSerializer("cmpnnt", true);
			cso.appendToSerializer(serializer, entity.getCmpnnt());
			
		}
		if (entity.getOptnResps() != null) {
			// Each list item uses the default-constructed option response serializer, whose root
			// tag is F0CmpnntOptnRespDTO. A null list leaves optnResps out entirely instead of
			// writing an empty one.
			EntityListXmlSerializer<F0CmpnntOptnRespDTO> opsz = new EntityListXmlSerializer<>(new F0CmpnntOptnRespXmlSerializer(), "optnResps");
			opsz.appendToSerializer(serializer, entity.getOptnResps());
			
		}
		serializer.endTag(namespace, rootTagName);
	}

	/**
	 * Only the id is defaulted here; respVal is handled where it is written.
	 */
	private void prepare(F0CmpnntRespDTO entity) {
		if (entity.getId() == null) {
			entity.setId(-1L);
		}
	}
}
