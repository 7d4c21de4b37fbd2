/*
 * Field names matching AcctImgDTO's four properties, plus the label text for its image.
 */
package com.beldaro.smob.model.shared;

public interface AcctImgConsts {
  public static final String LBL_IMG = "Image File";

  public static final String FLD_ID = "id";
  public static final String FLD_ACCT = "acct";
  public static final String FLD_FOR_SB_VIEW_ICON_0 = "forSbViewIcon0";
  public static final String FLD_IMG = "img";

}
