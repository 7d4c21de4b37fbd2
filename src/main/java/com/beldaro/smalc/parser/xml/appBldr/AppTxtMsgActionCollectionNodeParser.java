package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.client.appBldr.AppTxtMsgActionDTO;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Makes one DTO for each AppTxtMsgAction child, in document order. Returns an empty list, never
 * null, when no child matches.
 */
public class AppTxtMsgActionCollectionNodeParser implements NodeParser<List<AppTxtMsgActionDTO>>{
    @Override
    public List<AppTxtMsgActionDTO> parse(Node rootNode) {
        List<AppTxtMsgActionDTO> models = new ArrayList<AppTxtMsgActionDTO>();        
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            // This tag match is exact and case-sensitive, while the field tags inside each action
            // match in any case.
            if (node.getNodeName().equals("AppTxtMsgAction")) {
                models.add(new AppTxtMsgActionNodeParser().parse(node));
            }//end of outer if to check if node's name equals "AppTxtMsgAction"
        }//end of for loop to iterate over each node child of rootNode
        return models;
        
    }//end of parse
}
