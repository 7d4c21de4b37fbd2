/*
 * Parses a response wrapping one canvass transaction: a result code, the transaction itself
 * through CanvassTransactionNodeParser, and an error text. Unknown children are ignored.
 */
package com.tellanor.sehcalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.CanvassTransactionDTO;
import com.tellanor.sehc.da.model.shared.RDMRCanvassTransactionConstants;
import com.tellanor.sehc.da.model.shared.RDMRCanvassTransactionDTO;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RDMRCanvassTransactionNodeParser 
    implements NodeParser<RDMRCanvassTransactionDTO>, RDMRCanvassTransactionConstants {

  @Override
  public RDMRCanvassTransactionDTO parse(Node rootNode) {
    RDMRCanvassTransactionDTO result = new RDMRCanvassTransactionDTO();
    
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
          result.setResult(RDMRCanvassTransactionDTO.Result.valueOf(value));
        }
      } else if (nodeName.equalsIgnoreCase("canvassTransaction")) {
        // Any exception from the nested parser, such as a bad id, aborts this whole parse.
        CanvassTransactionNodeParser parser = new CanvassTransactionNodeParser();
        CanvassTransactionDTO obj = parser.parse(node);
        result.setCanvassTransaction(obj);
      } else if (nodeName.equalsIgnoreCase("err")) {
        result.setErr(DomParserUtils.getNodeTextValue(node));
      }
    }

    return result;
  }
}
