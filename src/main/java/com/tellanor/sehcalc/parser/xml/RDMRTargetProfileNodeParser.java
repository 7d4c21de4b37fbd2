/*
 * Parses a response wrapping one target profile: a result code, the profile through
 * TargetProfileNodeParser, and an error text. Unknown children are ignored.
 */
package com.tellanor.sehcalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.RDMRTargetProfileConstants;
import com.tellanor.sehc.da.model.shared.RDMRTargetProfileDTO;
import com.tellanor.sehc.da.model.shared.TargetProfileDTO;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RDMRTargetProfileNodeParser 
    implements NodeParser<RDMRTargetProfileDTO>, RDMRTargetProfileConstants {

  @Override
  public RDMRTargetProfileDTO parse(Node rootNode) {
    RDMRTargetProfileDTO result = new RDMRTargetProfileDTO();
    
    // Get sub-nodes of rootNode
    NodeList childNodes = rootNode.getChildNodes();
    for (int i = 0; i < childNodes.getLength(); i++) {
      Node node = childNodes.item(i);
      String nodeName = node.getNodeName();
    
      if (nodeName.equalsIgnoreCase("result")) {
        String value = DomParserUtils.getNodeTextValue(node);
        // The text must exactly match a Result constant name, or valueOf throws
        // IllegalArgumentException. Empty text leaves the result unset.
        if (StringUtils.isNotEmpty(value)) {
          result.setResult(RDMRTargetProfileDTO.Result.valueOf(value));
        }
      } else if (nodeName.equalsIgnoreCase("targetProfile")) {
        TargetProfileNodeParser parser = new TargetProfileNodeParser();
        TargetProfileDTO obj = parser.parse(node);
        result.setTargetProfile(obj);
      } else if (nodeName.equalsIgnoreCase("err")) {
        // The error text is stored as returned, whatever the result code is.
        result.setErr(DomParserUtils.getNodeTextValue(node));
      }
    }

    return result;
  }
}
