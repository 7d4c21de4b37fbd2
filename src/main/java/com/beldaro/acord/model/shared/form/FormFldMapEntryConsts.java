package com.beldaro.acord.model.shared.form;

/**
 * Holds display labels for a field-name mapping form and a 100-character limit for field names.
 */
public interface FormFldMapEntryConsts {
	public static final String LBL_FLD_NM = "CapDatAcord Field Name";
	public static final String LBL_MAPPED_FLD_NM = "Your Field Name";
	public static final String LBL_VAL_MAP_ENTRIES = "Field Value Mappiing";
	public static final int MX_SZ_FLD_NM = 100;
}
