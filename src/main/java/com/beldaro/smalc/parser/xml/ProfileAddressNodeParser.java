/*
 * Builds a ProfileAddressDTO from a DOM element holding an id, an address type and a nested
 * address, which AddressNodeParser2 parses. ProfileNodeParser calls it for each child of
 * profileAddresses.
 */
package com.beldaro.smalc.parser.xml;

import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.client.AddressDTO;
import com.beldaro.smob.model.client.ProfileAddressDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProfileAddressNodeParser implements NodeParser<ProfileAddressDTO>{

	@Override
	public ProfileAddressDTO parse(Node rootNode) {
		ProfileAddressDTO result = new ProfileAddressDTO();
		NodeList properties = rootNode.getChildNodes();
		for(int i = 0; i<properties.getLength();i++){
			Node node = properties.item(i);
			String nodeName = node.getNodeName();
			if(nodeName.equalsIgnoreCase("id")){
				result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
			}
			else if(nodeName.equalsIgnoreCase("addrType")){
				// addrType is raw first-child text, so an empty addrType element throws
				// NullPointerException.
				result.setAddrType(node.getFirstChild().getNodeValue());
			}
			else if(nodeName.equalsIgnoreCase("address")){
				AddressNodeParser2 parser = new AddressNodeParser2();
				AddressDTO address = parser.parse(node);
				result.setAddress(address);
			}

		}
		return result;
	}
}
