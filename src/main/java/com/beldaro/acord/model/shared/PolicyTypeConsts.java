/*
 * Holds the maximum size for a policy type name, 100.
 */
package com.beldaro.acord.model.shared;

public interface PolicyTypeConsts {
	
	int MAX_SZ_NAME = 100 ;
	
}
