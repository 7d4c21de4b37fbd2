package com.beldaro.smalc.model.helper.cmmn;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;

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

	public static class Utils {

		/**
		 * Returns one UTF-8 XML document holding the entity as the given serializer writes it.
		 */
		public static <T> String toXml(EntityXmlSerializer<T> entityXmlSerializer, T entity)
				throws IllegalArgumentException, IllegalStateException, IOException {
			XmlSerializer serializer = Xml.newSerializer();
			StringWriter writer = new StringWriter();
			serializer.setOutput(writer);
			serializer.startDocument("UTF-8", true);
			entityXmlSerializer.appendToSerializer(serializer, entity);
			serializer.endDocument();
			return writer.toString();
		}
	}
}
