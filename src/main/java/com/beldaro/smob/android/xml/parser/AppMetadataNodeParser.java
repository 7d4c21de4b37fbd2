package com.beldaro.smob.android.xml.parser;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.SAppMetadata;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Usage: SAppMetadata object
 */
public class AppMetadataNodeParser implements NodeParser<SAppMetadata> {

    /**
     * Hands every child element to SAppMetadata.load, which matches names case-insensitively and
     * ignores unknown ones, whitespace text nodes included. A missing child keeps its default, so
     * access stays allowed unless allowAccess says otherwise.
     */
    @Override
    public SAppMetadata parse(Node rootNode) {
        SAppMetadata result = new SAppMetadata();

        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            SAppMetadata.load(result, node.getNodeName(), DomParserUtils.getNodeTextValue(node));
        }

        return result;
    }

}
