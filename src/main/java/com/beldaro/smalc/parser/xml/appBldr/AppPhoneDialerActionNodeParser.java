/*
 * Builds an AppPhoneDialerActionDTO from the child elements of a DOM node, matching element names
 * without regard to case and leaving fields at the DTO's defaults when their element is absent.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AppPhoneDialerActionConstants;
import com.beldaro.smob.model.shared.appBldr.AppPhoneDialerActionDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppPhoneDialerActionNodeParser implements NodeParser<AppPhoneDialerActionDTO>, AppPhoneDialerActionConstants{
    @Override
    public AppPhoneDialerActionDTO parse(Node rootNode) {
        AppPhoneDialerActionDTO result = new AppPhoneDialerActionDTO();
        NodeList properties = rootNode.getChildNodes();
        // Child nodes include whitespace text and comments, whose names (such as #text) match no
        // branch and are skipped; a repeated element overwrites the earlier value.
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                // An empty <id/> has no first child and throws NullPointerException; text with
                // spaces or letters throws NumberFormatException.
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if(nodeName.equalsIgnoreCase("name")) {
                result.setName(DomParserUtils.getNodeTextValue(node));
            } else if(nodeName.equalsIgnoreCase("phoneNumber")) {
                result.setPhoneNumber(DomParserUtils.getNodeTextValue(node));
            } else if(nodeName.equalsIgnoreCase("profileBased")) {
                // parseBoolean gives true only for "true" in any case, so "TRUE" yields true while
                // "yes" or "1" yields false.
                result.setProfileBased(Boolean.parseBoolean(node.getFirstChild().getNodeValue()));
            }
        }//end of for
        return result;
    }//end of parse
}
