/*
 * Builds an AndrdAppVersionCheck0ResultDTO from the direct children of one DOM node. It matches
 * element names case-insensitively and stores outOfDate, andrdPackageName and andrdMrktWebUrl.
 * Other children, including whitespace text nodes, are skipped.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AndrdAppVersionCheck0ResultConstants;
import com.beldaro.smob.model.shared.appBldr.AndrdAppVersionCheck0ResultDTO;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AndrdAppVersionCheck0ResultNodeParser implements NodeParser<AndrdAppVersionCheck0ResultDTO>, AndrdAppVersionCheck0ResultConstants {

    @Override
    public AndrdAppVersionCheck0ResultDTO parse(Node rootNode) {
        AndrdAppVersionCheck0ResultDTO result = new AndrdAppVersionCheck0ResultDTO();
        NodeList properties = rootNode.getChildNodes();

        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();

            if (nodeName.equalsIgnoreCase("outOfDate")) {
                String val = DomParserUtils.getNodeTextValue(node);
                // The flag is set only when the text is non-null and non-empty, so a missing or
                // empty outOfDate element leaves the DTO's default. Any text other than true in
                // any letter case, such as "yes" or "1", parses to false.
                if (StringUtils.isNotEmpty(val)) {
                    result.setOutOfDate(Boolean.parseBoolean(val));
                }
            } else if (nodeName.equalsIgnoreCase("andrdPackageName")) {
                result.setAndrdPackageName(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("andrdMrktWebUrl")) {
                result.setAndrdMrktWebUrl(DomParserUtils.getNodeTextValue(node));
            }
        }
        return result;
    }
}
