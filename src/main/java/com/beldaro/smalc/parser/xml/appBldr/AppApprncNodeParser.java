/*
 * Fills an AppApprncDTO from the root node's children. The id is stored as a long and the two
 * colour values as text. The rich-text background image is parsed by a fresh ImageNodeParser run
 * on that child element.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smalc.parser.xml.ImageNodeParser;
import com.beldaro.smob.model.client.ImageDTO;
import com.beldaro.smob.model.shared.appBldr.AppApprncConsts;
import com.beldaro.smob.model.shared.appBldr.AppApprncDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppApprncNodeParser implements NodeParser<AppApprncDTO>, AppApprncConsts {

    @Override
    public AppApprncDTO parse(Node rootNode) {
        AppApprncDTO r = new AppApprncDTO();
        NodeList properties = rootNode.getChildNodes();

        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();

            if (nodeName.equalsIgnoreCase("id")) {
                // The id is read from the element's first child node directly, so the element must
                // hold a text child with digits only. "42" gives 42, an empty element leaves
                // getFirstChild null, and text like "4 2" makes parseLong throw.
                r.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equalsIgnoreCase("sbvCfgType1Color0")) {
                String val = DomParserUtils.getNodeTextValue(node);
                // Colour text is stored as returned, without parsing or checking its format.
                r.setSbvCfgType1Color0(val);
            } else if (nodeName.equalsIgnoreCase("sbvCfgType2Color0")) {
                String val = DomParserUtils.getNodeTextValue(node);
                r.setSbvCfgType2Color0(val);
            } else if (nodeName.equalsIgnoreCase("sbvCfgRichTxtBgndImg")) {
                ImageDTO obj = new ImageNodeParser().parse(node);
                r.setSbvCfgRichTxtBgndImg(obj);
            }
        }
        return r;
    }
}
