/*
 * Builds a CanvassBlockDTO from its child elements, including a list of target associations and a
 * nested form. Each association is linked back to the block, so the resulting objects reference
 * each other in both directions. Unknown children are ignored.
 */
package com.tellanor.sehcalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.CanvassBlockConstants;
import com.tellanor.sehc.da.model.shared.CanvassBlockDTO;
import com.tellanor.sehc.da.model.shared.CanvassBlockTargetAssocDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;
import com.tellanor.sehcalc.parser.xml.f0.F0FormNodeParser;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CanvassBlockNodeParser
    implements NodeParser<CanvassBlockDTO>, CanvassBlockConstants {

  @Override
  public CanvassBlockDTO parse(Node rootNode) {
    CanvassBlockDTO result = new CanvassBlockDTO();
    
    // Get sub-nodes of rootNode
    NodeList childNodes = rootNode.getChildNodes();
    for (int i = 0; i < childNodes.getLength(); i++) {
      Node node = childNodes.item(i);
      String nodeName = node.getNodeName();
      
      if (nodeName.equalsIgnoreCase("id")) {
        // id is required, and an empty or non-numeric value throws NumberFormatException.
        result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
      } else if (nodeName.equalsIgnoreCase("name")) {
        result.setName(DomParserUtils.getNodeTextValue(node));
      } else if (nodeName.equalsIgnoreCase("locked")) {
        String value = DomParserUtils.getNodeTextValue(node);
        // locked is optional. Boolean.parseBoolean yields true only for "true" in any case, and
        // any other non-empty text gives false.
        if (StringUtils.isNotEmpty(value)) {
          result.setLocked(Boolean.parseBoolean(value));
        }
      } else if (nodeName.equalsIgnoreCase("canvassBlockTargetAssocs")) {
        List<CanvassBlockTargetAssocDTO> objs = new 
            ListNodeParser<CanvassBlockTargetAssocDTO>(new CanvassBlockTargetAssocNodeParser()).parse(node);
            
        // The back-reference is set before the items join the block, so every association points
        // to the block that holds it.
        for (CanvassBlockTargetAssocDTO obj : objs) {
          obj.setCanvassBlock(result);
        }
        // Appends to the DTO's existing collection rather than replacing it. Two
        // canvassBlockTargetAssocs elements therefore accumulate, and the getter must return a
        // non-null collection.
        result.getCanvassBlockTargetAssocs().addAll(objs);
      } else if (nodeName.equalsIgnoreCase("form")) {
        F0FormNodeParser parser = new F0FormNodeParser();
        F0FormDTO obj = parser.parse(node);
        result.setForm(obj);
      } else if (nodeName.equalsIgnoreCase("compl")) {
        // Not guarded for empty text; empty or missing text parses to false.
        result.setCompl(Boolean.parseBoolean(DomParserUtils.getNodeTextValue(node)));
      }
    }
    
    return result;
  }
}
