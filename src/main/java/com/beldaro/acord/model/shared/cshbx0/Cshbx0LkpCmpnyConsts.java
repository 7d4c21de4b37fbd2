/*
 * Holds maximum sizes of 128 for the name and 10 for the NAIC code, plus three field labels.
 */
package com.beldaro.acord.model.shared.cshbx0;

public interface Cshbx0LkpCmpnyConsts {
	public static final int MX_SZ_NAME = 128;
	public static final int MX_SZ_NAIC_CD = 10;
	
	public static final String LBL_CMPNY_NM = "Company Name";
	public static final String LBL_ENBLD = "Enabled";
	public static final String LBL_NAIC_CD = "NAIC #";
}
