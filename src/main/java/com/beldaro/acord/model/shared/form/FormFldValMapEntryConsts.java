package com.beldaro.acord.model.shared.form;

/**
 * Holds display labels for value mapping plus a 200-character limit for values.
 */
public interface FormFldValMapEntryConsts {
	public static final String LBL_VAL = "CapDatAcord Field Value";
	public static final String LBL_MAPPED_VAL = "Your Field Value";
	public static final int MX_SZ_VAL = 200;
}
