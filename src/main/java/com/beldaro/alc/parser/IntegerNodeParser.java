/*
 * Reads element text as an int; empty or non-numeric text throws NumberFormatException.
 */
package com.beldaro.alc.parser;

import org.w3c.dom.Node;

public class IntegerNodeParser implements NodeParser<Integer> {

	@Override
	public Integer parse(Node rootNode) {
		Integer r =Integer.parseInt(DomParserUtils.getNodeTextValue(rootNode));
		return r;
	}

}
