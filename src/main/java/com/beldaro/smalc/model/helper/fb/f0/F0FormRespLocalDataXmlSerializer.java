/*
 * Writes an F0FormRespLocalData as a root element that holds two wrapped lists: component values
 * through F0ComponentValueMapXmlSerializer, then component-to-filename pairs through
 * F0CmpnntFilenameMapXmlSerializer. The default root tag is the class's simple name,
 * F0FormRespLocalData.
 */
package com.beldaro.smalc.model.helper.fb.f0;

import com.beldaro.smalc.model.helper.cmmn.EntityListXmlSerializer;
import com.beldaro.smalc.model.helper.cmmn.EntityXmlSerializer;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class F0FormRespLocalDataXmlSerializer 
implements EntityXmlSerializer<F0FormRespLocalData> {

	private String namespace = "";
	private String rootTagName;

	public F0FormRespLocalDataXmlSerializer() {
		this.rootTagName = F0FormRespLocalData.class.getSimpleName();
	}

	public F0FormRespLocalDataXmlSerializer(String rootTagName) {
		this.rootTagName = rootTagName;
	}

	@Override 
	public void appendToSerializer(XmlSerializer serializer, F0FormRespLocalData node) 
			throws IllegalArgumentException, IllegalStateException, IOException {

		// Start the rootTag for the target identity
		serializer.startTag(this.namespace, this.rootTagName);

		// cmpnntValueMapList
		if (node.getCmpnntValueMapList() != null) {
			// The list fields are never null in F0FormRespLocalData, so this branch always runs,
			// and an empty list writes an empty cmpnntValueMapList element.
			EntityListXmlSerializer<F0ComponentValueMapDTO> entityListXmlSerializer =
					new EntityListXmlSerializer<F0ComponentValueMapDTO>(
							new F0ComponentValueMapXmlSerializer(),
							F0FormRespLocalData.F0FormRespLocalDataConstants.FIELD_CMPNNT_VALUE_MAP_LIST);
			entityListXmlSerializer.appendToSerializer(serializer, node.getCmpnntValueMapList());
		}

		// cmpnntFilenameMapList
		if (node.getCmpnntFilenameMapList() != null) {
			// Each item element is named F0CmpnntFilenameMap, taken from that class's simple name
			// by the serializer's no-argument constructor.
			EntityListXmlSerializer<F0CmpnntFilenameMap> entityListXmlSerializer =
					new EntityListXmlSerializer<F0CmpnntFilenameMap>(
							new F0CmpnntFilenameMapXmlSerializer(),
							F0FormRespLocalData.F0FormRespLocalDataConstants.FIELD_CMPNNT_FILENAME_MAP_LIST);
			entityListXmlSerializer.appendToSerializer(serializer, node.getCmpnntFilenameMapList());
		}

		// Closes the root element, so the call writes exactly one complete element.
		serializer.endTag(this.namespace, this.rootTagName);
	}
}
