/*
 * Adds label and value field names and size limits to MdlConsts's inherited id name.
 */
package com.beldaro.smob.model.shared;

public interface PrflBizHrsCfgConsts extends MdlConsts {
  public static final String LBL_LBL = "Label";
  public static final int MAX_SIZE_LBL = 100;
  public static final int MAX_SIZE_VAL = 1000;
  public static final String CL_FLD_LBL = "lbl";
  public static final String CL_FLD_VAL = "val";
}
