/*
 * Writes one F0ComponentValueMapDTO as XML: a componentId element, a value element if one is set,
 * a hasBinaryValue element and, when present, a selectedOptionIds list. The list is written
 * through EntityListXmlSerializer with an inline serializer that handles each Long id.
 */
package com.beldaro.smalc.model.helper.fb.f0;

import com.beldaro.smalc.model.helper.cmmn.EntityListXmlSerializer;
import com.beldaro.smalc.model.helper.cmmn.EntityXmlSerializer;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDtoConstants;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.xmlpull.v1.XmlSerializer;

public class F0ComponentValueMapXmlSerializer
implements EntityXmlSerializer<F0ComponentValueMapDTO>, F0ComponentValueMapDtoConstants {

	private String namespace = "";
	private String rootTagName;

	public F0ComponentValueMapXmlSerializer() {
		this.rootTagName = F0ComponentValueMapDTO.class.getSimpleName();
	}

	public F0ComponentValueMapXmlSerializer(String rootTagName) {
		this.rootTagName = rootTagName;
	}

	@Override 
	public void appendToSerializer(XmlSerializer serializer, F0ComponentValueMapDTO mapNode) 
			throws IllegalArgumentException, IllegalStateException, IOException {

		// Start the rootTag for the target identity
		serializer.startTag(this.namespace, this.rootTagName);

		// componentId is always written and must be non-null, or toString throws.
		serializer.startTag(this.namespace, "componentId");
		serializer.text(mapNode.getComponentId().toString());
		serializer.endTag(this.namespace, "componentId");

		// isNotEmpty skips both a null value and "", so an empty string and a missing value give
		// the same XML.
		if (StringUtils.isNotEmpty(mapNode.getValue())) {
			serializer.startTag(this.namespace, "value");
			serializer.text(mapNode.getValue());
			serializer.endTag(this.namespace, "value");
		}

		// Always written, as the text "true" or "false".
		serializer.startTag(this.namespace, "hasBinaryValue");
		serializer.text(String.valueOf(mapNode.isHasBinaryValue()));
		serializer.endTag(this.namespace, "hasBinaryValue");

		// A null list writes no element, while an empty list writes an empty selectedOptionIds
		// element.
		if (mapNode.getSelectedOptionIds() != null) {
			EntityXmlSerializer<Long> longXmlSerializer = new EntityXmlSerializer<Long>() {

				@Override 
				public void appendToSerializer(XmlSerializer serializer, Long entity)
						throws IllegalArgumentException, IllegalStateException, IOException {
					String namespace = "";
					// Each id element is named with Long's fully qualified class name, so ids 3
					// and 7 come out as
					// <selectedOptionIds><java.lang.Long>3</java.lang.Long><java.lang.Long>7</java.lang.Long></selectedOptionIds>.
					String rootTagName = Long.class.getName();
					serializer.startTag(namespace, rootTagName);
					serializer.text(entity.toString());
					serializer.endTag(namespace, rootTagName);
				}

			};
			EntityListXmlSerializer<Long> entityListXmlSerializer =
					new EntityListXmlSerializer<Long>(
							longXmlSerializer,
							"selectedOptionIds");
			entityListXmlSerializer.appendToSerializer(serializer, mapNode.getSelectedOptionIds());
		}

		serializer.endTag(this.namespace, this.rootTagName);
	}

}
