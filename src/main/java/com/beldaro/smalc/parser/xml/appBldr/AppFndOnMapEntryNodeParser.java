/*
 * Builds an AppFndOnMapEntryDTO from the root's children. It stores the id as a long and the
 * entryName and searchValue texts as returned, and ignores children with other names.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AppFndOnMapEntryConstants;
import com.beldaro.smob.model.shared.appBldr.AppFndOnMapEntryDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppFndOnMapEntryNodeParser implements NodeParser<AppFndOnMapEntryDTO>, AppFndOnMapEntryConstants {

    @Override
    public AppFndOnMapEntryDTO parse(Node rootNode) {
        AppFndOnMapEntryDTO result = new AppFndOnMapEntryDTO();
        NodeList properties = rootNode.getChildNodes();

        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();

            if (nodeName.equalsIgnoreCase("id")) {
                // The id element needs a text child holding a long literal, or the parse fails.
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equalsIgnoreCase("entryName")) {
                String txt = DomParserUtils.getNodeTextValue(node);
                result.setEntryName(txt);
            } else if (nodeName.equalsIgnoreCase("searchValue")) {
                String txt = DomParserUtils.getNodeTextValue(node);
                // searchValue is neither trimmed nor validated here, so whatever text the element
                // holds, including an empty string, is stored as is.
                result.setSearchValue(txt);
            }
        }
        return result;
    }
}
