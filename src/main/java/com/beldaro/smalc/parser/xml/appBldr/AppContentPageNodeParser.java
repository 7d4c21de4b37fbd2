/*
 * Builds an AppContentPageDTO from the root's children. The id and name are read directly. The
 * cntntPgs element goes to a ListNodeParser wrapping a CntntPgNodeParser, which yields the page
 * list stored on the DTO.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AppContentPageConstants;
import com.beldaro.smob.model.shared.appBldr.AppContentPageDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppContentPageNodeParser implements NodeParser<AppContentPageDTO>, AppContentPageConstants {

    @Override
    public AppContentPageDTO parse(Node rootNode) {
        AppContentPageDTO r = new AppContentPageDTO();
        NodeList properties = rootNode.getChildNodes();

        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();

            if (nodeName.equalsIgnoreCase("id")) {
                r.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equalsIgnoreCase("name")) {
                r.setName(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("cntntPgs")) {
                // A new parser pair is built for each cntntPgs element. If the element appears
                // twice, the second list replaces the first rather than being merged.
                r.setCntntPgs(new ListNodeParser<>(new CntntPgNodeParser()).parse(node));
            }
        }
        return r;
    }
}
