/*
 * Builds an AppWebFeedDTO from a node's id, name, url and content children, matched without regard
 * to case; absent elements leave DTO defaults.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AppWebFeedConstants;
import com.beldaro.smob.model.shared.appBldr.AppWebFeedDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppWebFeedNodeParser implements NodeParser<AppWebFeedDTO>, AppWebFeedConstants{
    @Override
    public AppWebFeedDTO parse(Node rootNode) {
        AppWebFeedDTO result = new AppWebFeedDTO();
        NodeList properties = rootNode.getChildNodes();
        // Whitespace text nodes are among the children but match no branch; the last of repeated
        // elements wins.
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                // <id/> has no first child and throws NullPointerException; non-numeric text
                // throws NumberFormatException.
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if(nodeName.equalsIgnoreCase("name")) {
                result.setName(DomParserUtils.getNodeTextValue(node));
            } else if(nodeName.equalsIgnoreCase("url")) {
                // The url is stored as given, with no parsing or checking here.
                result.setUrl(DomParserUtils.getNodeTextValue(node));
            } else if(nodeName.equalsIgnoreCase("content")) {
                result.setContent(DomParserUtils.getNodeTextValue(node));
            }
        }//end of for        
        return result;
    }//end of parse
}
