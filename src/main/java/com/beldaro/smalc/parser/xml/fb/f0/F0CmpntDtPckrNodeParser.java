/*
 * Fills an F0CmpntDtPckrDTO with an id and minimum and maximum day offsets taken from the node's
 * children. setAttr applies each child under a per-child catch, so bad input leaves that one field
 * unset rather than failing the parse.
 */
package com.beldaro.smalc.parser.xml.fb.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.fb.f0.F0CmpntDtPckrConsts;
import com.beldaro.smob.model.shared.fb.f0.F0CmpntDtPckrDTO;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0CmpntDtPckrNodeParser implements NodeParser<F0CmpntDtPckrDTO>,
        F0CmpntDtPckrConsts {

    @Override
    public F0CmpntDtPckrDTO parse(Node rootNode) {
        F0CmpntDtPckrDTO result = new F0CmpntDtPckrDTO();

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

    private void setAttr(Node node, F0CmpntDtPckrDTO obj) {
        String nodeName = node.getNodeName();

        if (nodeName.equalsIgnoreCase("id")) {
            obj.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
        } else if (nodeName.equalsIgnoreCase("minDayOfst")) {
            String val = DomParserUtils.getNodeTextValue(node);
            // Empty text is skipped, so the field keeps whatever the new DTO holds. Text such as
            // "-3" gives -3, while "abc", or a value beyond int range, throws and is swallowed in
            // parse.
            if (StringUtils.isNotEmpty(val)) {
                obj.setMinDayOfst(Integer.parseInt(val));
            }
        } else if (nodeName.equalsIgnoreCase("maxDayOfst")) {
            String val = DomParserUtils.getNodeTextValue(node);
            if (StringUtils.isNotEmpty(val)) {
                obj.setMaxDayOfst(Integer.parseInt(val));
            }
        }
    }
}
