/*
 * Builds a CanvassTransactionDTO from its child elements. The user, target profile and form
 * response are delegated to their own node parsers, and scalar fields are converted in place.
 * Unknown children are ignored.
 */
package com.tellanor.sehcalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.CanvassTransactionConstants;
import com.tellanor.sehc.da.model.shared.CanvassTransactionDTO;
import com.tellanor.sehc.da.model.shared.CanvassType;
import com.tellanor.sehc.da.model.shared.TargetProfileDTO;
import com.tellanor.sehc.da.model.shared.UserDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormRespDTO;
import com.tellanor.sehcalc.model.helper.CalendarHelper;
import com.tellanor.sehcalc.parser.xml.f0.F0FormRespNodeParser;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CanvassTransactionNodeParser 
    implements NodeParser<CanvassTransactionDTO>, CanvassTransactionConstants {

  @Override
  public CanvassTransactionDTO parse(Node rootNode) {
    CanvassTransactionDTO result = new CanvassTransactionDTO();
    
    // Get sub-nodes of rootNode
    NodeList childNodes = rootNode.getChildNodes();
    for (int i = 0; i < childNodes.getLength(); i++) {
      Node node = childNodes.item(i);
      String nodeName = node.getNodeName();
      
      if (nodeName.equalsIgnoreCase("id")) {
        // id is required, and an empty or non-numeric value throws NumberFormatException.
        result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
      } else if (nodeName.equalsIgnoreCase("user")) {
        UserNodeParser parser = new UserNodeParser();
        UserDTO obj = parser.parse(node);
        result.setUser(obj);
      } else if (nodeName.equalsIgnoreCase("targetProfile")) {
        TargetProfileNodeParser parser = new TargetProfileNodeParser();
        TargetProfileDTO obj = parser.parse(node);
        result.setTargetProfile(obj);
      } else if (nodeName.equalsIgnoreCase("type")) {
        // The type text must exactly match a CanvassType constant name, or
        // IllegalArgumentException is thrown. Empty text leaves the type unset.
        String val = DomParserUtils.getNodeTextValue(node);
        if (StringUtils.isNotEmpty(val)) {
          result.setType(CanvassType.valueOf(val));
        }
      } else if (nodeName.equalsIgnoreCase("occurrenceDateCalTimeInMillis")) {
        String val = DomParserUtils.getNodeTextValue(node);
        if (StringUtils.isNotEmpty(val)) {
          // The value is stored twice: as the raw long and as a Date built through
          // CalendarHelper.toCal. For example, text "1500" keeps 1500 as-is and passes the same
          // 1500 to toCal.
          long timeInMillis = Long.parseLong(val);
          
          result.setOccurrenceDate(CalendarHelper.toCal(timeInMillis).getTime());
          result.setOccurrenceDateCalTimeInMillis(timeInMillis);
        }
      } else if (nodeName.equalsIgnoreCase("aid")) {
        // aid is unguarded like id, so empty text throws NumberFormatException.
        result.setAid(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
      } else if (nodeName.equalsIgnoreCase("formResp")) {
        F0FormRespNodeParser parser = new F0FormRespNodeParser();
        F0FormRespDTO obj = parser.parse(node);
        result.setFormResp(obj);
      }
    }
    
    return result;
  }
}
