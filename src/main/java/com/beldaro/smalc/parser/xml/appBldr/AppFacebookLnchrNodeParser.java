/*
 * Builds an AppFacebookLnchrDTO by copying id, name, fbId and appUrl from the root's children.
 * Only id is converted; the rest stay as the text returned by DomParserUtils.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AppFacebookLnchrConstants;
import com.beldaro.smob.model.shared.appBldr.AppFacebookLnchrDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppFacebookLnchrNodeParser implements NodeParser<AppFacebookLnchrDTO>, AppFacebookLnchrConstants {

    @Override
    public AppFacebookLnchrDTO parse(Node rootNode) {
        AppFacebookLnchrDTO result = new AppFacebookLnchrDTO();
        NodeList properties = rootNode.getChildNodes();

        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();

            if (nodeName.equalsIgnoreCase("id")) {
                // Parsing id throws on non-numeric text, which ends the whole parse without
                // returning a partly filled DTO.
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equalsIgnoreCase("name")) {
                result.setName(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("fbId")) {
                // fbId is kept as a string, not a number, so values with leading zeros or
                // non-digit characters pass through unchanged.
                result.setFbId(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("appUrl")) {
                result.setAppUrl(DomParserUtils.getNodeTextValue(node));
            }
        }
        return result;
    }
}
