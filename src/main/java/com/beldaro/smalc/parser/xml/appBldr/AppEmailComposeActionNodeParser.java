/*
 * Builds an AppEmailComposeActionDTO from the root's children, copying id, name, emailAddress and
 * the prflBased flag, each matched by element name case-insensitively.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AppEmailComposeActionConstants;
import com.beldaro.smob.model.shared.appBldr.AppEmailComposeActionDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppEmailComposeActionNodeParser implements NodeParser<AppEmailComposeActionDTO>, AppEmailComposeActionConstants {

    @Override
    public AppEmailComposeActionDTO parse(Node rootNode) {
        AppEmailComposeActionDTO result = new AppEmailComposeActionDTO();
        NodeList properties = rootNode.getChildNodes();

        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();

            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equalsIgnoreCase("name")) {
                result.setName(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("emailAddress")) {
                // The address is stored as given, with no format check here.
                result.setEmailAddress(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("prflBased")) {
                // Unlike the guarded flags in neighbouring parsers, prflBased is read from the
                // first child's raw value with no empty check. "true" or "True" gives true and any
                // other text gives false. An element with no child leaves getFirstChild null.
                result.setPrflBased(Boolean.parseBoolean(node.getFirstChild().getNodeValue()));
            }
        }
        return result;
    }
}
