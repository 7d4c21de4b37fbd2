/*
 * Turns each direct child of an element into one list item using the supplied parser, wrapped as a
 * ListLoadResult.
 */
package com.beldaro.alc.parser;

import com.beldaro.alc.model.BaseListLoadResult;
import com.beldaro.alc.model.ListLoadResult;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ListLoadResultNodeParser<T> implements NodeParser<ListLoadResult<T>> {
	private NodeParser<T> dataParser;

	public ListLoadResultNodeParser(NodeParser<T> dataParser) {
		this.dataParser = dataParser;
	}

	@Override
	public ListLoadResult<T> parse(Node rootNode) {
		ListLoadResult<T> result = new BaseListLoadResult<T>(new ArrayList<T>());
		NodeList childNodes = rootNode.getChildNodes();
		// Every child node, including whitespace text between elements, is passed to the data
		// parser, which must handle it.
		for(int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			T t = dataParser.parse(node);
			result.getData().add(t);
		}
		return result;
	}

}
