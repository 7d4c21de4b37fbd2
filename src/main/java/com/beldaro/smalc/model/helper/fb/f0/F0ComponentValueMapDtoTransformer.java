/*
 * Turns a list of F0ComponentValueMapDTO into one UTF-8 XML document string.
 * F0ComponentValueMapXmlSerializer writes each entry through the list serializer.
 */
package com.beldaro.smalc.model.helper.fb.f0;

import android.util.Xml;

import com.beldaro.smalc.model.helper.cmmn.EntityListXmlSerializer;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

public class F0ComponentValueMapDtoTransformer {

	/**
	 * One document with an F0ComponentValueMapDTO element per entry inside "list".
	 */
	public static String toXmlString(List<F0ComponentValueMapDTO> objs)
			throws IllegalArgumentException, IllegalStateException, IOException {
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		serializer.setOutput(writer);
		// The document is opened after the output is set and closed after the list is written, so
		// the writer holds the complete text only after endDocument.
		serializer.startDocument("UTF-8", true);
		new EntityListXmlSerializer<F0ComponentValueMapDTO>(new F0ComponentValueMapXmlSerializer()).
				appendToSerializer(serializer, objs);
		serializer.endDocument();
		return writer.toString();
	}
}
