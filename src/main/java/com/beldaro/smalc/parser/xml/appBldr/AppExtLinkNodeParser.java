/*
 * Builds an AppExtLinkDTO from the root's child elements. The id, groupId and orderNum are
 * converted to typed values, and the link text, per-platform URLs and error message are copied as
 * text. Each child is matched case-insensitively against a fixed list of names in one pass, and a
 * later duplicate overwrites an earlier one.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.client.appBldr.AppExtLinkDTO;
import com.beldaro.smob.model.shared.appBldr.AppExtLinkConstants;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppExtLinkNodeParser implements NodeParser<AppExtLinkDTO>, AppExtLinkConstants {

    @Override
    public AppExtLinkDTO parse(Node rootNode) {
        AppExtLinkDTO result = new AppExtLinkDTO();
        NodeList properties = rootNode.getChildNodes();

        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();

            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equalsIgnoreCase("groupId")) {
                String val = DomParserUtils.getNodeTextValue(node);
                // Blank groupId text such as "   " is skipped. A non-blank value is passed
                // untrimmed, so " A" reaches GroupId.valueOf with its leading space.
                if (val != null && !val.trim().equals("")) {
                    result.setGroupId(GroupId.valueOf(val));
                }
            } else if (nodeName.equalsIgnoreCase("orderNum")) {
                String val = DomParserUtils.getNodeTextValue(node);
                if (val != null && !val.trim().equals("")) {
                    // The same guard applies to orderNum: "3" gives 3, while "3.5" or " 3 " passes
                    // the check but makes the Integer constructor throw NumberFormatException.
                    result.setOrderNum(new Integer(val));
                }
            } else if (nodeName.equalsIgnoreCase("webText")) {
                String val = DomParserUtils.getNodeTextValue(node);
                result.setWebText(val);
            } else if (nodeName.equalsIgnoreCase("webUrl")) {
                String val = DomParserUtils.getNodeTextValue(node);
                result.setWebUrl(val);
            } else if (nodeName.equalsIgnoreCase("openInApp")) {
                // openInApp has no empty guard, and Boolean.parseBoolean turns null, empty text or
                // anything but true in any case into false. The flag is therefore always set when
                // the element exists.
                result.setOpenInApp(Boolean.parseBoolean(DomParserUtils.getNodeTextValue(node)));
            } else if (nodeName.equalsIgnoreCase("andrdOnlyUrl")) {
                result.setAndrdOnlyUrl(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("andrdOnlyUrl2")) {
                result.setAndrdOnlyUrl2(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("iosOnlyUrl")) {
                result.setIosOnlyUrl(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("iosOnlyUrl2")) {
                result.setIosOnlyUrl2(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("opnUrlErrMsg")) {
                result.setOpnUrlErrMsg(DomParserUtils.getNodeTextValue(node));
            }
        }
        return result;
    }
}
