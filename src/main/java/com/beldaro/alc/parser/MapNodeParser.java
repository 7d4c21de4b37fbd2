/*
 * Builds a HashMap from an element whose entry children each hold a key node then a value node.
 * Each node is parsed with the configured parser or, when none is set, read as text if named
 * string. Parsers come from the constructor or setters and must be in place before parse.
 */
package com.beldaro.alc.parser;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MapNodeParser<K,V> implements NodeParser<Map<K, V>> {
	
	private NodeParser<K> keyParser;
	private NodeParser<V> valueParser;
	
	public MapNodeParser() {}
	
	public MapNodeParser(NodeParser<K> keyParser, NodeParser<V> valueParser) {
		this.keyParser = keyParser;
		this.valueParser = valueParser;
	}

	@Override
	public Map<K, V> parse(Node rootNode) {
		Map<K, V> result = new HashMap<K,V>();
		NodeList childNodes = rootNode.getChildNodes();
		for(int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			// Children not named entry, including whitespace text, are ignored.
			if (node.getNodeName().equals("entry")) {
				NodeList entryChildNodes = node.getChildNodes();
				// Key and value are taken by position, as the entry's first and second child
				// nodes, not by name.
				Node keyNode = entryChildNodes.item(0);
				Object key = parseChild(keyNode, keyParser);
				Node valueNode = entryChildNodes.item(1);
				Object value = parseChild(valueNode, valueParser);
				// These casts are unchecked; a parser of the wrong type surfaces later as a
				// ClassCastException where the map is read.
				@SuppressWarnings("unchecked")
				K k = (K)key;
				@SuppressWarnings("unchecked")
				V v = (V)value;
				// A repeated key keeps the value from its last entry.
				result.put(k, v);
			}
		}
		return result;
	}
	
	private Object parseChild(Node node, NodeParser<?> nodeParser) {
		Object nodeTextValue;
		String nodeName = node.getNodeName();
		// With no parser, only a node named string is accepted; anything else throws
		// UnsupportedOperationException.
		if (nodeParser==null) {
			if (nodeName.equals("string")) {
				nodeTextValue = DomParserUtils.getNodeTextValue(node);
			} 
			else {
				throw new UnsupportedOperationException(MessageFormat.format("Unable to parse node {0}. Please specify a parser.", nodeName));
			}
		}
		else {
			nodeTextValue = nodeParser.parse(node);
		}
		return nodeTextValue;
	}

	public NodeParser<K> getKeyParser() {
		return keyParser;
	}

	public void setKeyParser(NodeParser<K> keyParser) {
		this.keyParser = keyParser;
	}

	public NodeParser<V> getValueParser() {
		return valueParser;
	}

	public void setValueParser(NodeParser<V> valueParser) {
		this.valueParser = valueParser;
	}

}
