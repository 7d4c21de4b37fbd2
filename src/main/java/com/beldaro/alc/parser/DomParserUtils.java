package com.beldaro.alc.parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang.StringEscapeUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.EntityReference;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Provide means to setup DOM parsing of an InputStream of XML/HTML.
 */
public class DomParserUtils {

	/**
	 * Extract and return the text value contained by given node.  Assumes that it contains
	 * text or an EntityReference
	 * @param txtNode The node with text or EntityReferences directly below it.
	 * @return The flatted text value of given node (even if it includes EntityReferences).
	 */
	public static String getNodeTextValue(Node txtNode) {
		StringBuilder txt = new StringBuilder("");
		NodeList nodeList = txtNode.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node txtPartNode = nodeList.item(i);
			if (txtPartNode instanceof EntityReference) {
				// An entity reference left unexpanded in the tree is rebuilt as "&name;" and
				// decoded as an HTML entity. For example, amp becomes "&".
				String val = StringEscapeUtils.unescapeHtml("&" + txtPartNode.getNodeName() + ";");
				txt.append(val);
			}
			else {
				// An element child has a null node value, which StringBuilder appends as the text
				// "null", so only text-like children give a meaningful result.
				txt.append(txtPartNode.getNodeValue());
			}
		}
		return txt.toString();
	}

	/**
	 * Parses the XML of given inputStream and hands its root element to given rootNodeParser.
	 * 
	 * @param inputStream The XML to parse.
	 * @param rootNodeParser The parser of the root element.
	 * @return The result of rootNodeParser.
	 * @throws RuntimeException If the XML cannot be parsed.
	 */
	public static <T> T parse(InputStream inputStream, NodeParser<T> rootNodeParser) {
		T result = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// With external entities turned off, the parser does not fetch resources that the XML
			// refers to.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		}
		catch (ParserConfigurationException e) {
			// The parser does not support these features; keep its defaults.
		}
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			// Any parse or root-parser failure ends up wrapped in the RuntimeException below.
			Document dom = builder.parse(inputStream);
			Element root = dom.getDocumentElement();
			result = rootNodeParser.parse(root);
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	/**
	 * Parses the given XML string with given parser, closing the stream created for it.
	 * 
	 * @param val The XML to parse.
	 * @param parser The parser to use.
	 * @return The result of the parser.
	 * @throws IOException If the stream cannot be read or closed.
	 */
	public static <T> T parse(String val, DomParser<T> parser) throws IOException {
		// The string is encoded as UTF-8 bytes before parsing.
		InputStream inputStream = new ByteArrayInputStream(val.getBytes("UTF-8"));
		// This replaces whatever stream the parser held before.
		parser.setInputStream(inputStream);
		T respObj = parser.parse();
		inputStream.close();
		return respObj;
	}
}
