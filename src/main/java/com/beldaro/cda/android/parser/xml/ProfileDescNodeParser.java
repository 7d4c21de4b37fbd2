/*
 * Turns a DOM element into a ProfileDescDTO by reading its direct children once, taking id as a
 * long and description as text.
 */
package com.beldaro.cda.android.parser.xml;

import com.beldaro.acord.model.shared.ProfileDescDTO;
import com.beldaro.acord.model.shared.ProfileDescDtoConstants;
import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProfileDescNodeParser implements NodeParser<ProfileDescDTO>,
    ProfileDescDtoConstants {

  /**
   * Reads the direct children id and description, ignoring case. The back link to the profile is
   * left to the caller.
   */
  public ProfileDescDTO parse(final Node rootNode) {
    ProfileDescDTO result = new ProfileDescDTO();

    NodeList childNodes = rootNode.getChildNodes();
    for (int i = 0; i < childNodes.getLength(); i++) {
      Node node = childNodes.item(i);
      String nodeName = node.getNodeName();

      if (nodeName.equalsIgnoreCase(FIELD_ID)) {
        // Unlike the description, which goes through getNodeTextValue, the id takes the first
        // child's raw value, so an empty id element throws NullPointerException and non-numeric
        // text throws NumberFormatException.
        result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
      } else if (nodeName.equalsIgnoreCase(FIELD_DESCR)) {
        result.setDescription(DomParserUtils.getNodeTextValue(node));
      }
    }

    return result;
  }
}
