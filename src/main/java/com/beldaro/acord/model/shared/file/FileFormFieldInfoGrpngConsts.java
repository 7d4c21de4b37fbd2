package com.beldaro.acord.model.shared.file;

/**
 * Holds 255-character limits for category and grouping text, plus two category label strings.
 */
public interface FileFormFieldInfoGrpngConsts {
	public static final int MX_SZ_CTGRY = 255;
	public static final int MX_SZ_GRPNG = 255;
	public static final String CTGRY_ESIGN_ROLE = "eSign Role"; 
	public static final String CTGRY_PYMT_CTX = "Payment Context";
}
