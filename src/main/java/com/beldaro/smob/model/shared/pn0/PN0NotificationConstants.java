/*
 * Field-name keys, display labels, date patterns and size limits for notification records.
 */
package com.beldaro.smob.model.shared.pn0;

public interface PN0NotificationConstants {
  
  String FIELD_ID = "id";
  String FIELD_APP = "app";
  String FIELD_SEND_DATE = "sendDate";
  String FIELD_EXPIRATION_DATE = "expirationDate";
  String FIELD_TITLE = "title";
  String FIELD_MESSAGE = "message";
  String FIELD_MSG_HTML = "msgHtml";
  
  String LABEL_SEND_DATE = "Send Date";
  String LABEL_EXPIRATION_DATE = "Expiration Date";
  String LABEL_TITLE = "Title";
  String LABEL_MESSAGE = "Message";
  
  String LABEL_SEND_TIME_HOUR = "Send Time Hour";
  String LABEL_SEND_TIME_MINUTE = "Send Time Minute";
  
  /**
   * Both patterns give a two-digit month and day and a four-digit year with no time part; hour and
   * minute have separate labels above.
   */
  String FORMAT_SEND_DATE = "MM/dd/yyyy";
  String FORMAT_EXP_DATE = "MM/dd/yyyy";
  
  /**
   * Limits of 100 for title and 500 for message; nothing in this interface checks them.
   */
  int MAX_TITLE_SIZE = 100;
  int MAX_MESSAGE_SIZE = 500;

}
