/*
 * Builds an SbScrnBodyDTO from a node's id and type children; SbScrnNodeParser calls it and then
 * links the result to its screen.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.SbScrnBodyConsts;
import com.beldaro.smob.model.shared.appBldr.SbScrnBodyDTO;
import com.beldaro.smob.model.shared.appBldr.SbScrnBodyType;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SbScrnBodyNodeParser implements NodeParser<SbScrnBodyDTO>, SbScrnBodyConsts{
    @Override
    public SbScrnBodyDTO parse(Node rootNode) {
        SbScrnBodyDTO result = new SbScrnBodyDTO();
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            // Matching is case-sensitive, so <ID> or <Type> is ignored, unlike the parsers that
            // use equalsIgnoreCase.
            if (nodeName.equals("id")) {
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if(nodeName.equals("type")) {
                // valueOf needs the exact SbScrnBodyType constant name; any other text, including
                // different case, throws IllegalArgumentException.
                result.setType(SbScrnBodyType.valueOf(DomParserUtils.getNodeTextValue(node)));
            }            
        }//end of for
        return result;
    }//end of parse
}
