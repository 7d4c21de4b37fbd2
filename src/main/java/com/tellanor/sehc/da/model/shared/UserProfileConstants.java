/*
 * Holds shared constants for a user profile: field-name keys, display labels and size limits; as
 * interface fields they are implicitly public static final, so any implementing class sees them
 * unqualified.
 */
package com.tellanor.sehc.da.model.shared;

public interface UserProfileConstants {
	String CL_FLD_ID = "id";
	String CL_FLD_USER = "user";
	String CL_FLD_AID = "aid";
	String CL_FLD_FIRST_NAME = "firstName";
	String CL_FLD_LAST_NAME = "lastName";
	String CL_FLD_EMAIL = "email";
	String CL_FLD_NAME = "name";
	String CL_FLD_WEBSITE = "website";
	String CL_FLD_PROFILE_ADDRESSES = "profileAddresses";
	String CL_FLD_PROFILE_PHONE_NBRS = "profilePhoneNbrs";
	
	String LBL_FIRST_NAME = "First Name";
	String LBL_LAST_NAME = "Last Name";
	String LBL_NAME = "Name";
	String LBL_EMAIL = "Email";
	String LBL_WEBSITE = "Website";
	
	/**
	 * MAX_SIZE_PHONE and MAX_NBR_PHONE share the value 20 but are separate constants, so changing
	 * one leaves the other untouched.
	 */
	int MAX_SIZE_PHONE = 20;
	int MAX_SIZE_EMAIL = 256;
	int MAX_SIZE_FIRST_NAME = 50;
	int MAX_SIZE_LAST_NAME = 50;
	int MAX_NBR_PHONE = 20;
	int MAX_SIZE_NAME = 50;
	int MAX_SIZE_WEBSITE = 150;
}
