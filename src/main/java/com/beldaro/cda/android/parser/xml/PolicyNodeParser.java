/*
 * Turns a DOM element into a PolicyDTO in one pass over its direct children, setting number and
 * type as text and id as a long.
 */
package com.beldaro.cda.android.parser.xml;

import com.beldaro.acord.model.shared.PolicyDTO;
import com.beldaro.acord.model.shared.PolicyDtoConstants;
import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PolicyNodeParser implements NodeParser<PolicyDTO>,
    PolicyDtoConstants {

  /**
   * Reads the direct children id, number and type, ignoring case. Other nodes are skipped, and a
   * repeated tag replaces the earlier value.
   */
  public PolicyDTO parse(final Node rootNode) {
    // Fields without a matching child keep the new PolicyDTO's initial values.
    PolicyDTO result = new PolicyDTO();

    NodeList childNodes = rootNode.getChildNodes();
    for (int i = 0; i < childNodes.getLength(); i++) {
      Node node = childNodes.item(i);
      String nodeName = node.getNodeName();

      if (nodeName.equalsIgnoreCase(FIELD_ID)) {
        // The id is parsed from the first child's raw value, so "7" gives 7; an empty element
        // throws NullPointerException and non-numeric text throws NumberFormatException.
        result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
      } else if (nodeName.equalsIgnoreCase(FIELD_NUMBER)) {
        result.setNumber(DomParserUtils.getNodeTextValue(node));
      } else if (nodeName.equalsIgnoreCase(FIELD_TYPE)) {
        result.setType(DomParserUtils.getNodeTextValue(node));
      }
    }

    return result;
  }
}
