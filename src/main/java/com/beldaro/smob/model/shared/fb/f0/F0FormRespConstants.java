/*
 * String keys for the id, component responses, form and creation time of a form response.
 */
package com.beldaro.smob.model.shared.fb.f0;

/**
 * Field name constants that apply to <code>F0FormRespDTO</code>.
 *
 */
public interface F0FormRespConstants {
  public static final String CL_FLD_ID = "id";
  public static final String CL_FLD_CMPNNT_RESPS = "cmpnntResps";
  public static final String CL_FLD_FORM = "form";
  /**
   * F0FormRespDTO has no dateCreated property, only dateCreatedCalTimeInMillis, which the next
   * constant names.
   */
  public static final String CL_FLD_DATE_CREATED = "dateCreated";
  public static final String CL_FLD_DATE_CREATED_CAL_TIME_IN_MILLIS =
      "dateCreatedCalTimeInMillis";

}
