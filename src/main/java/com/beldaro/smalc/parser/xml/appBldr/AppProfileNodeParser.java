/*
 * Builds an AppProfileDTO from a DOM node's children, reading a numeric id and passing a profile
 * element to ProfileNodeParser for the nested ProfileDTO.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smalc.parser.xml.ProfileNodeParser;
import com.beldaro.smob.model.client.ProfileDTO;
import com.beldaro.smob.model.shared.appBldr.AppProfileConsts;
import com.beldaro.smob.model.shared.appBldr.AppProfileDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppProfileNodeParser implements NodeParser<AppProfileDTO>, AppProfileConsts{
    @Override
    public AppProfileDTO parse(Node rootNode) {
        AppProfileDTO result = new AppProfileDTO();
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            // Names match case-insensitively, so <ID> also sets the id; non-element children match
            // nothing and are ignored.
            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if(nodeName.equalsIgnoreCase("profile")) {
                // ProfileNodeParser takes the whole profile subtree; a second profile element
                // replaces the first.
                ProfileDTO obj = new ProfileNodeParser().parse(node);
                result.setProfile(obj);
            }
        }
        
        return result;
    }//end of parse
}
