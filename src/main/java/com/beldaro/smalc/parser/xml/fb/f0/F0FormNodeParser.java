/*
 * Builds an F0FormDTO from the node's children. The page list goes to F0PageNodeParser through
 * ListNodeParser, and the email settings go to F0FormEmailNodeParser. setAttr applies each child
 * with any exception swallowed, so a failing element leaves only its own field unset.
 */
package com.beldaro.smalc.parser.xml.fb.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;
import com.beldaro.smob.model.shared.fb.f0.F0FormDtoConstants;
import com.beldaro.smob.model.shared.fb.f0.F0FormEmailDTO;
import com.beldaro.smob.model.shared.fb.f0.F0PageDTO;

import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0FormNodeParser implements NodeParser<F0FormDTO>, F0FormDtoConstants {

    @Override
    public F0FormDTO parse(Node rootNode) {
        F0FormDTO result = new F0FormDTO();

        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);

            try {
                setAttr(node, result);
            } catch (Exception e) {
                // Keep ignored
            }
        }

        return result;
    }

    private void setAttr(Node node, F0FormDTO obj) {
        String nodeName = node.getNodeName();

        if (nodeName.equalsIgnoreCase("id")) {
            obj.setId(Long.parseLong(node.getFirstChild().getNodeValue()));

        } else if (nodeName.equalsIgnoreCase("name")) {
            obj.setName(DomParserUtils.getNodeTextValue(node));

        } else if (nodeName.equalsIgnoreCase("pages")) {
            List<F0PageDTO> pages = new ListNodeParser<F0PageDTO>(new F0PageNodeParser())
                    .parse(node);
            for (F0PageDTO page : pages) {
                // Each page is pointed back at this form before the list is stored, so the pages
                // and the form reference each other.
                page.setForm(obj);
            }

            obj.setPages(pages);
        } else if (nodeName.equalsIgnoreCase("allowRespLocal")) {
            // Only the text "true", in any letter case, sets the flag. Anything else, including an
            // empty element, sets false.
            obj.setAllowRespLocal(Boolean.valueOf(DomParserUtils.getNodeTextValue(node)));
        } else if (nodeName.equalsIgnoreCase("formEmail")) {
            F0FormEmailDTO emlObj = new F0FormEmailNodeParser().parse(node);
            obj.setFormEmail(emlObj);
        } else if (nodeName.equalsIgnoreCase("ver")) {
            // This is read like id, from the first child directly, so an empty element throws and
            // leaves ver unset.
            obj.setVer(Long.parseLong(node.getFirstChild().getNodeValue()));
        }
    }

}
