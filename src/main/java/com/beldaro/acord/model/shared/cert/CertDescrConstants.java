/*
 * Fixes the description size limit at 1000 and names the description labels.
 */
package com.beldaro.acord.model.shared.cert;

public interface CertDescrConstants {
	
	int MAX_DESCR_SIZE = 1000;
	
	// labels
	public static final String LBL_DFLT = "Default";
	public static final String LBL_DESCR = "Description";

}
