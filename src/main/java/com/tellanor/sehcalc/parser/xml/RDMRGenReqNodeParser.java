/*
 * Turns a general-request response node into an RDMRGenReqDTO in a single pass over its direct
 * children, so nested elements are never reached.
 */
package com.tellanor.sehcalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.RDMRGenReqConstants;
import com.tellanor.sehc.da.model.shared.RDMRGenReqDTO;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Result and err are read from child elements matched ignoring case; other elements are ignored.
 */
public class RDMRGenReqNodeParser 
    implements NodeParser<RDMRGenReqDTO>, RDMRGenReqConstants {

  @Override
  public RDMRGenReqDTO parse(Node rootNode) {
    RDMRGenReqDTO result = new RDMRGenReqDTO();
    
    // Get sub-nodes of rootNode
    NodeList childNodes = rootNode.getChildNodes();
    for (int i = 0; i < childNodes.getLength(); i++) {
      Node node = childNodes.item(i);
      String nodeName = node.getNodeName();
    
      if (nodeName.equalsIgnoreCase("result")) {
        String value = DomParserUtils.getNodeTextValue(node);
        // Empty text leaves result null; valueOf is case-sensitive, so text such as "success"
        // throws IllegalArgumentException even though the element name itself matched in any case.
        if (StringUtils.isNotEmpty(value)) {
          result.setResult(RDMRGenReqDTO.Result.valueOf(value));
        }
      } else if (nodeName.equalsIgnoreCase("err")) {
        // A later err element overwrites an earlier one and replaces the constructor's empty
        // default.
        result.setErr(DomParserUtils.getNodeTextValue(node));
      }
    }

    return result;
  }
}
