/*
 * Writes a list as one wrapper element that holds one child per item, in list order, each child
 * produced by the item serializer it is given. The wrapper tag defaults to "list" when no name is
 * passed.
 */
package com.beldaro.smalc.model.helper.cmmn;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

public class EntityListXmlSerializer<T> {

	private EntityXmlSerializer<T> entityXmlSerializer;
	private String tagNameList = "";

	private static final String TAG_NAME_LIST = "list";

	public EntityListXmlSerializer(
			EntityXmlSerializer<T> entityXmlSerializer,
			String tagNameList) {
		super();
		this.entityXmlSerializer = entityXmlSerializer;
		this.tagNameList = tagNameList;
	}

	public EntityListXmlSerializer(
			EntityXmlSerializer<T> entityXmlSerializer) {
		this(entityXmlSerializer, TAG_NAME_LIST);
	}

	public void appendToSerializer(XmlSerializer serializer, List<T> entityList)
			throws IllegalArgumentException, IllegalStateException, IOException {
		// Start the tag
		serializer.startTag("", tagNameList);

		// An empty list gives an empty wrapper element; a null list throws NullPointerException
		// after the opening tag has already been written.
		for (T t : entityList) {
			entityXmlSerializer.appendToSerializer(serializer, t);
		}

		// Finish the tag
		serializer.endTag("", tagNameList);
	}
}
