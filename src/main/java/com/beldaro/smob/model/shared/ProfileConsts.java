/*
 * Size limits, a label and client field names for the profile model. The CL_FLD_ values are
 * property names, four of them plural: descriptions, addresses, phone numbers and emails.
 */
package com.beldaro.smob.model.shared;

public interface ProfileConsts {
  
  /**
   * MX_SZ_NAME at 100 equals MX_SZ_FIRST_NAME plus MX_SZ_LAST_NAME.
   */
  public static final int MX_SZ_NAME = 100;
  public static final int MX_SZ_FIRST_NAME = 50;
  public static final int MX_SZ_LAST_NAME = 50;

  public static final int MX_SZ_WEBSITE = 2000;

  public static final int MX_SZ_PHONE = 20;
  
  public static final int MX_SZ_EMAIL = 256;
  
  /**
   * Equal to MX_SZ_PHONE at 20 but a separate constant, so changing one leaves the other as is.
   */
  public static final int LMT_PHONE_NBR = 20;
  
  public static final int LMT_BIZ_HRS_CFG = 1;
  
  public static final String LBL_NAME = "Name";
  
  public static final String CL_FLD_ID = "id";
  public static final String CL_FLD_NAME = "name";
  public static final String CL_FLD_WEBSITE = "website";
  
  public static final String CL_FLD_PROFILE_DESCRIPTIONS = "profileDescriptions";
  public static final String CL_FLD_PROFILE_ADDRESSES = "profileAddresses";
  public static final String CL_FLD_PROFILE_PHONE_NBRS = "profilePhoneNbrs";
  public static final String CL_FLD_PROFILE_EMAILS = "profileEmails";
  public static final String CL_FLD_FIRST_NAME = "firstName";
  public static final String CL_FLD_LAST_NAME = "lastName";

}
