/*
 * Turns a DOM element into an EmailDeliveryRqstResult in one pass over its direct children,
 * setting a field for each recognized tag name.
 */
package com.beldaro.cda.android.parser.xml;

import com.beldaro.acord.model.shared.EmailDeliveryRqstResult;
import com.beldaro.acord.model.shared.EmailDeliveryRqstResultConstants;
import com.beldaro.acord.model.shared.EmailDeliveryStatus;
import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EmailDeliveryRqstResultNodeParser implements NodeParser<EmailDeliveryRqstResult>,
    EmailDeliveryRqstResultConstants {

  /**
   * Reads the direct children emailDeliveryStatus, explanation and verboseReport, ignoring case.
   * The status text must be an EmailDeliveryStatus name exactly, or valueOf throws.
   */
  public EmailDeliveryRqstResult parse(final Node rootNode) {
    EmailDeliveryRqstResult result = new EmailDeliveryRqstResult();

    NodeList childNodes = rootNode.getChildNodes();
    // Unmatched children, including whitespace text nodes, are skipped; a repeated tag overwrites
    // the earlier value, and an absent tag leaves its field as the new result has it.
    for (int i = 0; i < childNodes.getLength(); i++) {
      Node node = childNodes.item(i);
      String nodeName = node.getNodeName();

      if (nodeName.equalsIgnoreCase(FIELD_EMAIL_DELIVERY_STATUS)) {
        // The status comes from the first child's raw value, not from getNodeTextValue, so an
        // element with no child throws NullPointerException.
        result.setEmailDeliveryStatus(EmailDeliveryStatus.valueOf(node.getFirstChild().getNodeValue()));
      } else if (nodeName.equalsIgnoreCase(FIELD_EXPLANATION)) {
        result.setExplanation(DomParserUtils.getNodeTextValue(node));
      } else if (nodeName.equalsIgnoreCase(FIELD_VERBOSE_REPORT)) {
        result.setVerboseReport(DomParserUtils.getNodeTextValue(node));
      }
    }

    return result;
  }
}
