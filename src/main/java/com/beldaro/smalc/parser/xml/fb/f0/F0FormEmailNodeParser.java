/*
 * Fills an F0FormEmailDTO with an id, recipient address text, subject and response format from the
 * node's children. parse applies each child through setAttr and ignores any exception it throws,
 * so one malformed element does not stop the rest.
 */
package com.beldaro.smalc.parser.xml.fb.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.fb.f0.F0FormEmailDTO;
import com.beldaro.smob.model.shared.fb.f0.F0FormEmailDtoConstants;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0FormEmailNodeParser implements NodeParser<F0FormEmailDTO>, F0FormEmailDtoConstants {

    @Override
    public F0FormEmailDTO parse(Node rootNode) {

        F0FormEmailDTO result = new F0FormEmailDTO();

        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);

            try {
                setAttr(node, result);
            } catch (Exception e) {
                // Keep ignored
            }
        }

        return result;
    }

    private void setAttr(Node node, F0FormEmailDTO obj) {
        String nodeName = node.getNodeName();

        if (nodeName.equalsIgnoreCase("id")) {
            obj.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
        } else if (nodeName.equalsIgnoreCase("toAddresses")) {
            // The addresses are stored as one raw string, with no splitting or checking here.
            obj.setToAddresses(DomParserUtils.getNodeTextValue(node));
        } else if (nodeName.equalsIgnoreCase("subject")) {
            obj.setSubject(DomParserUtils.getNodeTextValue(node));
        } else if (nodeName.equalsIgnoreCase("rspFrmt")) {
           String val = DomParserUtils.getNodeTextValue(node);
           if(StringUtils.isNotEmpty(val)){
               // Empty text leaves the format unset. Non-empty text must be a name that
               // RspFrmt.valueOf accepts; otherwise the exception is swallowed and the format
               // stays unset.
               obj.setRspFrmt(F0FormEmailDtoConstants.RspFrmt.valueOf(val)); 
           }           
        }
    }
}
