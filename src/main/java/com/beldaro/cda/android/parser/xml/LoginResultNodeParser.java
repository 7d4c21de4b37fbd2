/*
 * Fills a LoginResult from the direct children of the document element passed in by
 * LoginResultXmlParser, matching tag names case-insensitively. All four values come from each
 * element's first child text without a null check, so an empty recognised element throws
 * NullPointerException.
 */
package com.beldaro.cda.android.parser.xml;

import com.beldaro.acord.model.shared.AccountStatus;
import com.beldaro.acord.model.shared.LoginResult;
import com.beldaro.alc.parser.NodeParser;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class LoginResultNodeParser implements NodeParser<LoginResult> {
  public LoginResult parse(final Node rootNode) {
    LoginResult result = new LoginResult();

    NodeList childNodes = rootNode.getChildNodes();
    for (int i = 0; i < childNodes.getLength(); i++) {
      Node node = childNodes.item(i);
      String nodeName = node.getNodeName();
      
      if(nodeName.equalsIgnoreCase("userName")) {
        result.setUserName(node.getFirstChild().getNodeValue());
      } else if(nodeName.equalsIgnoreCase("pwde")) {
        result.setPwde(node.getFirstChild().getNodeValue());
      } else if(nodeName.equalsIgnoreCase("accountId")) {
        result.setAccountId(node.getFirstChild().getNodeValue());
      } else if(nodeName.equalsIgnoreCase("accountStatus")) {
        // The status text must equal an AccountStatus constant name exactly, or valueOf throws
        // IllegalArgumentException.
        result.setAccountStatus(AccountStatus.valueOf(node.getFirstChild().getNodeValue()));
      }
    }
    
    return result;
  }
}
