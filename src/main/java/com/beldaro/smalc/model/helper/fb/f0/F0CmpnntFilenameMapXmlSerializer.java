/*
 * Writes one F0CmpnntFilenameMap as a root element that holds cmpnntId and filename child
 * elements. Both children are always written, and the element names come from the constants in
 * F0CmpnntFilenameMap.
 */
package com.beldaro.smalc.model.helper.fb.f0;

import com.beldaro.smalc.model.helper.cmmn.EntityXmlSerializer;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class F0CmpnntFilenameMapXmlSerializer
implements EntityXmlSerializer<F0CmpnntFilenameMap> {

	private String namespace = "";
	private String rootTagName;

	public F0CmpnntFilenameMapXmlSerializer() {
		this.rootTagName = F0CmpnntFilenameMap.class.getSimpleName();
	}

	public F0CmpnntFilenameMapXmlSerializer(String rootTagName) {
		this.rootTagName = rootTagName;
	}

	@Override 
	public void appendToSerializer(XmlSerializer serializer, F0CmpnntFilenameMap mapNode) 
			throws IllegalArgumentException, IllegalStateException, IOException {

		// Start the rootTag for the target identity
		serializer.startTag(this.namespace, this.rootTagName);

		serializer.startTag(this.namespace, F0CmpnntFilenameMap.F0CmpnntFilenameMapConstants.FIELD_CMPNNT_ID);
		// Unlike the other serializers, there is no null check here: a null cmpnntId throws
		// NullPointerException after the root tag has been opened.
		serializer.text(mapNode.getCmpnntId().toString());
		serializer.endTag(this.namespace, F0CmpnntFilenameMap.F0CmpnntFilenameMapConstants.FIELD_CMPNNT_ID);

		serializer.startTag(this.namespace, F0CmpnntFilenameMap.F0CmpnntFilenameMapConstants.FIELD_FILENAME);
		serializer.text(mapNode.getFilename());
		serializer.endTag(this.namespace, F0CmpnntFilenameMap.F0CmpnntFilenameMapConstants.FIELD_FILENAME);

		serializer.endTag(this.namespace, this.rootTagName);
	}
}
