/*
 * Builds an F0FormDTO from one DOM element's children: "id" as a long, "name" as text, and a
 * "pages" list parsed item by item through ListNodeParser with F0PageNodeParser. Each page is
 * pointed back at the form before it is appended to the form's pages.
 */
package com.tellanor.sehcalc.parser.xml.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.f0.F0FormConstants;
import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;
import com.tellanor.sehc.da.model.shared.f0.F0PageDTO;

import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0FormNodeParser implements NodeParser<F0FormDTO>, F0FormConstants {
    @Override
    public F0FormDTO parse(Node rootNode) {
        F0FormDTO result = new F0FormDTO();
        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();            
            if (nodeName.equalsIgnoreCase("id")) {
                // Blank or non-numeric id text throws NumberFormatException, and the partly built
                // form is lost.
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
            } else if (nodeName.equalsIgnoreCase("name")) {
                result.setName(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("pages")) {
                ListNodeParser<F0PageDTO> parser = new ListNodeParser<F0PageDTO>(new F0PageNodeParser());
                List<F0PageDTO> objs = parser.parse(node);
                
                for (F0PageDTO obj : objs) {
                    obj.setForm(result);
                }
                // Pages are added to the collection the form already holds, so several "pages"
                // elements combine in document order.
                result.getPages().addAll(objs);
            }
        }
        return result;
    }
}
