/*
 * Fills an F0CmpnntFilenameMap that pairs a component id with a filename taken from the node's
 * children. Each child goes through setAttr inside its own try block, so a child that throws loses
 * only its own field and the remaining children are still read.
 */
package com.beldaro.smalc.parser.xml.fb.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smalc.model.helper.fb.f0.F0CmpnntFilenameMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0CmpnntFilenameMapNodeParser implements NodeParser<F0CmpnntFilenameMap> {

    @Override
    public F0CmpnntFilenameMap parse(Node rootNode) {
        F0CmpnntFilenameMap result = new F0CmpnntFilenameMap();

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

    private void setAttr(Node node, F0CmpnntFilenameMap obj) {
        String nodeName = node.getNodeName();

        if (nodeName.equalsIgnoreCase("cmpnntId")) {
            // An element with no text has no first child, so this throws and the id stays unset.
            obj.setCmpnntId(Long.parseLong(node.getFirstChild().getNodeValue()));
        } else if (nodeName.equalsIgnoreCase("filename")) {
            obj.setFilename(DomParserUtils.getNodeTextValue(node));
        }
    }
}
