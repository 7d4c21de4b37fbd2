/*
 * Builds an AppAccessibleCheck0ResultDTO by scanning the root node's direct children once and
 * copying the accessible flag and the reasonDenied text into it. Names match case-insensitively
 * and unmatched children are ignored.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AppAccessibleCheck0ResultConstants;
import com.beldaro.smob.model.shared.appBldr.AppAccessibleCheck0ResultDTO;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppAccessibleCheck0ResultNodeParser implements NodeParser<AppAccessibleCheck0ResultDTO>, AppAccessibleCheck0ResultConstants {

    @Override
    public AppAccessibleCheck0ResultDTO parse(Node rootNode) {
        AppAccessibleCheck0ResultDTO result = new AppAccessibleCheck0ResultDTO();
        NodeList properties = rootNode.getChildNodes();

        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();

            if (nodeName.equalsIgnoreCase("accessible")) {
                String val = DomParserUtils.getNodeTextValue(node);
                // An empty accessible element sets nothing and leaves the DTO default. "TRUE" sets
                // true, while "1" sets false, since only the word true in any case is accepted.
                if (StringUtils.isNotEmpty(val)) {
                    result.setAccessible(Boolean.parseBoolean(val));
                }
            } else if (nodeName.equalsIgnoreCase("reasonDenied")) {
                // reasonDenied is stored as returned, with no empty check, so a repeated element
                // overwrites the earlier value.
                result.setReasonDenied(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("profile")) {
            }
        }
        return result;
    }
}
