/*
 * Labels, field-name keys and length limits for PN0C2DMConfigDTO. It also holds two platform
 * labels with the same text as those in AppPn0DataConsts.
 */
package com.beldaro.smob.model.shared.pn0;

public interface PN0C2DMConfigConstants {

  String LABEL_SENDER_ID = "Sender Id";
  String LABEL_SENDER_PASSWORD = "Sender Password";
  String LABEL_AUTH_TOKEN = "Auth Token";
  
  String FIELD_ID = "id";
  String FIELD_DATA = "data";
  String FIELD_SENDER_ID = "senderId";
  String FIELD_SENDER_PASSWORD = "senderPassword";
  String FIELD_AUTH_TOKEN = "authToken";
  
  /**
   * Limits of 100, 100 and 500 for sender id, sender password and auth token; nothing in this
   * interface enforces them.
   */
  int MAX_SENDER_ID = 100;
  int MAX_SENDER_PASSWORD = 100;
  int MAX_AUTH_TOKEN = 500;
  
  String LBL_CFG_ANDRD = "Android";
  String LBL_CFG_IOS = "iPhone/iPad";

}
