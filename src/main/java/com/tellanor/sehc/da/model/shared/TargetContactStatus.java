/*
 * Contact state of a target, as one of three constants carrying no extra data.
 */
package com.tellanor.sehc.da.model.shared;

public enum TargetContactStatus {
	
	NA,
	CONTACTED,
	NOT_CONTACTED;
	
}
