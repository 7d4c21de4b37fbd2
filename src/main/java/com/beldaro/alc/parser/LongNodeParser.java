/*
 * Reads element text as a long, throwing NumberFormatException on bad text.
 */
package com.beldaro.alc.parser;

import org.w3c.dom.Node;

public class LongNodeParser implements NodeParser<Long> {

	@Override
	public Long parse(Node rootNode) {
		Long r =Long.parseLong(DomParserUtils.getNodeTextValue(rootNode));
		return r;
	}

}
