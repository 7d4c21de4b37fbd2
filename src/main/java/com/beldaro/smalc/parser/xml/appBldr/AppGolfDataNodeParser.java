/*
 * Builds an AppGolfDataDTO from the root's children. Text fields are copied, and each numeric
 * field is parsed only when its text is non-empty, so missing values keep the DTO defaults. The
 * tee time arrives as epoch milliseconds and is stored twice, once as the raw number and once as a
 * Date.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AppGolfDataConstants;
import com.beldaro.smob.model.shared.appBldr.AppGolfDataDTO;

import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppGolfDataNodeParser implements NodeParser<AppGolfDataDTO>, AppGolfDataConstants
{

    @Override
    public AppGolfDataDTO parse(Node rootNode)
    {
        AppGolfDataDTO result = new AppGolfDataDTO();
        NodeList properties = rootNode.getChildNodes();

        for (int i = 0; i < properties.getLength(); i++)
        {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();

            if (nodeName.equalsIgnoreCase("id"))
            {
                // Unlike the other parsers here, id goes through DomParserUtils.getNodeTextValue.
                // It is parsed with no empty check, so an empty or missing value makes parseLong
                // throw.
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
            } else if (nodeName.equalsIgnoreCase("teeTimeInMillis"))
            {
                String val = DomParserUtils.getNodeTextValue(node);
                if (StringUtils.isNotEmpty(val))
                {
                    Long timeInMillis = Long.parseLong(val);
                    result.setTeeTimeInMillis(timeInMillis);
                    // The Date is built from the same millisecond count, so the two fields stay in
                    // step: "1000" gives 1000L and a Date one second after the epoch.
                    result.setTeeTime(new Date(timeInMillis));
                }
            } else if (nodeName.equalsIgnoreCase("startHole"))
            {
                String val = DomParserUtils.getNodeTextValue(node);
                if (StringUtils.isNotEmpty(val))
                {
                    // Integer.parseInt accepts only an optional sign and digits, so "1" sets 1
                    // while " 1" or "1.0" throws NumberFormatException. The same holds for the
                    // score, par and round fields below.
                    result.setStartHole(Integer.parseInt(val));
                }
            } else if (nodeName.equalsIgnoreCase("name"))
            {
                result.setName(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("division"))
            {
                result.setDivision(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("residence"))
            {
                result.setResidence(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("frontScore"))
            {
                String val = DomParserUtils.getNodeTextValue(node);
                if (StringUtils.isNotEmpty(val))
                {
                    result.setFrontScore(Integer.parseInt(val));
                }
            } else if (nodeName.equalsIgnoreCase("backScore"))
            {
                String val = DomParserUtils.getNodeTextValue(node);
                if (StringUtils.isNotEmpty(val))
                {
                    result.setBackScore(Integer.parseInt(val));
                }
            } else if (nodeName.equalsIgnoreCase("par"))
            {
                String val = DomParserUtils.getNodeTextValue(node);
                if (StringUtils.isNotEmpty(val))
                {
                    // Each numeric field is guarded on its own, so an empty par leaves par at its
                    // default while the other fields are still read.
                    result.setPar(Integer.parseInt(val));
                }
            } else if (nodeName.equalsIgnoreCase("roundNbr"))
            {
                String val = DomParserUtils.getNodeTextValue(node);
                if (StringUtils.isNotEmpty(val))
                {
                    result.setRoundNbr(Integer.parseInt(val));
                }
            }
        }

        return result;
    }
}
