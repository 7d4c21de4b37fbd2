/*
 * Walks the direct children of one association node and fills a new CanvassBlockTargetAssocDTO.
 * The targetProfile subtree is handed to a fresh TargetProfileNodeParser.
 */
package com.tellanor.sehcalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.CanvassBlockTargetAssocConstants;
import com.tellanor.sehc.da.model.shared.CanvassBlockTargetAssocDTO;
import com.tellanor.sehc.da.model.shared.TargetProfileDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Id and targetProfile are read from child elements matched ignoring case; other elements are
 * ignored. The owning block is set by CanvassBlockNodeParser.
 */
public class CanvassBlockTargetAssocNodeParser
    implements NodeParser<CanvassBlockTargetAssocDTO>, CanvassBlockTargetAssocConstants {

  @Override
  public CanvassBlockTargetAssocDTO parse(Node rootNode) {
    CanvassBlockTargetAssocDTO result = new CanvassBlockTargetAssocDTO();
    
    // Get sub-nodes of rootNode
    NodeList childNodes = rootNode.getChildNodes();
    // Only direct children are scanned. DOM text and whitespace nodes are named #text, so they
    // match neither branch.
    for (int i = 0; i < childNodes.getLength(); i++) {
      Node node = childNodes.item(i);
      String nodeName = node.getNodeName();
      
      if (nodeName.equalsIgnoreCase("id")) {
        // Long.parseLong throws NumberFormatException on text that is not a plain number, and that
        // ends the whole parse.
        result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
      } else if (nodeName.equalsIgnoreCase("targetProfile")) {
        // A new parser is built for each matching element. If an element repeats, the last one
        // wins, because setTargetProfile (like setId) overwrites the earlier value.
        TargetProfileNodeParser parser = new TargetProfileNodeParser();
        TargetProfileDTO obj = parser.parse(node);
        result.setTargetProfile(obj);
      }
    }
    
    // Any field whose element was absent keeps the value the constructor gave it.
    return result;
  }
}
