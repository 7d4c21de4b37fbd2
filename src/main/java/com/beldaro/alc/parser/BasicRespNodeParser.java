/*
 * Builds a BasicRespDTO from an XML element by walking its direct children and matching their
 * names case-insensitively against rsltCode, data and errs; any other child, such as whitespace
 * text, is skipped.
 */
package com.beldaro.alc.parser;

import com.beldaro.common.model.shared.BasicRespDTO;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BasicRespNodeParser<T> implements NodeParser<BasicRespDTO<T>> {
	private NodeParser<T> dataParser;

	public BasicRespNodeParser(NodeParser<T> dataParser) {
		this.dataParser = dataParser;
	}

	@Override
	public BasicRespDTO<T> parse(Node rootNode) {
		BasicRespDTO<T> result = new BasicRespDTO<T>();
		NodeList childNodes = rootNode.getChildNodes();
		for(int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();
			// An empty rsltCode leaves the code unset; non-numeric text throws
			// NumberFormatException.
			if (nodeName.equalsIgnoreCase("rsltCode")) {
				String str = DomParserUtils.getNodeTextValue(node);
                if (StringUtils.isNotEmpty(str)) {
				    result.setRsltCode(Integer.parseInt(str));
                }
			}
			else if (nodeName.equalsIgnoreCase("data")) {
				// The payload goes to the parser given at construction, which fixes the data type.
				T data = dataParser.parse(node);
				result.setData(data);
			}
			else if (nodeName.equalsIgnoreCase("errs")) {
				// Errors are appended to the DTO's list, so repeated errs elements accumulate.
				ListNodeParser<String> parser = new ListNodeParser<String>(new StringNodeParser());
				List<String> o = parser.parse(node);
				result.getErrs().addAll(o);
			}
		}
		return result;
	}

}
