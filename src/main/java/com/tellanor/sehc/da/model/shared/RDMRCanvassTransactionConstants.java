/*
 * Property-name strings for the err, result and canvassTransaction fields.
 */
package com.tellanor.sehc.da.model.shared;

public interface RDMRCanvassTransactionConstants {
	
	public static final String CL_FLD_ERR = "err";

	public static final String CL_FLD_RESULT = "result";	
	public static final String CL_FLD_CANVASS_TRANSACTION = "canvassTransaction";

}
