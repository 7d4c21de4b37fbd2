/*
 * Builds a LoginResult from the children of a login response element. userId and userStatus are
 * optional, while userName and pwde are stored as the text they hold. Unknown children are
 * ignored.
 */
package com.tellanor.sehcalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.LoginResult;
import com.tellanor.sehc.da.model.shared.UserStatus;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class LoginResultNodeParser 
    implements NodeParser<LoginResult> {
  
  @Override
  public LoginResult parse(Node rootNode) {
    LoginResult result = new LoginResult();
    
    // Get sub-nodes of rootNode
    NodeList childNodes = rootNode.getChildNodes();
    for (int i = 0; i < childNodes.getLength(); i++) {
      Node node = childNodes.item(i);
      String nodeName = node.getNodeName();
      
      if (nodeName.equalsIgnoreCase("userId")) {
        String value = DomParserUtils.getNodeTextValue(node);
        // Empty text leaves userId unset instead of failing. Non-numeric text still throws
        // NumberFormatException.
        if (StringUtils.isNotEmpty(value)) {
          result.setUserId(Long.parseLong(value));
        }
      } else if (nodeName.equalsIgnoreCase("userName")) {
        result.setUserName(DomParserUtils.getNodeTextValue(node));
      } else if (nodeName.equalsIgnoreCase("pwde")) {
        result.setPwde(DomParserUtils.getNodeTextValue(node));
      } else if (nodeName.equalsIgnoreCase("userStatus")) {
        String value = DomParserUtils.getNodeTextValue(node);
        // The text must exactly match a UserStatus constant name, or valueOf throws
        // IllegalArgumentException.
        if (StringUtils.isNotEmpty(value)) {
          result.setUserStatus(UserStatus.valueOf(value));
        }
      }
    }
    
    return result;
  }
}
