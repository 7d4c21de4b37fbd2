/*
 * Names the id, showSlctPrfl, hdr, type and body fields of a screen, so code can refer to them by
 * constant.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface SbScrnConsts {

	public static final String CL_FLD_ID = "id";
	public static final String CL_FLD_SHOW_SLCT_PRFL = "showSlctPrfl";
	public static final String CL_FLD_HDR = "hdr";
	public static final String CL_FLD_TYPE = "type";
	public static final String CL_FLD_BODY = "body";

}
