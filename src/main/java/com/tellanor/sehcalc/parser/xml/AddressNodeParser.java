/*
 * Builds an AddressDTO from the direct child elements of an address node. Names are matched
 * case-insensitively, and any other child is ignored, including whitespace text nodes named
 * "#text". A field whose element is absent keeps the DTO's default value. If an element appears
 * twice, the later one wins.
 */
package com.tellanor.sehcalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.AddressConstants;
import com.tellanor.sehc.da.model.shared.AddressDTO;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AddressNodeParser
    implements NodeParser<AddressDTO>, AddressConstants {

  @Override
  public AddressDTO parse(Node rootNode) {
    AddressDTO result = new AddressDTO();
    
    // Get sub-nodes of rootNode
    NodeList childNodes = rootNode.getChildNodes();
    for (int i = 0; i < childNodes.getLength(); i++) {
      Node node = childNodes.item(i);
      String nodeName = node.getNodeName();
      
      if (nodeName.equalsIgnoreCase("id")) {
        // id is required. Empty, missing or non-numeric text makes Long.parseLong throw
        // NumberFormatException, which aborts the whole address.
        result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
      } else if (nodeName.equalsIgnoreCase("line1")) {
        result.setLine1(DomParserUtils.getNodeTextValue(node));
      } else if (nodeName.equalsIgnoreCase("streetNbr")) {
        String value = DomParserUtils.getNodeTextValue(node);
        // streetNbr is optional, so an empty element such as <streetNbr/> is skipped. Non-numeric
        // text such as "12A" still throws NumberFormatException.
        if (StringUtils.isNotEmpty(value)) {
          result.setStreetNbr(Integer.parseInt(value));
        }
      } else if (nodeName.equalsIgnoreCase("route")) {
        result.setRoute(DomParserUtils.getNodeTextValue(node));
      } else if (nodeName.equalsIgnoreCase("line2")) {
        result.setLine2(DomParserUtils.getNodeTextValue(node));
      } else if (nodeName.equalsIgnoreCase("city")) {
        result.setCity(DomParserUtils.getNodeTextValue(node));
      } else if (nodeName.equalsIgnoreCase("county")) {
        result.setCounty(DomParserUtils.getNodeTextValue(node));
      } else if (nodeName.equalsIgnoreCase("state")) {
        result.setState(DomParserUtils.getNodeTextValue(node));
      } else if (nodeName.equalsIgnoreCase("zip")) {
        result.setZip(DomParserUtils.getNodeTextValue(node));
      }
    }
    
    return result;
  }
}
