/*
 * Builds a ProfileEmailDTO from a DOM element with a numeric id, an email address and an email
 * type; ProfileNodeParser calls it for each child of profileEmails.
 */
package com.beldaro.smalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.client.ProfileEmailDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProfileEmailNodeParser implements NodeParser<ProfileEmailDTO>{
	
	@Override
	public ProfileEmailDTO parse(Node rootNode) {
		ProfileEmailDTO result = new ProfileEmailDTO();
		NodeList properties = rootNode.getChildNodes();
		for(int i = 0; i<properties.getLength();i++){
			Node node = properties.item(i);
			String nodeName = node.getNodeName();
			if(nodeName.equalsIgnoreCase("id")){
				result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
			}
			else if(nodeName.equalsIgnoreCase("email")){
				result.setEmail(DomParserUtils.getNodeTextValue(node));
			}
			else if(nodeName.equalsIgnoreCase("emailType")){
				// Unlike the address, the type is raw first-child text, so an empty emailType
				// element throws NullPointerException.
				result.setEmailType(node.getFirstChild().getNodeValue());
			}
		}
		return result;
	}
}
