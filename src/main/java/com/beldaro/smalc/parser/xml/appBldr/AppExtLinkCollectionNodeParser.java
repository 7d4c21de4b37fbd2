/*
 * Collects every direct child named appExtLink, case-insensitively, into a list in document order,
 * parsing each with a fresh AppExtLinkNodeParser. A root with no such children yields an empty
 * list, not null.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.client.appBldr.AppExtLinkDTO;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppExtLinkCollectionNodeParser implements NodeParser<List<AppExtLinkDTO>> {
    
    @Override
    public List<AppExtLinkDTO> parse(Node rootNode) {
        List<AppExtLinkDTO> links = new ArrayList<>();
        NodeList properties = rootNode.getChildNodes();

        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            // Other children, such as whitespace text nodes, are skipped without error.
            if (node.getNodeName().equalsIgnoreCase("appExtLink")) {
                links.add(new AppExtLinkNodeParser().parse(node));
            }
        }
        return links;
    }
}
