/*
 * Label constants; interface fields are implicitly public static final.
 */
package com.beldaro.acord.model.shared.plcy;

public interface PolicyCvrgLmtFldConsts {

	final int MAX_SZ_LBL = 250;
	final String LBL_LBL = "Label";
}
