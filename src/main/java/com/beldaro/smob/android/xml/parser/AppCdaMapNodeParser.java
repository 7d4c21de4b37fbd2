package com.beldaro.smob.android.xml.parser;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.SAppCdaMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Usage: SAppCdaMap object
 */
public class AppCdaMapNodeParser implements NodeParser<SAppCdaMap> {

    /**
     * Hands every child element to SAppCdaMap.load, which matches names case-insensitively and
     * ignores unknown ones. A non-numeric id throws out of parse.
     */
    @Override
    public SAppCdaMap parse(Node rootNode) {
        SAppCdaMap result = new SAppCdaMap();

        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            SAppCdaMap.load(result, node.getNodeName(), DomParserUtils.getNodeTextValue(node));
        }

        return result;
    }

}
