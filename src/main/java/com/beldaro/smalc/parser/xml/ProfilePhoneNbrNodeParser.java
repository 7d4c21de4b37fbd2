/*
 * Builds a ProfilePhoneNbrDTO from a DOM phone element, reading a numeric id, the number, its two
 * type fields and a text-message flag; ProfileNodeParser calls it for each child of
 * profilePhoneNbrs.
 */
package com.beldaro.smalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.client.ProfilePhoneNbrDTO;
import com.beldaro.smob.model.shared.prfl.PrflPhnConsts;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProfilePhoneNbrNodeParser implements NodeParser<ProfilePhoneNbrDTO>, PrflPhnConsts{
	
	@Override
	public ProfilePhoneNbrDTO parse(Node rootNode) {
		ProfilePhoneNbrDTO r = new ProfilePhoneNbrDTO();
		NodeList properties = rootNode.getChildNodes();
		for(int i = 0; i<properties.getLength();i++){
			Node node = properties.item(i);
			String nodeName = node.getNodeName();
			
			if(nodeName.equalsIgnoreCase("id")){
				r.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
			}
			else if(nodeName.equalsIgnoreCase("phoneNbr")){
				r.setPhoneNbr(DomParserUtils.getNodeTextValue(node));
			}
			else if(nodeName.equalsIgnoreCase("phoneNbrType")){
				r.setPhoneNbrType(DomParserUtils.getNodeTextValue(node));
			}	
			else if(nodeName.equalsIgnoreCase("type")){
				r.setType(DomParserUtils.getNodeTextValue(node));
			}
			else if(nodeName.equals("enblTxtMsg")){
				// parseBoolean treats any text other than "true", in any case, as false.
				r.setEnblTxtMsg(Boolean.parseBoolean(DomParserUtils.getNodeTextValue(node)));
			}
		}	
		return r;
	}
}
