/*
 * Groups shared constants for a user: field-name keys, display labels, a user-name pattern with
 * its message, and size limits; as interface fields they are all implicitly public static final.
 */
package com.tellanor.sehc.da.model.shared;

public interface UserConstants {
	String CL_FLD_ID = "id";
	String CL_FLD_USER_NAME = "userName";
	String CL_FLD_PLAIN_PASSWORD = "plainPassword";
	String CL_FLD_DATE_CREATED = "dateCreated";
	String CL_FLD_USER_ROLE = "userRole";
	String CL_FLD_ACCOUNT = "account";
	String CL_FLD_PROFILE = "profile";
	String CL_FLD_AID = "aid";
	
	String LBL_USER_NAME = "Username";
	String LBL_PLAIN_PASSWORD = "Plain Password";

	/**
	 * Anchored at both ends with one or more characters, so an empty name fails, as does one
	 * containing a space or an underscore.
	 */
	String USER_NAME_REGEX = "^[0-9a-zA-Z]+$"; // alphanumeric only
	String USER_NAME_REGEX_MSG = "Must be alphanumeric and cannot include spaces.";
	
	int MAX_SIZE_PLAIN_PASSWORD = 6;
	int MAX_SIZE_USER_NAME_ = 20;
	int MAX_SIZE_USER_PWD = 65;
	int MIN_SIZE_USER_PWD_PLAIN = 6;
	int MAX_SIZE_USER_PWD_PLAIN = 20;
	int MAX_SIZE_USER_ROLE = 20;
}
