/*
 * Property-name strings for the err, result and targetProfile fields that RDMRTargetProfileDTO
 * holds.
 */
package com.tellanor.sehc.da.model.shared;

public interface RDMRTargetProfileConstants {
	
	public static final String CL_FLD_ERR = "err";

	public static final String CL_FLD_RESULT = "result";
	
	public static final String CL_FLD_TARGET_PROFILE = "targetProfile";

}
