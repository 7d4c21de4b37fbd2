/*
 * Reads a PN0NotificationDTO from a DOM element by copying the children named id, title, message,
 * msgHtml and sendDateStr, matched case-insensitively, into the DTO; other children are ignored.
 */
package com.beldaro.smalc.parser.xml.pn0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.pn0.PN0NotificationConstants;
import com.beldaro.smob.model.shared.pn0.PN0NotificationDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PN0NotificationNodeParser implements NodeParser<PN0NotificationDTO>,
		PN0NotificationConstants {

	@Override
	public PN0NotificationDTO parse(Node rootNode) {

		PN0NotificationDTO r = new PN0NotificationDTO();
		NodeList properties = rootNode.getChildNodes();
		for (int i = 0; i < properties.getLength(); i++) {
			Node node = properties.item(i);
			String nodeName = node.getNodeName();
			// Nothing here catches exceptions, so a non-numeric id, or an id element with no
			// child, ends parse with that exception and no DTO is returned.
			if (nodeName.equalsIgnoreCase("id")) {
				r.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
			} else if (nodeName.equalsIgnoreCase("title")) {
				r.setTitle(DomParserUtils.getNodeTextValue(node));
			} else if (nodeName.equalsIgnoreCase("message")) {
				r.setMessage(DomParserUtils.getNodeTextValue(node));
			} else if (nodeName.equalsIgnoreCase("msgHtml")) {
				r.setMsgHtml(DomParserUtils.getNodeTextValue(node));
			} else if (nodeName.equalsIgnoreCase("sendDateStr")) {
				// The send date is kept as text and is not parsed here.
				r.setSendDateStr(DomParserUtils.getNodeTextValue(node));
			}
		}
		return r;
	}

}
