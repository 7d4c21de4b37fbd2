/*
 * Builds an AdmnAcctMobileFormAccessDTO from an element's direct children, matching tag names
 * case-insensitively and skipping unknown ones. Each recognised value is read as the first child's
 * text, with no null or empty check.
 */
package com.beldaro.cda.android.parser.xml;

import com.beldaro.acord.constants.AdminConstants;
import com.beldaro.acord.model.shared.admin.AdmnAcctMobileFormAccessDTO;
import com.beldaro.acord.model.shared.admin.AdmnAcctMobileFormAccessDtoConstants;
import com.beldaro.alc.parser.NodeParser;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AdmnAcctMobileFormAccessDtoNodeParser implements
    NodeParser<AdmnAcctMobileFormAccessDTO>, AdmnAcctMobileFormAccessDtoConstants {
  @Override
  public AdmnAcctMobileFormAccessDTO parse(Node rootNode) {
    AdmnAcctMobileFormAccessDTO result = new AdmnAcctMobileFormAccessDTO();
    
    NodeList childNodes = rootNode.getChildNodes();
    for (int i = 0; i < childNodes.getLength(); i++) {
      Node node = childNodes.item(i);
      String nodeName = node.getNodeName();
      
      if (nodeName.equalsIgnoreCase("product")) {
        // Enum valueOf needs the text to match a constant name exactly, case and whitespace
        // included, so a lowercase or padded spelling throws IllegalArgumentException.
        result.setProduct(AdminConstants.Product.valueOf(node.getFirstChild().getNodeValue()));
      }
      else if (nodeName.equalsIgnoreCase("tier")) {
        result.setTier(AdminConstants.Tier.valueOf(node.getFirstChild().getNodeValue()));
      }
      else if (nodeName.equalsIgnoreCase("allowRead")) {
        // parseBoolean returns true only for "true" in any case; "yes" or "1" gives false.
        result.setAllowRead(Boolean.parseBoolean(node.getFirstChild().getNodeValue()));
      }
      else if (nodeName.equalsIgnoreCase("allowSubmit")) {
        result.setAllowSubmit(AdmnAcctMobileFormAccessDTO.Access.valueOf(node.getFirstChild().getNodeValue()));
      }
    }
    
    return result;
  }
}
