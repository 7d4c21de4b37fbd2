/*
 * Fills an F0ComponentInputTextDTO with an id and five integer settings: columns, rows, minimum
 * and maximum length, and keyboard type. parse passes each child to setAttr and swallows any
 * exception per child, so one malformed element does not stop the others from being read.
 */
package com.beldaro.smalc.parser.xml.fb.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentInputTextDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentInputTextDtoConstants;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0ComponentInputTextNodeParser implements NodeParser<F0ComponentInputTextDTO>,
        F0ComponentInputTextDtoConstants {

    @Override
    public F0ComponentInputTextDTO parse(Node rootNode) {
        F0ComponentInputTextDTO result = new F0ComponentInputTextDTO();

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

    private void setAttr(Node node, F0ComponentInputTextDTO obj) {
        String nodeName = node.getNodeName();

        if (nodeName.equalsIgnoreCase("id")) {
            // This reads the first text child directly, so an empty id element throws a
            // NullPointerException that parse swallows.
            obj.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
        } else if (nodeName.equalsIgnoreCase("columns")) {
            String val = DomParserUtils.getNodeTextValue(node);
            // Each integer branch skips empty text and leaves the field as the new DTO set it.
            // "40" becomes 40, while "4.5", or "3000000000", which exceeds int range, throws
            // NumberFormatException and leaves the field unset.
            if (StringUtils.isNotEmpty(val)) {
                obj.setColumns(Integer.parseInt(val));
            }
        } else if (nodeName.equalsIgnoreCase("rows")) {
            String val = DomParserUtils.getNodeTextValue(node);
            if (StringUtils.isNotEmpty(val)) {
                obj.setRows(Integer.parseInt(val));
            }
        } else if (nodeName.equalsIgnoreCase("minLength")) {
            String val = DomParserUtils.getNodeTextValue(node);
            if (StringUtils.isNotEmpty(val)) {
                obj.setMinLength(Integer.parseInt(val));
            }
        } else if (nodeName.equalsIgnoreCase("maxLength")) {
            String val = DomParserUtils.getNodeTextValue(node);
            if (StringUtils.isNotEmpty(val)) {
                obj.setMaxLength(Integer.parseInt(val));
            }
        } else if (nodeName.equalsIgnoreCase("kybdType")) {
            String val = DomParserUtils.getNodeTextValue(node);
            if (StringUtils.isNotEmpty(val)) {
                // The keyboard type is kept as a raw integer, with no range check here.
                obj.setKybdType(Integer.parseInt(val));
            }
        }
    }
}
