/*
 * Fills an F0ComponentValueMapDTO with a component id, a text value, a binary-value flag and a
 * list of selected option ids. Each child goes through setAttr under a catch that drops any
 * exception, so one bad element leaves only its own field unset.
 */
package com.beldaro.smalc.parser.xml.fb.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDtoConstants;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0ComponentValueMapNodeParser implements NodeParser<F0ComponentValueMapDTO>,
        F0ComponentValueMapDtoConstants {

    @Override
    public F0ComponentValueMapDTO parse(Node rootNode) {

        F0ComponentValueMapDTO result = new F0ComponentValueMapDTO();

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

    private void setAttr(Node node, F0ComponentValueMapDTO obj) {
        String nodeName = node.getNodeName();

        if (nodeName.equalsIgnoreCase("componentId")) {
            obj.setComponentId(Long.parseLong(node.getFirstChild().getNodeValue()));
        } else if (nodeName.equalsIgnoreCase("value")) {
            obj.setValue(DomParserUtils.getNodeTextValue(node));
        } else if (nodeName.equalsIgnoreCase("hasBinaryValue")) {
            String boolStr = DomParserUtils.getNodeTextValue(node);
            if (StringUtils.isNotEmpty(boolStr)) {
                // Empty text leaves the flag unset. Otherwise parseBoolean gives true only for
                // "true" in any case, so "yes" becomes false.
                obj.setHasBinaryValue(Boolean.parseBoolean(boolStr));
            }
        } else if (nodeName.equalsIgnoreCase("selectedOptionIds")) {

            // Turns one node into a Long. Only a node named Long or java.lang.Long, compared
            // without regard to case, is read. Any other node, or one whose text fails to parse,
            // gives -1.
            NodeParser<Long> parser = new NodeParser<Long>() {

                @Override
                public Long parse(Node rootNode) {

                    Long result = -1L;

                    String nodeName = rootNode.getNodeName();
                    if (nodeName.equalsIgnoreCase(Long.class.getCanonicalName())
                            || nodeName.equalsIgnoreCase(Long.class.getSimpleName())) {
                        try {
                            // For <Long>42</Long> this gives 42. An empty <Long/> has no first
                            // child, so the exception is caught here and -1 is returned.
                            result = Long.parseLong(rootNode.getFirstChild().getNodeValue());
                        } catch (Exception e) {
                            // do nothing
                        }
                    }
                    return result;
                }
            };

            List<Long> selectedOptionIds = new ListNodeParser<Long>(parser).parse(node);

            obj.setSelectedOptionIds(selectedOptionIds);
        }
    }

}
