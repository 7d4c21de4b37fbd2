/*
 * Writes an F0FormRespDraftData as a root element that holds two wrapped lists:
 * cmpnntValueMapList, whose items are written by F0ComponentValueMapXmlSerializer, and
 * cmpnntFilenameMapList, whose items are written by F0CmpnntFilenameMapXmlSerializer. The wrapper
 * names come from the draft's constants, and each item element takes its class's simple name.
 */
package com.beldaro.smalc.model.helper.fb.f0;

import com.beldaro.smalc.model.helper.cmmn.EntityListXmlSerializer;
import com.beldaro.smalc.model.helper.cmmn.EntityXmlSerializer;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class F0FormRespDraftDataXmlSerializer 
implements EntityXmlSerializer<F0FormRespDraftData> {

	private String namespace = "";
	private String rootTagName;

	public F0FormRespDraftDataXmlSerializer() {
		this.rootTagName = F0FormRespDraftData.class.getSimpleName();
	}

	public F0FormRespDraftDataXmlSerializer(String rootTagName) {
		this.rootTagName = rootTagName;
	}

	@Override 
	public void appendToSerializer(XmlSerializer serializer, F0FormRespDraftData node) 
			throws IllegalArgumentException, IllegalStateException, IOException {

		// Start the rootTag for the target identity
		serializer.startTag(this.namespace, this.rootTagName);

		// cmpnntValueMapList
		if (node.getCmpnntValueMapList() != null) {
			// The draft's lists are created when it is built and never reassigned, so this check
			// always passes, and an empty list still writes an empty wrapper element.
			EntityListXmlSerializer<F0ComponentValueMapDTO> entityListXmlSerializer =
					new EntityListXmlSerializer<F0ComponentValueMapDTO>(
							new F0ComponentValueMapXmlSerializer(),
							F0FormRespDraftData.F0FormRespDraftDataConstants.FIELD_CMPNNT_VALUE_MAP_LIST);
			entityListXmlSerializer.appendToSerializer(serializer, node.getCmpnntValueMapList());
		}

		// cmpnntFilenameMapList
		if (node.getCmpnntFilenameMapList() != null) {
			// The value list is written first, so in the XML the value maps always come before the
			// filename maps.
			EntityListXmlSerializer<F0CmpnntFilenameMap> entityListXmlSerializer =
					new EntityListXmlSerializer<F0CmpnntFilenameMap>(
							new F0CmpnntFilenameMapXmlSerializer(),
							F0FormRespDraftData.F0FormRespDraftDataConstants.FIELD_CMPNNT_FILENAME_MAP_LIST);
			entityListXmlSerializer.appendToSerializer(serializer, node.getCmpnntFilenameMapList());
		}

		// Closes the root element opened at the start, leaving the serializer where it was before
		// the call.
		serializer.endTag(this.namespace, this.rootTagName);
	}
}
