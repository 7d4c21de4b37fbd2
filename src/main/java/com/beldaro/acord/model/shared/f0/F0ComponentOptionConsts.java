/*
 * Entity field names for the properties of a component option, and column size limits for option
 * labels and XFDF option values.
 */
package com.beldaro.acord.model.shared.f0;

public interface F0ComponentOptionConsts {

	// entity field names
	String CL_FLD_ID = "id";
	String CL_FLD_CMPNNT = "component";
	String CL_FLD_POS = "position";
	public static final String CL_FLD_LABEL = "label";
	public static final String CL_FLD_XFDF_FLD_OPTN_VAL = "xfdfFieldOptionValue";

	// column max sizes
	int MX_SZ_OPTN_LBL = 100;
	int MX_SZ_XFDF_FLD_VAL = 50;
}
