/*
 * String keys and a label for the summary view. The four CL_FLD_ values match the property names
 * of CanvassBlockSummaryDTO exactly.
 */
package com.tellanor.sehc.da.model.shared;

public interface CanvassBlockSummaryConstants {
	public static final String CL_FLD_STATS="stats";
	public static final String CL_FLD_CANVASSER_PROFILE ="canvasserProfile";
	public static final String CL_FLD_CANVASS_BLOCK="canvassBlock";
	public static final String CL_FLD_FORM="form";
	
	public static final	String LBL_STATS="Stats";
	/**
	 * A plain int code with no other meaning given here.
	 */
	public static final int STATS_STYLE_0= 0;
}
