/*
 * Display label strings for two config sections and their platform headings.
 */
package com.beldaro.smob.model.shared.pn0;

public interface AppPn0DataConsts {
  
  String LBL_GCM_CFG = "GCM Settings";
  String LBL_CFG_ANDRD = "Android";
  String LBL_APNS_CFG = "APNS Settings";
  String LBL_CFG_IOS = "iPhone/iPad";

}
