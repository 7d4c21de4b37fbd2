/*
 * Builds an AppTxtMsgActionDTO from a node's id, itemName, phoneNumber and txtMsgBody children;
 * AppTxtMsgActionCollectionNodeParser calls it once per AppTxtMsgAction element.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.client.appBldr.AppTxtMsgActionDTO;
import com.beldaro.smob.model.shared.appBldr.AppTxtMsgActionConstants;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppTxtMsgActionNodeParser implements NodeParser<AppTxtMsgActionDTO>, AppTxtMsgActionConstants{
    @Override
    public AppTxtMsgActionDTO parse(Node rootNode) {
        AppTxtMsgActionDTO result = new AppTxtMsgActionDTO();
        NodeList properties = rootNode.getChildNodes();
        // Element names match case-insensitively; text nodes and unknown elements fall through,
        // and a repeated element wins over an earlier one.
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                // A missing first child (<id/>) throws NullPointerException; "12a" throws
                // NumberFormatException.
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if(nodeName.equalsIgnoreCase("itemName")) {
                String txt = DomParserUtils.getNodeTextValue(node);
                result.setItemName(txt);
            } else if(nodeName.equalsIgnoreCase("phoneNumber")) {
                String txt = DomParserUtils.getNodeTextValue(node);
                // The phone number stays a string, so leading zeros or a plus sign are kept as
                // written.
                result.setPhoneNumber(txt);
            } else if(nodeName.equalsIgnoreCase("txtMsgBody")) {
                String txt = DomParserUtils.getNodeTextValue(node);
                result.setTxtMsgBody(txt);
            }
        }//end of for        
        return result;
    }//end of parse
}
