/*
 * Builds an AppMdvDTO by walking the direct children of the given element. An id child sets the
 * id, and a cllctn child goes to parseCllctn, which builds the collection DTO from that child's
 * own id. Names match regardless of case, and other children, such as whitespace text, are
 * skipped.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AppMdvDTO;
import com.beldaro.smob.model.shared.cll0.Cll0CllctnDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the Mdv of a view action: its id and the id of the collection it shows, e.g.
 * <mdv><id>10</id><cllctn><id>11</id></cllctn></mdv>.
 */
public class AppMdvNodeParser implements NodeParser<AppMdvDTO> {

    @Override
    public AppMdvDTO parse(Node rootNode) {
        AppMdvDTO result = new AppMdvDTO();
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                // Parses the first child's text as a long. An id with no child has no first child,
                // and text that is not a whole number throws NumberFormatException out of parse.
                // When id repeats, the last one wins.
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equalsIgnoreCase("cllctn")) {
                result.setCllctn(parseCllctn(node));
            }
        }
        return result;
    }

    private Cll0CllctnDTO parseCllctn(Node cllctnNode) {
        Cll0CllctnDTO result = new Cll0CllctnDTO();
        NodeList properties = cllctnNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            if (node.getNodeName().equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            }
        }
        return result;
    }
}
