package com.beldaro.sh.android.model.helper.cmmn;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

/**
 * This interface represents the functionality for serializing an object to XML using an instance of the XmlSerializer class.
 * 
 * @param <T> type-parameter for the kind of object that will be supported by this serializer.
 */
public interface EntityXmlSerializer<T> {

	/**
	 * This method generates XML and writes it to a serializer output stream.
	 * 
	 * @param serializer used to result xml
	 * @param entity to be appended to the serializer
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 */
	public void appendToSerializer(XmlSerializer serializer, T entity) throws IllegalArgumentException,
			IllegalStateException, IOException;
}
