/*
 * Turns a DOM element into a PhotoDTO in one pass over its direct children, setting one field per
 * recognized tag.
 */
package com.beldaro.cda.android.parser.xml;

import com.beldaro.acord.model.shared.PhotoDTO;
import com.beldaro.acord.model.shared.PhotoDtoConstants;
import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PhotoNodeParser implements NodeParser<PhotoDTO>,
    PhotoDtoConstants {

  /**
   * Reads the direct children id, mime and uriString, ignoring case. Other nodes are skipped, and
   * a repeated tag replaces the earlier value.
   */
  public PhotoDTO parse(final Node rootNode) {
    // Fields with no matching child keep the values a new PhotoDTO starts with.
    PhotoDTO result = new PhotoDTO();

    NodeList childNodes = rootNode.getChildNodes();
    for (int i = 0; i < childNodes.getLength(); i++) {
      Node node = childNodes.item(i);
      String nodeName = node.getNodeName();

      if (nodeName.equalsIgnoreCase(FIELD_ID)) {
        // The id is the first child's raw text parsed as a long, so "42" gives 42; text that is
        // not a plain number throws NumberFormatException, and an empty element throws
        // NullPointerException.
        result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
      } else if (nodeName.equalsIgnoreCase(FIELD_MIME)) {
        result.setMime(DomParserUtils.getNodeTextValue(node));
      } else if (nodeName.equalsIgnoreCase(FIELD_URI_STRING)) {
        result.setUriString(DomParserUtils.getNodeTextValue(node));
      }
    }

    return result;
  }
}
