/*
 * Reads a file metadata element into a FileMetadataDTO. It walks the direct children once, matches
 * id, name, type and iconUrl case-insensitively, and skips anything else.
 */
package com.beldaro.cda.android.parser.xml;

import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.acord.model.shared.FileMetadataDtoConstants;
import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FileMetadataNodeParser implements NodeParser<FileMetadataDTO>,
    FileMetadataDtoConstants {
  
  public FileMetadataDTO parse(final Node rootNode) {
    FileMetadataDTO result = new FileMetadataDTO();
    
    NodeList childNodes = rootNode.getChildNodes();
    for (int i = 0; i < childNodes.getLength(); i++) {
      Node node = childNodes.item(i);
      String nodeName = node.getNodeName();
      
      if(nodeName.equalsIgnoreCase("id")) {
        // The id comes from the first child's raw text, so that text must be present and a valid
        // long; "42" gives 42L. Otherwise NullPointerException or NumberFormatException escapes.
        result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
      } else if(nodeName.equalsIgnoreCase("name")) {
        result.setName(DomParserUtils.getNodeTextValue(node));
      } else if(nodeName.equalsIgnoreCase("type")) {
        result.setType(DomParserUtils.getNodeTextValue(node));
      } else if(nodeName.equalsIgnoreCase("iconUrl")) {
        result.setIconUrl(DomParserUtils.getNodeTextValue(node));
      }
    }

    return result;
  }

}
