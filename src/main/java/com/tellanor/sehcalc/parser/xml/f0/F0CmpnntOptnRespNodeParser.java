package com.tellanor.sehcalc.parser.xml.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnRespConstants;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnRespDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds an F0CmpnntOptnRespDTO from its id and the option it picks. The link to its owning
 * F0CmpnntRespDTO is set by F0CmpnntRespNodeParser.
 */
public class F0CmpnntOptnRespNodeParser implements NodeParser<F0CmpnntOptnRespDTO>, F0CmpnntOptnRespConstants {
    @Override
    public F0CmpnntOptnRespDTO parse(Node rootNode) {
        F0CmpnntOptnRespDTO result = new F0CmpnntOptnRespDTO();
        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
            } else if (nodeName.equalsIgnoreCase("cmpnntOptn")) {
                // The option is often written id-only (F0CmpnntOptnRespXmlSerializer), so its
                // label may stay empty.
                F0CmpnntOptnNodeParser parser = new F0CmpnntOptnNodeParser();
                F0CmpnntOptnDTO obj = parser.parse(node);
                result.setCmpnntOptn(obj);
            }
        }
        return result;
    }
}
