package com.beldaro.alc.parser;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ListNodeParser<T> implements NodeParser<List<T>> {
	private NodeParser<T> itemParser;

	public ListNodeParser(NodeParser<T> itemParser) {
		this.itemParser = itemParser;
	}

	@Override
	public List<T> parse(Node rootNode) {
		List<T> result = new ArrayList<T>();
		NodeList childNodes = rootNode.getChildNodes();
		for(int i = 0; i < childNodes.getLength(); i++) {
			// Every child node becomes an item, whitespace text nodes included, as in
			// ListLoadResultNodeParser.
			result.add(itemParser.parse(childNodes.item(i)));
		}
		return result;
	}

}
