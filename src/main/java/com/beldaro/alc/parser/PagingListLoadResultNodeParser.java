package com.beldaro.alc.parser;

import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.alc.model.PagingLoadResult;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads a page element with the children offset, totalLength and data, where every child node of
 * data is one item. Missing children leave offset and totalLength at 0 and the data empty.
 */
public class PagingListLoadResultNodeParser<T> implements NodeParser<PagingLoadResult<T>> {
	private NodeParser<T> itemParser;

	public PagingListLoadResultNodeParser(NodeParser<T> itemParser) {
		this.itemParser = itemParser;
	}

	@Override
	public PagingLoadResult<T> parse(Node rootNode) {
		List<T> data = new ArrayList<T>();
		int offset = 0;
		int totalLength = 0;
		NodeList childNodes = rootNode.getChildNodes();
		for(int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();
			if (nodeName.equalsIgnoreCase("offset")) {
				offset = Integer.parseInt(DomParserUtils.getNodeTextValue(node));
			}
			else if (nodeName.equalsIgnoreCase("totalLength")) {
				totalLength = Integer.parseInt(DomParserUtils.getNodeTextValue(node));
			}
			else if (nodeName.equalsIgnoreCase("data")) {
				data = new ListNodeParser<T>(itemParser).parse(node);
			}
		}
		return new BasePagingLoadResult<T>(data, offset, totalLength);
	}

}
