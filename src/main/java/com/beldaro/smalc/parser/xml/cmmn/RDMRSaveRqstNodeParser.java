/*
 * Builds an RDMRSaveRqstDTO from the child elements named result, id and err, compared without
 * regard to case. Other children are skipped, and a repeated element overwrites the earlier value.
 */
package com.beldaro.smalc.parser.xml.cmmn;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.cmmn.RDMRResult;
import com.beldaro.smob.model.shared.cmmn.RDMRSaveRqstDTO;
import com.beldaro.smob.model.shared.cmmn.RDMRSaveRqstDtoConstants;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RDMRSaveRqstNodeParser implements NodeParser<RDMRSaveRqstDTO>,
        RDMRSaveRqstDtoConstants {

    @Override
    public RDMRSaveRqstDTO parse(Node rootNode) {

        RDMRSaveRqstDTO result = new RDMRSaveRqstDTO();

        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();

            if (nodeName.equalsIgnoreCase("result")) {
                // The text must be a name that RDMRResult.valueOf accepts. Nothing here catches an
                // exception from this conversion, so a failure leaves parse.
                result.setResult(RDMRResult.valueOf(DomParserUtils.getNodeTextValue(node)));

            } else if (nodeName.equalsIgnoreCase("id")) {
                String val = DomParserUtils.getNodeTextValue(node);
                // An empty id element leaves the id unset instead of failing in parseLong.
                if (StringUtils.isNotEmpty(val)) {
                    result.setId(Long.parseLong(val));
                }

            } else if (nodeName.equalsIgnoreCase("err")) {
                result.setErr(DomParserUtils.getNodeTextValue(node));
            }
        }

        return result;
    }
}
