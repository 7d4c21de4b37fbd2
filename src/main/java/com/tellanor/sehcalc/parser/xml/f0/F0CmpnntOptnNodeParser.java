/*
 * Builds an F0CmpnntOptnDTO from one DOM element's children, reading "id" as a long, "label" as
 * text and "pos" as an int. F0CmpnntNodeParser runs it on each item of an "optns" list and sets
 * the cmpnnt link afterwards.
 */
package com.tellanor.sehcalc.parser.xml.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnConstants;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnDTO;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0CmpnntOptnNodeParser implements NodeParser<F0CmpnntOptnDTO>, F0CmpnntOptnConstants {
    @Override
    public F0CmpnntOptnDTO parse(Node rootNode) {
        F0CmpnntOptnDTO result = new F0CmpnntOptnDTO();
        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();            
            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
            } else if (nodeName.equalsIgnoreCase("label")) {
                result.setLabel(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("pos")) {
                String value = DomParserUtils.getNodeTextValue(node);
                // An empty "pos" leaves the position unset instead of failing, whereas an empty
                // "id" makes Long.parseLong throw NumberFormatException.
                if (StringUtils.isNotEmpty(value)) {                
                    result.setPos(Integer.parseInt(value));
                }
            }
        }
        return result;
    }
}
