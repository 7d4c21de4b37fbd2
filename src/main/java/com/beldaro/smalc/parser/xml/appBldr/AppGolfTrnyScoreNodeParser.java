/*
 * Builds an AppGolfTrnyScoreDTO from the root's children, copying name and division as text and
 * parsing five integer score and ranking fields. Each integer is set only when its text is
 * non-empty, so absent fields keep the DTO defaults. No id is read.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AppGolfTrnyScoreConsts;
import com.beldaro.smob.model.shared.appBldr.AppGolfTrnyScoreDTO;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppGolfTrnyScoreNodeParser implements NodeParser<AppGolfTrnyScoreDTO>, AppGolfTrnyScoreConsts {

    @Override
    public AppGolfTrnyScoreDTO parse(Node rootNode) {
        AppGolfTrnyScoreDTO rslt = new AppGolfTrnyScoreDTO();
        NodeList properties = rootNode.getChildNodes();

        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();

            if (nodeName.equalsIgnoreCase("name")) {
                rslt.setName(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("division")) {
                rslt.setDivision(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("frontScore")) {
                String val = DomParserUtils.getNodeTextValue(node);
                if (StringUtils.isNotEmpty(val)) {
                    // frontScore "36" becomes 36. Non-numeric text such as "E" passes the empty
                    // check but makes parseInt throw, which ends the whole parse.
                    rslt.setFrontScore(Integer.parseInt(val));
                }
            } else if (nodeName.equalsIgnoreCase("backScore")) {
                String val = DomParserUtils.getNodeTextValue(node);
                if (StringUtils.isNotEmpty(val)) {
                    rslt.setBackScore(Integer.parseInt(val));
                }
            } else if (nodeName.equalsIgnoreCase("totalScore")) {
                String val = DomParserUtils.getNodeTextValue(node);
                if (StringUtils.isNotEmpty(val)) {
                    // totalScore is read as sent rather than computed from frontScore and
                    // backScore, so a value of 70 stays 70 even if the two halves sum to something
                    // else.
                    rslt.setTotalScore(Integer.parseInt(val));
                }
            } else if (nodeName.equalsIgnoreCase("trnyScoreToPar")) {
                String val = DomParserUtils.getNodeTextValue(node);
                if (StringUtils.isNotEmpty(val)) {
                    // trnyScoreToPar is parsed as a signed int, so "-3" gives -3, and "+2" gives 2
                    // because parseInt accepts a leading plus sign.
                    rslt.setTrnyScoreToPar(Integer.parseInt(val));
                }
            } else if (nodeName.equalsIgnoreCase("trnyRank")) {
                String val = DomParserUtils.getNodeTextValue(node);
                if (StringUtils.isNotEmpty(val)) {
                    rslt.setTrnyRank(Integer.parseInt(val));
                }
            }
        }
        return rslt;
    }
}
