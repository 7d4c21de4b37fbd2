package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.lctr.LctrConsts;
import com.beldaro.smob.model.shared.lctr.LctrDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the locator of a view action: its id and name. The profiles are not part of the action;
 * LctrActy pages them from the server.
 */
public class LctrNodeParser implements NodeParser<LctrDTO>, LctrConsts {

    @Override
    public LctrDTO parse(Node rootNode) {
        LctrDTO result = new LctrDTO();
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase(FLD_ID)) {
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equalsIgnoreCase(FLD_NAME)) {
                result.setName(DomParserUtils.getNodeTextValue(node));
            }
        }
        return result;
    }
}
