/*
 * String keys naming the id, profile, address and type fields of a profile address.
 */
package com.tellanor.sehc.da.model.shared;

public interface UserProfileAddressConstants {
	String CL_FLD_ID = "id";
	String CL_FLD_PROFILE = "profile";
	String CL_FLD_ADDRESS = "address";
	String CL_FLD_TYPE = "type";
	
}
