/*
 * Builds an F0ComponentDTO from the node's children and hands nested elements to the input-text,
 * option-list and date-picker parsers. Each nested object gets a reference back to this component
 * after it is parsed, so the parent and its children point at each other. parse runs setAttr per
 * child and swallows any exception, so a failing element, nested ones included, only leaves its
 * own field unset.
 */
package com.beldaro.smalc.parser.xml.fb.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.fb.f0.F0CmpntDtPckrDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDtoConstants;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentInputTextDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentOptionDTO;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0ComponentNodeParser implements NodeParser<F0ComponentDTO>, F0ComponentDtoConstants {

    @Override
    public F0ComponentDTO parse(Node rootNode) {
        F0ComponentDTO result = new F0ComponentDTO();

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

    private void setAttr(Node node, F0ComponentDTO obj) {
        String nodeName = node.getNodeName();

        if (nodeName.equalsIgnoreCase("id")) {
            obj.setId(Long.parseLong(node.getFirstChild().getNodeValue()));

        } else if (nodeName.equalsIgnoreCase("type")) {
            String val = DomParserUtils.getNodeTextValue(node);
            if (StringUtils.isNotEmpty(val)) {
                // The text must be a name that Type.valueOf accepts. An unknown name throws and
                // the type is left unset.
                obj.setType(F0ComponentDtoConstants.Type.valueOf(val));
            }
        } else if (nodeName.equalsIgnoreCase("label")) {
            obj.setLabel(DomParserUtils.getNodeTextValue(node));

        } else if (nodeName.equalsIgnoreCase("required")) {
            // Boolean.valueOf gives true only for "true" in any letter case. Any other text,
            // including empty, gives false.
            obj.setRequired(Boolean.valueOf(DomParserUtils.getNodeTextValue(node)));

        } else if (nodeName.equalsIgnoreCase("position")) {
            // Unlike the guarded fields, position has no empty-text check, so an empty element
            // throws and is swallowed, leaving position unset.
            obj.setPosition(Integer.parseInt(DomParserUtils.getNodeTextValue(node)));

        } else if (nodeName.equalsIgnoreCase("inputText")) {
            F0ComponentInputTextDTO text = new F0ComponentInputTextNodeParser().parse(node);
            text.setComponent(obj);
            obj.setInputText(text);

        } else if (nodeName.equalsIgnoreCase("options")) {

            List<F0ComponentOptionDTO> options = new ListNodeParser<F0ComponentOptionDTO>(
                    new F0ComponentOptionNodeParser()).parse(node);
            for (F0ComponentOptionDTO option : options) {
                // Every option in the returned list is pointed back at this component. If
                // ListNodeParser throws, no options are stored at all.
                option.setComponent(obj);
            }

            obj.setOptions(options);
        } else if (nodeName.equalsIgnoreCase("dtPckr")) {
            F0CmpntDtPckrDTO dtPckr = new F0CmpntDtPckrNodeParser().parse(node);
            dtPckr.setCmpnt(obj);
            obj.setDtPckr(dtPckr);
        } else if (nodeName.equalsIgnoreCase("xfdfFieldName")) {
            obj.setXfdfFieldName(DomParserUtils.getNodeTextValue(node));
        } else if (nodeName.equalsIgnoreCase("xfdfFieldFormat")) {
            obj.setXfdfFieldFormat(DomParserUtils.getNodeTextValue(node));
        }
    }
}
