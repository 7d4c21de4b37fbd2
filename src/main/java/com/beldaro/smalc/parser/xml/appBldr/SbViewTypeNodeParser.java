/*
 * Builds an SbViewTypeDTO from the child elements of the given node. Names are matched without
 * regard to case, and any other child, such as whitespace text, is skipped. A repeated element
 * overwrites the earlier value.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smalc.parser.xml.ImageNodeParser;
import com.beldaro.smob.model.client.ImageDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewTypeConstants;
import com.beldaro.smob.model.shared.appBldr.SbViewTypeDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SbViewTypeNodeParser implements NodeParser<SbViewTypeDTO>, SbViewTypeConstants {

    @Override
    public SbViewTypeDTO parse(Node rootNode) {

        SbViewTypeDTO result = new SbViewTypeDTO();

        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();

            if (nodeName.equalsIgnoreCase("id")) {
                // An empty element or non-numeric text throws here, and this method catches
                // nothing, so the whole parse fails.
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));

            } else if (nodeName.equalsIgnoreCase("typeName")) {

                try {

                    // If this setter throws IllegalArgumentException, the type name is set to null
                    // and parsing continues with the next child.
                    result.setTypeNameStr(DomParserUtils.getNodeTextValue(node));

                } catch (IllegalArgumentException e) {

                    /*
                     * The type is not recognized
                     */
                    result.setTypeName(null);
                }

            } else if (nodeName.equalsIgnoreCase("icon0")) {
                ImageDTO obj = new ImageNodeParser().parse(node);
                result.setIcon0(obj);
            }
        }

        return result;
    }
}
