/*
 * Collects component value maps and component filename maps from the node's children into an
 * F0FormRespDraftData. Each list element is parsed by ListNodeParser with the matching element
 * parser, and the results are appended to lists that the result object already holds.
 */
package com.beldaro.smalc.parser.xml.fb.f0;

import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smalc.model.helper.fb.f0.F0CmpnntFilenameMap;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespDraftData;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0FormRespDraftDataNodeParser implements NodeParser<F0FormRespDraftData> {

    @Override
    public F0FormRespDraftData parse(Node rootNode) {
        F0FormRespDraftData result = new F0FormRespDraftData();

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

    private void setAttr(Node node, F0FormRespDraftData obj) {
        String nodeName = node.getNodeName();

        if (nodeName.equalsIgnoreCase("cmpnntValueMapList")) {
            List<F0ComponentValueMapDTO> list = new ListNodeParser<F0ComponentValueMapDTO>(
                    new F0ComponentValueMapNodeParser()).parse(node);
            // Results are appended rather than assigned, so two cmpnntValueMapList elements with
            // two entries each give four entries. This relies on the getter returning a non-null
            // list; otherwise the exception is swallowed in parse and these entries are lost.
            obj.getCmpnntValueMapList().addAll(list);

        } else if (nodeName.equalsIgnoreCase("cmpnntFilenameMapList")) {
            List<F0CmpnntFilenameMap> list = new ListNodeParser<F0CmpnntFilenameMap>(
                    new F0CmpnntFilenameMapNodeParser()).parse(node);
            obj.getCmpnntFilenameMapList().addAll(list);
        }
    }
}
