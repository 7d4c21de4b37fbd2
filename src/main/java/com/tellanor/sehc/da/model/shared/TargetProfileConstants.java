/*
 * Property names, display labels and size limits for target profile fields. Name, phone number,
 * email, status, ward and voter id each have all three; the limits are 100 for name, 256 for email
 * and 20 for the rest. Sex and dob have a name and a label but no limit. Id, aid, trash and the
 * related-object names address, account, groups, canvassNote and voterVault have only a property
 * name.
 */
package com.tellanor.sehc.da.model.shared;

public interface TargetProfileConstants {
	
	public static final String CL_FLD_ID = "id";

	public static final String CL_FLD_AID = "aid";
	
	public static final String CL_FLD_NAME = "name";
	public static final String LBL_NAME = "Name";
	public static final int MAX_SIZE_NAME = 100;
	
	public static final String CL_FLD_PHONE_NBR = "phoneNumber";
	public static final String LBL_PHONE_NBR = "Phone Number";
	public static final int MAX_SIZE_PHONE_NBR = 20;
	
	public static final String CL_FLD_EMAIL = "email";
	public static final String LBL_EMAIL = "Email";
	public static final int MAX_SIZE_EMAIL = 256;
	
	public static final String CL_FLD_STATUS = "status";
	public static final String LBL_STATUS = "Status";
	public static final int MAX_SIZE_STATUS = 20;
	
	public static final String CL_FLD_WARD = "ward";
	public static final String LBL_WARD = "Ward";
	public static final int MAX_SIZE_WARD = 20;
	
	public static final String CL_FLD_SEX = "sex";
	public static final String LBL_SEX = "Sex";
	
	public static final String CL_FLD_DOB = "dob";
	public static final String LBL_DOB = "DOB";
	
	public static final String CL_FLD_VOTER_ID = "voterId";
	public static final String LBL_VOTER_ID = "Voter ID";
	public static final int MAX_SIZE_VOTER_ID = 20;
	
	public static final String CL_FLD_TRASH = "trash";
	
	public static final String CL_FLD_ADDRESS = "address";
	public static final String CL_FLD_ACCOUNT = "account";
	public static final String CL_FLD_GROUPS = "groups";
	public static final String CL_FLD_CANVASS_NOTE = "canvassNote";
	public static final String CL_FLD_VOTER_VAULT = "voterVault";

}
