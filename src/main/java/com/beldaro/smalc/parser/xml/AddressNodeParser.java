/*
 * Builds a database Address model from a DOM address element by scanning its direct children and
 * copying the text of each recognised field element, with names matched without regard to case.
 * Children with other names, such as whitespace text nodes, are skipped, and a field that appears
 * twice keeps its last value.
 */
package com.beldaro.smalc.parser.xml;

import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smalc.db.model.Address;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AddressNodeParser implements NodeParser<Address> {

        @Override
        public Address parse(Node rootNode) {
            Address result = new Address();
            NodeList properties = rootNode.getChildNodes();
            for(int i = 0; i<properties.getLength();i++){
                Node node = properties.item(i);
                String nodeName = node.getNodeName();
                if(nodeName.equalsIgnoreCase("id")){
                    // The id is kept as text here; an empty <id/> element has no first child, so
                    // this call throws NullPointerException.
                    result.setId(node.getFirstChild().getNodeValue());
                }
                else if(nodeName.equalsIgnoreCase("line1")){
                    result.setLine1(node.getFirstChild().getNodeValue());
                }
                else if(nodeName.equalsIgnoreCase("line2")){
                    // Only line2 accepts an empty element, storing "" instead of failing.
                    result.setLine2(node.getFirstChild() == null ? "" : node.getFirstChild().getNodeValue());
                }
                else if(nodeName.equalsIgnoreCase("city")){
                    result.setCity(node.getFirstChild().getNodeValue());
                }
                else if(nodeName.equalsIgnoreCase("state")){
                    result.setState(node.getFirstChild().getNodeValue());
                }
                else if(nodeName.equalsIgnoreCase("zip")){
                    result.setZip(node.getFirstChild().getNodeValue());
                }
            }
            return result;
        }
    }
