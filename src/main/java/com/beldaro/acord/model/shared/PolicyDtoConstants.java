/*
 * Field keys, display labels and maximum sizes for policy properties. Most labels pair with a
 * MAX_SZ_ limit; type, state, term, the two dates and commission have none here.
 */
package com.beldaro.acord.model.shared;

public interface PolicyDtoConstants {

	// *** FIELDS
	public static final String FIELD_ID = "id";
	public static final String FIELD_NUMBER = "number";
	public static final String FIELD_TYPE = "type";
	
	public static final String LBL_KEY = "Key";
	public static final int MAX_SZ_KEY = 25;
	
	public static final String LBL_NMBR = "Policy Number";
	public static final int MAX_SZ_NMBR = 50;
	
	public static final String LBL_TYPE = "Policy Type";
	
	public static final String LBL_STATUS = "Policy Status";
	public static final int MAX_SZ_STATUS = 20;
	
	public static final String LBL_ST = "State";

	public static final String LBL_TERM = "Term";

	public static final String LBL_NOTE = "Policy Note";
	public static final int MAX_SZ_NOTE = 60;
	
	public static final String POLICY_EFFECTIVE_DATE_PATTERN = "M/dd/yyyy";
	public static final String LBL_EFF_DT = "Effective Date";
	
	/**
	 * Same pattern text as POLICY_EFFECTIVE_DATE_PATTERN.
	 */
	public static final String POLICY_EXP_DT_PATTERN = "M/dd/yyyy";
	public static final String LBL_EXP_DT = "Expiration Date";

	public static final String LBL_EST_PREMIUM = "Estimated Premium";
	public static final int MAX_SZ_EST_PREMIUM = 10;
	
	public static final String LBL_COMM = "Commission";
	/**
	 * Built from LBL_COMM, so it reads "Commission %" and follows any change to LBL_COMM.
	 */
	public static final String LBL_COMM_PRCTNG = LBL_COMM + " %";
	
	public static final String LBL_INS_CO_NAME = "Insurance Company Name";
	public static final int MAX_SZ_INS_CO_NAME = 128;
	
	public static final String LBL_INS_CO_NAIC_CD = "Insurance Company NAIC #";
	public static final int MAX_SZ_INS_CO_NAIC_CD = 10;
	
}
