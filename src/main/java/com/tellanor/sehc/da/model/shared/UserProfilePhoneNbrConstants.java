/*
 * String keys naming the fields of a profile phone number, plus its display label.
 */
package com.tellanor.sehc.da.model.shared;

public interface UserProfilePhoneNbrConstants {
	String CL_FLD_ID = "id";
	String CL_FLD_PROFILE = "profile";
	String CL_FLD_PHONE_NBR = "phoneNbr";
	String CL_FLD_TYPE = "type";
	String LBL_PHONE_NBR = "Phone #";
}
