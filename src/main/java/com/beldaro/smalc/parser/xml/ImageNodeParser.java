package com.beldaro.smalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.client.ImageDTO;
import com.beldaro.smob.model.shared.ImageConstants;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds an ImageDTO from a DOM image element by matching each child element's name, without
 * regard to case, to the id, title, mime, width, height or url field. Unknown children are skipped
 * and a repeated field keeps its last value.
 */
public class ImageNodeParser implements NodeParser<ImageDTO>, ImageConstants {

    @Override
    public ImageDTO parse(Node rootNode) {
        ImageDTO rslt = new ImageDTO();
        Node node = null;
        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            node = childNodes.item(i);
            String nodeName = node.getNodeName();

            if (nodeName.equalsIgnoreCase("id")) {
                // An empty id element has no first child, so this throws NullPointerException.
                rslt.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equalsIgnoreCase("title")) {
                rslt.setTitle(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("mime")) {
                rslt.setMime(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("width")) {
                // Width and height must be plain decimal integers, so "640" gives 640, while text
                // such as "640.0" throws NumberFormatException.
                rslt.setWidth(Integer.parseInt(DomParserUtils.getNodeTextValue(node)));
            } else if (nodeName.equalsIgnoreCase("height")) {
                rslt.setHeight(Integer.parseInt(DomParserUtils.getNodeTextValue(node)));
            } else if (nodeName.equalsIgnoreCase("url")) {
                rslt.setUrl(DomParserUtils.getNodeTextValue(node));
            }
        }
        return rslt;
    }
}
