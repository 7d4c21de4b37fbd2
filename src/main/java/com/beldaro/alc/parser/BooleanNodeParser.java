/*
 * Reads element text as a boolean; anything but a case-insensitive "true" gives false.
 */
package com.beldaro.alc.parser;

import org.w3c.dom.Node;

public class BooleanNodeParser implements NodeParser<Boolean> {

	@Override
	public Boolean parse(Node rootNode) {
		Boolean r = Boolean.parseBoolean(DomParserUtils.getNodeTextValue(rootNode));
		return r;
	}

}
