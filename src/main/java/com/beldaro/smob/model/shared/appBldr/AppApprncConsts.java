/*
 * Shared client field keys, default colors, a color size limit and display labels for the
 * appearance settings held in AppApprncDTO.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface AppApprncConsts {
	// client consts ----------------------------------------------------------
	String CL_FLD_ID = "id";
	String CL_FLD_SBV_CFG_TYPE_1_COLOR_0 = "sbvCfgType1Color0";
	String CL_FLD_SBV_CFG_TYPE_2_COLOR_0 = "sbvCfgType2Color0";
	String CL_FLD_SBV_CFG_RICH_TXT_BGND_IMG = "sbvCfgRichTxtBgndImg";
	
	// mdl consts -------------------------------------------------------------
	int MAX_SZ_HEX_COLOR = 6;
	/**
	 * Defaults are six characters long, which fits within MAX_SZ_HEX_COLOR; AppApprncDTO starts
	 * both of its color fields with these values.
	 */
	String DEF_SBV_CFG_TYPE_1_COLOR_0 = "000000";
	String DEF_SBV_CFG_TYPE_2_COLOR_0 = "000000";
	/**
	 * These labels are built when the interface initializes, from labels owned by SbScrnBodyType
	 * and SbViewTypeConstants, so changing those labels changes these texts too.
	 */
	String LBL_SBV_CFG_TYPE_1_COLOR_0 = SbScrnBodyType.TYPE_0.getLbl() + " Component Label Color";
	String LBL_SBV_CFG_TYPE_2_COLOR_0 = SbScrnBodyType.TYPE_10.getLbl() + " Component Label Color";
	String LBL_SBV_CFG_RICH_TXT_BGND_IMG = SbViewTypeConstants.SbViewTypeName.RICH_TXT.getDisplayName() + " Component Background Image";

}
