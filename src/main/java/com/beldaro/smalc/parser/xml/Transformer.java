package com.beldaro.smalc.parser.xml;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Joins the values of a node's children into one string.
 */
public class Transformer {

	/**
	 * A text split into several text or CDATA nodes comes back whole; children without a value,
	 * such as elements, add nothing.
	 */
	public String appendChildNodeValues(Node node) {
		StringBuilder result = new StringBuilder();
		NodeList childNodes = node.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			String value = childNodes.item(i).getNodeValue();
			if (value != null) {
				result.append(value);
			}
		}
		return result.toString();
	}
}
