/*
 * Property-name strings that match the three fields of CnvssBlckCritrDTO.
 */
package com.tellanor.sehc.da.model.shared;

public interface CnvssBlckCritrConstants {
	public static final String CL_FLD_ACCNT_ID="accntId";
	public static final String CL_FLD_CNVSR_IDS="cnvsrIds";    
	public static final String CL_FLD_LOCKED="locked";   
}
