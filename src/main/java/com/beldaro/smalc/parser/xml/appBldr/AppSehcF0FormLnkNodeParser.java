/*
 * Builds an AppSehcF0FormLnkDTO from a node's id, name and sehcF0FormId child elements, matched
 * without regard to case.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AppSehcF0FormLnkConstants;
import com.beldaro.smob.model.shared.appBldr.AppSehcF0FormLnkDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppSehcF0FormLnkNodeParser implements NodeParser<AppSehcF0FormLnkDTO>,AppSehcF0FormLnkConstants{
    @Override
    public AppSehcF0FormLnkDTO parse(Node rootNode) {
        AppSehcF0FormLnkDTO result = new AppSehcF0FormLnkDTO();
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                // The id is read from the raw first child, so <id/> throws NullPointerException
                // and non-numeric text throws NumberFormatException.
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if(nodeName.equalsIgnoreCase("name")) {
                result.setName(DomParserUtils.getNodeTextValue(node));
            } else if(nodeName.equalsIgnoreCase("sehcF0FormId")) {
                // The form id is stored as text and never parsed to a number, unlike the id above.
                result.setSehcF0FormId(DomParserUtils.getNodeTextValue(node));
            }
        }
        
        return result;
    }
}
