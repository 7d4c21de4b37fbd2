/*
 * Display labels, field-name keys that match Pn0ApnsCfgDTO, and a limit of 20 for the keystore
 * password.
 */
package com.beldaro.smob.model.shared.pn0;

public interface Pn0ApnsCfgConsts {

  int MAX_LEN_KEYSTORE_PWD = 20;
  
  String LBL_KEYSTORE = "Cert. File";
  String LBL_KEYSTORE_PWD ="Cert. File Password";
  
  String FLD_ID = "id";
  String FLD_KEYSTORE_PATH = "keystorePath";
  String FLD_KEYSTORE_PWD = "keystorePwd";
}
