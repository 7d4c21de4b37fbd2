/*
 * Holds fixed int codes shared by classes that use this interface.
 */
package com.beldaro.smalc.bl.helper;

public interface AppConsts {

	public static final int REQ_CODE_SLCT_PRFL = 60359186;
	
	
	// MIID constants
	public static final int MIID_PN0_NTFCTN = 76620001;
}
