/*
 * Returns an element's flattened text, with entity references expanded.
 */
package com.beldaro.alc.parser;

import org.w3c.dom.Node;

public class StringNodeParser implements NodeParser<String> {

	@Override
	public String parse(Node rootNode) {
		String result = DomParserUtils.getNodeTextValue(rootNode);
		return result;
	}

}
