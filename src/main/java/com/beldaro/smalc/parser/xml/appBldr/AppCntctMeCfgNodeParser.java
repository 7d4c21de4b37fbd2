/*
 * Builds an AppCntctMeCfgDTO from the root's children. It reads id as a long and hands the viewCfg
 * element to a new SbViewCfgNodeParser, whose result becomes the view configuration.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AppCntctMeCfgConsts;
import com.beldaro.smob.model.shared.appBldr.AppCntctMeCfgDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppCntctMeCfgNodeParser implements NodeParser<AppCntctMeCfgDTO>, AppCntctMeCfgConsts {

    @Override
    public AppCntctMeCfgDTO parse(Node rootNode) {
        AppCntctMeCfgDTO result = new AppCntctMeCfgDTO();
        NodeList properties = rootNode.getChildNodes();

        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();

            if (nodeName.equalsIgnoreCase("id")) {
                // As with the other id fields here, this parses the first child's raw value, so
                // the element needs a text child containing only a long literal.
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equalsIgnoreCase("viewCfg")) {
                SbViewCfgNodeParser p = new SbViewCfgNodeParser();
                result.setViewCfg(p.parse(node));
            }
        }
        return result;
    }
}
