/*
 * Gathers display labels and maximum sizes for certificate holder fields. As interface fields,
 * they are implicitly public, static and final.
 */
package com.beldaro.acord.model.shared.cert;

/**
 * Constants for CertHolderDTO.
 * 
 *
 */
public interface CertHolderConsts {
	
	// labels
	public static final String LBL_NAME = "Name";
	public static final String LBL_PHONE_NMBR = "Phone Number";
	public static final String LBL_FAX_NMBR = "Fax Number";
	public static final String LBL_EMAIL = "Email";
	/**
	 * Pairs with MAX_SZ_DAYS_TIL_CANCEL, which is set to 7.
	 */
	public static final String LBL_DAYS_TIL_CANCEL = "Days until Cancellation";
	public static final String LBL_BIZ_CONTACT_NAME = "Contact Name";
	public static final String LBL_BIZ_CONTACT_TITLE = "Contact Title";
	public static final String LBL_DIVISION = "Division";
	public static final String LBL_MAIL_ADDR_CNTRY = "Country";
	public static final String LBL_ADDR_LN_1 = "Address Line 1";
	public static final String LBL_ADDR_LN_2 = "Address Line 2";
	public static final String LBL_CITY = "City";
	public static final String LBL_ADDR_STATE = "State";
	public static final String LBL_ZIP5 = "Zip/Postal Code";
	
	
	// sizes
	public static final int MAX_SZ_NAME = 50;
	/**
	 * Each limit pairs with the label sharing its name stem; for example, MAX_SZ_NAME of 50 goes
	 * with LBL_NAME, and this limit of 20 goes with LBL_PHONE_NMBR.
	 */
	public static final int MAX_SZ_PHONE_NMBR = 20;
	public static final int MAX_SZ_FAX_NMBR = 20;
	public static final int MAX_SZ_EMAIL = 100;
	public static final int MAX_SZ_DAYS_TIL_CANCEL = 7;
	public static final int MAX_SZ_BIZ_CONTACT_NAME = 50;
	public static final int MAX_SZ_BIZ_CONTACT_TITLE = 50;
	public static final int MAX_SZ_DIVISION = 50;
	public static final int MAX_SZ_MAIL_ADDR_CNTRY = 50;
	public static final int MAX_SZ_ADDR_LN_1 = 50;
	public static final int MAX_SZ_ADDR_LN_2 = 50;
	public static final int MAX_SZ_CITY = 30;
	/**
	 * Pairs with LBL_ADDR_STATE, although the stem is shortened to ST here.
	 */
	public static final int MAX_SZ_ADDR_ST = 3;
	/**
	 * Pairs with LBL_ZIP5, whose label reads Zip/Postal Code.
	 */
	public static final int MAX_SZ_ZIP5 = 10;

	
}
