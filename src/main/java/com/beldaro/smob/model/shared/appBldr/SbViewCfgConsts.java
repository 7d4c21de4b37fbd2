/*
 * Field names, labels, text limits and icon sizes for a view config.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface SbViewCfgConsts {
	public static final String CL_FLD_SCRN = "scrn";
	public static final String CL_FLD_ID = "id";
	public static final String CL_FLD_TYPE = "type";
	public static final String CL_FLD_ICON_0 = "icon0";
	public static final String CL_FLD_LBL = "lbl";
	public static final String CL_FLD_RICH_TXT = "richTxt";
	public static final String CL_FLD_TXT_1 = "txt1";
	
	public static final String LBL_LBL = "Component Title";
	/**
	 * The most characters allowed for the text labelled by LBL_LBL.
	 */
	public static final int MAX_LBL_SIZE = 100;
	public static final String LBL_TXT_1 = "Component Subtitle";
	public static final int MAX_TXT1_SIZE = 100;
	
	/**
	 * Width and height, returned as is by SbViewCfgShrdHlpr.getIconSize for TYPE_1. TYPE_2 gets
	 * the 64 by 64 array.
	 */
	public static final int[] TYPE_1_ICON_0_SIZE = {32, 32};
	public static final int[] TYPE_2_ICON_0_SIZE = {64, 64};
}
