/*
 * Reads an RDMRGenReqDTO from a DOM node by matching each child's element name, ignoring case,
 * against the result and error field names; any other child is skipped.
 */
package com.beldaro.smalc.parser.xml.cmmn;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.cmmn.RDMRGenReqDTO;
import com.beldaro.smob.model.shared.cmmn.RDMRGenReqDtoConstants;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RDMRGenReqNodeParser implements NodeParser<RDMRGenReqDTO>,
        RDMRGenReqDtoConstants {

    @Override
    public RDMRGenReqDTO parse(Node rootNode) {

        RDMRGenReqDTO result = new RDMRGenReqDTO();

        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();

            // When an element repeats, the last one wins; when it is missing, the DTO keeps
            // whatever value it was constructed with.
            if (nodeName.equalsIgnoreCase(FIELD_RESULT)) {
                result.setResult(Result.valueOf(DomParserUtils.getNodeTextValue(node)));

            } else if (nodeName.equalsIgnoreCase(FIELD_ERR)) {
                result.setErr(DomParserUtils.getNodeTextValue(node));
            }
        }

        return result;
    }
}
