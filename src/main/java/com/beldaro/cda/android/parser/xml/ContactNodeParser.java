/*
 * Maps a contact element onto a ContactDTO by scanning its direct children and dispatching on tag
 * names compared case-insensitively. Text fields go through DomParserUtils and the id is parsed as
 * a long. The two address children are handed to AddressNodeParser and stored as nested DTOs.
 * ProfileNodeParser calls this parser for its contact element; unknown children are ignored, and
 * later duplicates replace earlier ones.
 */
package com.beldaro.cda.android.parser.xml;

import com.beldaro.acord.model.shared.AddressDTO;
import com.beldaro.acord.model.shared.ContactDTO;
import com.beldaro.acord.model.shared.ContactDtoConstants;
import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ContactNodeParser implements NodeParser<ContactDTO>,
    ContactDtoConstants {
  
  public ContactDTO parse(final Node rootNode) {        
    ContactDTO result = new ContactDTO();
    
    NodeList childNodes = rootNode.getChildNodes();
    // One instance serves both mailingAddress and mainAddress, because AddressNodeParser.parse
    // keeps no state and returns a new AddressDTO on each call.
    AddressNodeParser addressDomParser = new AddressNodeParser();
    
    for (int i = 0; i < childNodes.getLength(); i++) {
      Node node = childNodes.item(i);
      String nodeName = node.getNodeName();
      
      if (nodeName.equalsIgnoreCase("id")) {
        // An empty id element has no first child and throws NullPointerException here; non-numeric
        // text throws NumberFormatException.
        result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
      } else if(nodeName.equalsIgnoreCase("company")) {
        result.setCompany(DomParserUtils.getNodeTextValue(node));
      } else if(nodeName.equalsIgnoreCase("name")) {
        result.setName(DomParserUtils.getNodeTextValue(node));
      } else if(nodeName.equalsIgnoreCase("mailingAddress")) {
        AddressDTO o = addressDomParser.parse(node);
        result.setMailingAddress(o);
      } else if(nodeName.equalsIgnoreCase("mainAddress")) {
        AddressDTO o = addressDomParser.parse(node);
        result.setMainAddress(o);
      } else if(nodeName.equalsIgnoreCase("email")) {
        result.setEmail(DomParserUtils.getNodeTextValue(node));
      } else if(nodeName.equalsIgnoreCase("website")) {
        result.setWebsite(DomParserUtils.getNodeTextValue(node));
      } else if(nodeName.equalsIgnoreCase("phoneNumber")) {
        result.setPhoneNumber(DomParserUtils.getNodeTextValue(node));
      } else if(nodeName.equalsIgnoreCase("cellNumber")) {
        result.setCellNumber(DomParserUtils.getNodeTextValue(node));
      } else if(nodeName.equalsIgnoreCase("title")) {
        result.setTitle(DomParserUtils.getNodeTextValue(node));
      } else if(nodeName.equalsIgnoreCase("responsibility")) {
        result.setResponsibility(DomParserUtils.getNodeTextValue(node));
      }
    }
    
    return result;
  }
}
