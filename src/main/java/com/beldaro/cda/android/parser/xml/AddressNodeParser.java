/*
 * Turns an address element into an AddressDTO by walking its direct children once and matching
 * each tag name case-insensitively against the known fields. Children with other names, including
 * whitespace text nodes, are ignored, and a repeated tag overwrites the earlier value.
 * ContactNodeParser uses this parser for both its mailing and main address elements.
 */
package com.beldaro.cda.android.parser.xml;

import com.beldaro.acord.model.shared.AddressDTO;
import com.beldaro.acord.model.shared.AddressDtoConstants;
import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AddressNodeParser implements NodeParser<AddressDTO>,
    AddressDtoConstants {

  public AddressDTO parse(final Node rootNode) {
    AddressDTO result = new AddressDTO();

    NodeList childNodes = rootNode.getChildNodes();
    for (int i = 0; i < childNodes.getLength(); i++) {
      Node node = childNodes.item(i);
      String nodeName = node.getNodeName();

      if (nodeName.equalsIgnoreCase("id")) {
        // Unlike addressLine1Number, the id has no empty check. An empty element has no first
        // child, and non-numeric text makes Long.parseLong throw NumberFormatException.
        result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
      } else if (nodeName.equalsIgnoreCase("addressLine1")) {
        result.setAddressLine1(DomParserUtils.getNodeTextValue(node));
      } else if (nodeName.equalsIgnoreCase("addressLine1Number")) {
        String valStr = node.getFirstChild() == null ? null : node.getFirstChild().getNodeValue();
        // Missing or empty text leaves the number unset instead of failing; text "12" becomes 12.
        if (valStr != null && valStr.length() > 0) {
          result.setAddressLine1Number(Integer.parseInt(valStr));
        }
      }
      else if (nodeName.equalsIgnoreCase("addressLine1Name")) {
        result.setAddressLine1Name(DomParserUtils.getNodeTextValue(node));
      } else if (nodeName.equalsIgnoreCase("addressLine2")) {
        result.setAddressLine2(DomParserUtils.getNodeTextValue(node));
      } else if (nodeName.equalsIgnoreCase("city")) {
        result.setCity(DomParserUtils.getNodeTextValue(node));
      } else if (nodeName.equalsIgnoreCase("state")) {
        result.setState(DomParserUtils.getNodeTextValue(node));
      } else if (nodeName.equalsIgnoreCase("zip")) {
        result.setZip(DomParserUtils.getNodeTextValue(node));
      } else if (nodeName.equalsIgnoreCase("country")) {
        result.setCountry(DomParserUtils.getNodeTextValue(node));
      }
    }

    return result;
  }
}
