/*
 * Builds a GeocodeDTO from a DOM geocode element, reading each recognised child by
 * case-insensitive name and parsing the coordinates and distance as doubles. AddressNodeParser2
 * calls it for an address's geocode child.
 */
package com.beldaro.smalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.GeocodeDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GeocodeNodeParser implements NodeParser<GeocodeDTO>{
    @Override
    public GeocodeDTO parse(Node rootNode) {
		GeocodeDTO r = new GeocodeDTO();
		Node node = null;

        NodeList properties = rootNode.getChildNodes();
        for(int i = 0; i<properties.getLength();i++){
        	node = properties.item(i);
        	String nodeName = node.getNodeName();
			if(nodeName.equalsIgnoreCase("id")){
				r.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
			}
			else if(nodeName.equalsIgnoreCase("addr")){
				r.setAddr(DomParserUtils.getNodeTextValue(node));
			}
			else if(nodeName.equalsIgnoreCase("lat")){
				// Text such as "40.5" gives 40.5; non-numeric text throws NumberFormatException
				// and aborts the whole parse.
				r.setLat(Double.parseDouble(DomParserUtils.getNodeTextValue(node)));
			}
			else if(nodeName.equalsIgnoreCase("lng")){
				r.setLng(Double.parseDouble(DomParserUtils.getNodeTextValue(node)));
			}
			else if(nodeName.equalsIgnoreCase("precision")){
				// Precision is raw first-child text, so an empty precision element throws
				// NullPointerException.
				r.setPrecision(node.getFirstChild().getNodeValue());
			}
			else if(nodeName.equalsIgnoreCase("dist")){
				String val = DomParserUtils.getNodeTextValue(node);
				r.setDist(Double.parseDouble(val));
			}
		}

        return r;
    }
}
