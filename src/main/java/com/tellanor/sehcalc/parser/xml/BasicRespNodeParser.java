/*
 * Parses a generic response envelope into BasicRespDTO: a result code, a list of error strings and
 * a payload. The payload is read by whatever NodeParser was injected, so one class serves
 * envelopes with any payload type.
 */
package com.tellanor.sehcalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.alc.parser.StringNodeParser;
import com.tellanor.sehc.da.model.shared.BasicRespConstants;
import com.tellanor.sehc.da.model.shared.BasicRespDTO;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BasicRespNodeParser 
    implements NodeParser<BasicRespDTO>, BasicRespConstants {
  /**
   * Must be non-null before parse() meets a data element, or the call fails with
   * NullPointerException; it can be swapped through the setter.
   */
  private NodeParser<?> dataParser;
  
  public BasicRespNodeParser(NodeParser<?> dataParser) {
    this.dataParser = dataParser;
  }
  
  @Override
  public BasicRespDTO parse(Node rootNode) {
    BasicRespDTO result = new BasicRespDTO();
    
    // Get sub-nodes of rootNode
    NodeList childNodes = rootNode.getChildNodes();
    for (int i = 0; i < childNodes.getLength(); i++) {
      Node node = childNodes.item(i);
      String nodeName = node.getNodeName();
      
      if (nodeName.equalsIgnoreCase("data")) {
        // The payload's type is lost here and stored as Object, so callers cast it to the type
        // their dataParser produces.
        Object obj = dataParser.parse(node);
        
        result.setData(obj);
      } else if (nodeName.equalsIgnoreCase("errs")) {
        // Each child of errs is read as one string, in document order.
        ListNodeParser<String> parser = new ListNodeParser<String>(new StringNodeParser());
        result.setErrs(parser.parse(node));
      } else if (nodeName.equalsIgnoreCase("rslt")) {
        String value = DomParserUtils.getNodeTextValue(node);
        // The text must match a Rslt constant's name exactly, including case, or valueOf throws
        // IllegalArgumentException. Empty text explicitly stores null.
        if (StringUtils.isNotEmpty(value)) {
          result.setRslt(BasicRespDTO.Rslt.valueOf(value));
        } else {
          result.setRslt(null);
        }
      }
    }
    
    return result;
  }

  public NodeParser<?> getDataParser() {
    return dataParser;
  }

  public void setDataParser(NodeParser<?> dataParser) {
    this.dataParser = dataParser;
  }
}
