/*
 * Property-name strings for an err field and a result field.
 */
package com.tellanor.sehc.da.model.shared;

public interface RDMRGenReqConstants {
	
	public static final String CL_FLD_ERR = "err";
	
	public static final String CL_FLD_RESULT = "result";

}
