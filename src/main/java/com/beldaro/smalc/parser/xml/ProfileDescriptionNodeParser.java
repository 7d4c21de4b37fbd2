/*
 * Builds a ProfileDescriptionDTO from a DOM element, taking a numeric id, a description and a main
 * flag; ProfileNodeParser calls it for each child of profileDescriptions.
 */
package com.beldaro.smalc.parser.xml;

import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.client.ProfileDescriptionDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProfileDescriptionNodeParser implements NodeParser<ProfileDescriptionDTO>{
	
	@Override
	public ProfileDescriptionDTO parse(Node rootNode) {
		ProfileDescriptionDTO result = new ProfileDescriptionDTO();
		NodeList properties = rootNode.getChildNodes();
		for(int i = 0; i<properties.getLength();i++){
			Node node = properties.item(i);
			String nodeName = node.getNodeName();
			if(nodeName.equalsIgnoreCase("id")){
				result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
			}
			else if(nodeName.equalsIgnoreCase("description")){
                // The description is built by Transformer from the element's child nodes.
                result.setDescription(new Transformer().appendChildNodeValues(node));
			}
            else if(nodeName.equalsIgnoreCase("main")){
				// parseBoolean gives true only for "true" in any case; other text such as "1" or
				// "yes" gives false.
				result.setMain(Boolean.parseBoolean(node.getFirstChild().getNodeValue()));
			}

		}
		return result;
	}
}
