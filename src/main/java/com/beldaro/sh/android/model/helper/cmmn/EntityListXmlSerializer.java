package com.beldaro.sh.android.model.helper.cmmn;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

/**
 * An instance of this class can be used to write XML for a list of entities to an output stream.
 */
public class EntityListXmlSerializer<T> {
	private static final String TAG_NAME_LIST = "list";
	
	private EntityXmlSerializer<T> entityXmlSerializer;
	
	public EntityListXmlSerializer(EntityXmlSerializer<T> nodeXmlSerializer) {
		this.entityXmlSerializer = nodeXmlSerializer;
	}

	/**
	 * Writes one "list" element holding each entity in iteration order; an empty list still writes
	 * the element.
	 */
	public void appendToSerializer(XmlSerializer serializer, List<T> entityList) throws IllegalArgumentException,
			IllegalStateException, IOException {
		serializer.startTag("", TAG_NAME_LIST);

		for (T entity : entityList) {
			entityXmlSerializer.appendToSerializer(serializer, entity);
		}

		serializer.endTag("", TAG_NAME_LIST);
	}

}
