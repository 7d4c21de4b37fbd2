/*
 * Collects the display label text for payment entry fields, from the profile and insured name
 * through the fee amounts to total, financed, tendered and change due. No label is defined for the
 * policy effective date or the policy id, and nothing here links a label to a field other than its
 * name.
 */
package com.beldaro.acord.model.shared.cshbx0;

public interface Cshbx0PymntConsts {

	public static final String LBL_PRFL = "Profile";
	public static final String LBL_NM_OF_INSRD = "Name of Insured";
	public static final String LBL_POL_NMBR = "Policy Number";
	public static final String LBL_POL_WITH_CMPNY = "Policy With Company";
	public static final String LBL_PYMNT_MADE_TO = "Payment Made To";
	public static final String LBL_MTHD_OF_PYMNT = "Method of Payment";
	public static final String LBL_POL_PREM = "Policy Premium";
	public static final String LBL_AMT_DUE = "Amount Due";
	public static final String LBL_AGNCY_FEES = "Agency Fees";
	public static final String LBL_POL_CMPNY_FEES = "Policy Company Fees";
	public static final String LBL_FINANC_CMPNY_FEES = "Finance Company Fees";
	public static final String LBL_TAX = "Tax";
	public static final String LBL_OTHER_FEES = "Other Fees";
	public static final String LBL_TTL_PYMNT_AMT = "Total Payment Amount";
	public static final String LBL_AMT_FINANCED = "Amount Financed";
	public static final String LBL_AMT_TNDRD = "Amount Tendered";
	public static final String LBL_CHNG_DUE = "Change Due";
}
