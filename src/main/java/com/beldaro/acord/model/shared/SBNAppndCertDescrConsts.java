/*
 * Size limit (1000) and label for the append-text setting.
 */
package com.beldaro.acord.model.shared;

public interface SBNAppndCertDescrConsts
{
	public static final int MAX_SZ_APPEND_TEXT  = 1000;
	public static final String LBL_APPEND_TEXT = "Append Text to Description";
}
