/*
 * Reads a PrflUrlDTO from a DOM element by copying its id, nm and url children, matched by name
 * without regard to case; any other child is skipped.
 */
package com.beldaro.smalc.parser.xml.prfl;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.prfl.PrflUrlConsts;
import com.beldaro.smob.model.shared.prfl.PrflUrlDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PrflUrlNodeParser implements NodeParser<PrflUrlDTO>, PrflUrlConsts {
	@Override
	public PrflUrlDTO parse(Node rootNode) {
		PrflUrlDTO r = new PrflUrlDTO();
		NodeList properties = rootNode.getChildNodes();
		for (int i = 0; i < properties.getLength(); i++) {
			Node node = properties.item(i);
			String nodeName = node.getNodeName();
			if (nodeName.equalsIgnoreCase("id")) {
				// A non-numeric or empty id throws out of parse, since no exception is caught in
				// this loop.
				r.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
			} else if (nodeName.equalsIgnoreCase("nm")) {
				r.setNm(DomParserUtils.getNodeTextValue(node));
			} else if (nodeName.equalsIgnoreCase("url")) {
				r.setUrl(DomParserUtils.getNodeTextValue(node));
			}
		}
		return r;
	}
}
