/*
 * Limits of 100 for sender id and 500 for auth token, plus field-name keys (one of them
 * appPn0Data) and display labels for a GCM config record.
 */
package com.beldaro.smob.model.shared.pn0;

public interface Pn0GcmCfgConsts {

  int MAX_SENDER_ID = 100;
  int MAX_AUTH_TOKEN = 500;
  
  String CL_FLD_ID = "id";
  String CL_FLD_APP_PN0_DATA = "appPn0Data";
  String CL_FLD_SENDER_ID = "senderId";
  String CL_FLD_AUTH_TOKEN = "authToken";
  
  String LBL_SENDER_ID = "Sender Id";
  String LBL_AUTH_TOKEN = "Auth Token";
}
