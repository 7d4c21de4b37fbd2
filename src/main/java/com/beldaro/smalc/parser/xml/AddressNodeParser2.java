/*
 * Builds an AddressDTO from a DOM address element, copying each recognised child by
 * case-insensitive name and handing a nested geocode element to GeocodeNodeParser. Unlike
 * AddressNodeParser, text fields are read through DomParserUtils.getNodeTextValue and the id is
 * numeric. ProfileAddressNodeParser uses this class for its address child.
 */
package com.beldaro.smalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.client.AddressDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AddressNodeParser2 implements NodeParser<AddressDTO> {

    @Override
    public AddressDTO parse(Node rootNode) {
        AddressDTO r = new AddressDTO();
        NodeList properties = rootNode.getChildNodes();
        for(int i = 0; i<properties.getLength();i++){
            Node node = properties.item(i);
            String nodeName = node.getNodeName();

            if(nodeName.equalsIgnoreCase("id")){
                // The id text must be a decimal long, so "42" gives 42L; other text throws
                // NumberFormatException, and an empty element has no first child to read.
                r.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            }
            else if(nodeName.equalsIgnoreCase("line1")){
                String val = DomParserUtils.getNodeTextValue(node);
                r.setLine1(val);
            }
            else if(nodeName.equalsIgnoreCase("line2")){
                String val = DomParserUtils.getNodeTextValue(node);
                r.setLine2(val);
            }
            else if(nodeName.equalsIgnoreCase("city")){
                r.setCity(DomParserUtils.getNodeTextValue(node));
            }
            else if(nodeName.equalsIgnoreCase("state")){
                r.setState(DomParserUtils.getNodeTextValue(node));
            }
            else if(nodeName.equalsIgnoreCase("zip")){
                r.setZip(DomParserUtils.getNodeTextValue(node));
            }
            else if(nodeName.equalsIgnoreCase("geocode")){
                // The geocode subtree gets its own parser, which reads that element's children.
                r.setGeocode(new GeocodeNodeParser().parse(node));
            }
        }
        return r;
    }

   }
