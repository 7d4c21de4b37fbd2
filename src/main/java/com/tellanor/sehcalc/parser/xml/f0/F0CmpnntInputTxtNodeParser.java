/*
 * Builds an F0CmpnntInputTxtDTO from one DOM element's children: "id" as a long, and "cols",
 * "rows", "minLen" and "maxLen" as ints. F0CmpnntNodeParser calls it for an "inputTxt" element and
 * links the result back to its cmpnnt.
 */
package com.tellanor.sehcalc.parser.xml.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntInputTxtConstants;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntInputTxtDTO;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0CmpnntInputTxtNodeParser implements NodeParser<F0CmpnntInputTxtDTO>, F0CmpnntInputTxtConstants {
    @Override
    public F0CmpnntInputTxtDTO parse(Node rootNode) {
        F0CmpnntInputTxtDTO result = new F0CmpnntInputTxtDTO();
        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();            
            if (nodeName.equalsIgnoreCase("id")) {
                // Unlike the int fields below, id has no empty guard, so blank text throws
                // NumberFormatException.
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
            } else if (nodeName.equalsIgnoreCase("cols")) {
                String val = DomParserUtils.getNodeTextValue(node);
                // Each int field is set only when its text is non-empty, so an absent or empty
                // element leaves the DTO's default. Text such as "40" becomes 40, while "40.5" or
                // a value beyond Integer.MAX_VALUE throws NumberFormatException.
                if (StringUtils.isNotEmpty(val)) {
                    result.setCols(Integer.parseInt(val));
                }
            } else if (nodeName.equalsIgnoreCase("rows")) {
                String val = DomParserUtils.getNodeTextValue(node);
                if (StringUtils.isNotEmpty(val)) {
                    result.setRows(Integer.parseInt(val));
                }
            } else if (nodeName.equalsIgnoreCase("minLen")) {
                String val = DomParserUtils.getNodeTextValue(node);
                if (StringUtils.isNotEmpty(val)) {
                    result.setMinLen(Integer.parseInt(val));
                }
            } else if (nodeName.equalsIgnoreCase("maxLen")) {
                String val = DomParserUtils.getNodeTextValue(node);
                if (StringUtils.isNotEmpty(val)) {
                    result.setMaxLen(Integer.parseInt(val));
                }
            }
        }
        return result;
    }
}
