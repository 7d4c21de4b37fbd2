/*
 * Fills an F0ComponentOptionDTO with an id, label and position from the node's children. Each
 * child is passed to setAttr and any exception it raises is ignored, so a bad element loses only
 * its own field.
 */
package com.beldaro.smalc.parser.xml.fb.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentOptionDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentOptionDtoConstants;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0ComponentOptionNodeParser implements NodeParser<F0ComponentOptionDTO>,
        F0ComponentOptionDtoConstants {

    @Override
    public F0ComponentOptionDTO parse(Node rootNode) {
        F0ComponentOptionDTO result = new F0ComponentOptionDTO();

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

    private void setAttr(Node node, F0ComponentOptionDTO obj) {
        String nodeName = node.getNodeName();

        if (nodeName.equalsIgnoreCase("id")) {
            obj.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
        } else if (nodeName.equalsIgnoreCase("label")) {
            obj.setLabel(DomParserUtils.getNodeTextValue(node));
        } else if (nodeName.equalsIgnoreCase("position")) {
            // position has no empty-text check: an empty element makes parseInt throw, and parse
            // catches it. The position stays unset while the label and id still apply.
            obj.setPosition(Integer.parseInt(DomParserUtils.getNodeTextValue(node)));
        }
    }
}
