/*
 * Builds a CntntPgDTO from a node's id, name, body and pos children, matched without regard to
 * case.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.CntntPgConsts;
import com.beldaro.smob.model.shared.appBldr.CntntPgDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CntntPgNodeParser implements NodeParser<CntntPgDTO>,CntntPgConsts{
    @Override
    public CntntPgDTO parse(Node rootNode) {
        CntntPgDTO result = new CntntPgDTO();
        NodeList properties = rootNode.getChildNodes();
        // Non-element children and unknown names are skipped; a later duplicate element overwrites
        // the earlier value.
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                // An empty <id/> throws NullPointerException, since it has no first child.
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if(nodeName.equalsIgnoreCase("name")) {
                result.setName(DomParserUtils.getNodeTextValue(node));
            } else if(nodeName.equalsIgnoreCase("body")) {
                result.setBody(DomParserUtils.getNodeTextValue(node));
            } else if(nodeName.equalsIgnoreCase("pos")) {
                // pos is read via getNodeTextValue, unlike id; text such as "3000000000", beyond
                // int range, throws NumberFormatException.
                result.setPos(Integer.parseInt(DomParserUtils.getNodeTextValue(node)));
            }
        }
        
        return result;
    }
}
