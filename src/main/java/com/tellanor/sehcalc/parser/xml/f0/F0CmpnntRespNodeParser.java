/*
 * Builds an F0CmpnntRespDTO from one DOM element's children. It reads "id" as a long and "respVal"
 * as text, parses a "cmpnnt" subtree through F0CmpnntNodeParser, and parses an "optnResps" list
 * through ListNodeParser with F0CmpnntOptnRespNodeParser. Each parsed optn resp is linked back to
 * this resp before it is appended to its collection.
 */
package com.tellanor.sehcalc.parser.xml.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespConstants;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;

import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0CmpnntRespNodeParser implements NodeParser<F0CmpnntRespDTO>, F0CmpnntRespConstants {
    @Override
    public F0CmpnntRespDTO parse(Node rootNode) {
        F0CmpnntRespDTO result = new F0CmpnntRespDTO();
        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
            } else if (nodeName.equalsIgnoreCase("cmpnnt")) {
                F0CmpnntNodeParser parser = new F0CmpnntNodeParser();
                // The cmpnnt parsed here gets no link back to the resp; only the reference from
                // the resp to the cmpnnt is set.
                F0CmpnntDTO obj = parser.parse(node);
                result.setCmpnnt(obj);
            } else if (nodeName.equalsIgnoreCase("respVal")) {
                result.setRespVal(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("optnResps")) {
                ListNodeParser<F0CmpnntOptnRespDTO> parser = new ListNodeParser<F0CmpnntOptnRespDTO>(new F0CmpnntOptnRespNodeParser());
                List<F0CmpnntOptnRespDTO> objs = parser.parse(node);

                for (F0CmpnntOptnRespDTO obj : objs) {
                    obj.setCmpnntResp(result);
                }
                // Items are appended to the existing collection, so repeated "optnResps" elements
                // accumulate in document order.
                result.getOptnResps().addAll(objs);
            }
        }
        return result;
    }
}
