/*
 * Builds an F0CmpnntDTO from the direct children of one DOM element. It turns "type" into an
 * F0CmpnntType constant, "req" into a Boolean and "pos" into an int, and copies "label" as text.
 * Nested "inputTxt" elements go to F0CmpnntInputTxtNodeParser, and nested "optns" elements go
 * through ListNodeParser to F0CmpnntOptnNodeParser. Each nested DTO is given a reference back to
 * this cmpnnt before it is attached; F0CmpnntRespNodeParser in turn calls this parser for its
 * "cmpnnt" child.
 */
package com.tellanor.sehcalc.parser.xml.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntConstants;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntInputTxtDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0CmpnntNodeParser implements NodeParser<F0CmpnntDTO>, F0CmpnntConstants {
    @Override
    public F0CmpnntDTO parse(Node rootNode) {
        F0CmpnntDTO result = new F0CmpnntDTO();
        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
            } else if (nodeName.equalsIgnoreCase("type")) {
                String value = DomParserUtils.getNodeTextValue(node);
                // F0CmpnntType.valueOf needs the exact constant name, including letter case; empty
                // text leaves the type unset.
                if (StringUtils.isNotEmpty(value)) {
                    result.setType(F0CmpnntType.valueOf(value));
                }

            } else if (nodeName.equalsIgnoreCase("label")) {
                result.setLabel(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("req")) {
                String value = DomParserUtils.getNodeTextValue(node);
                if (StringUtils.isNotEmpty(value)) {
                    // Boolean.valueOf gives true only for "true" in any letter case. Any other
                    // non-empty text, such as "yes" or "1", becomes false instead of failing.
                    result.setReq(Boolean.valueOf(value));
                }
            } else if (nodeName.equalsIgnoreCase("pos")) {
                String value = DomParserUtils.getNodeTextValue(node);
                if (StringUtils.isNotEmpty(value)) {
                    result.setPos(Integer.parseInt(value));
                }
            } else if (nodeName.equalsIgnoreCase("inputTxt")) {
                F0CmpnntInputTxtNodeParser parser = new F0CmpnntInputTxtNodeParser();
                F0CmpnntInputTxtDTO obj = parser.parse(node);
                obj.setCmpnnt(result);
                result.setInputTxt(obj);
            } else if (nodeName.equalsIgnoreCase("optns")) {
                ListNodeParser<F0CmpnntOptnDTO> parser = new ListNodeParser<F0CmpnntOptnDTO>(new F0CmpnntOptnNodeParser());
                List<F0CmpnntOptnDTO> objs = parser.parse(node);
                for (F0CmpnntOptnDTO obj : objs) {
                    obj.setCmpnnt(result);
                }
                // The list is created only when the DTO has none, so the addAll below has a list
                // to add to. A second "optns" element appends to the items from the first.
                if (result.getOptns() == null) {
                    result.setOptns(new ArrayList<F0CmpnntOptnDTO>());
                }
                result.getOptns().addAll(objs);
            }
        }
        return result;
    }
}
