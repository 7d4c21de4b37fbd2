/*
 * Builds an AppF0FormDTO holding an id and a form. The form child is parsed by a new
 * F0FormNodeParser from the fb.f0 package, so this parser only wraps that nested result.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smalc.parser.xml.fb.f0.F0FormNodeParser;
import com.beldaro.smob.model.shared.appBldr.AppF0FormConstants;
import com.beldaro.smob.model.shared.appBldr.AppF0FormDTO;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppF0FormNodeParser implements NodeParser<AppF0FormDTO>, AppF0FormConstants {

    @Override
    public AppF0FormDTO parse(Node rootNode) {
        AppF0FormDTO result = new AppF0FormDTO();
        NodeList properties = rootNode.getChildNodes();

        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();

            if (nodeName.equalsIgnoreCase("id")) {
                // The id is taken from the first child's raw value, so a missing text child or
                // non-numeric content fails the parse of the whole wrapper.
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equalsIgnoreCase("form")) {
                F0FormDTO obj = new F0FormNodeParser().parse(node);
                result.setForm(obj);
            }
        }

        return result;
    }
}
