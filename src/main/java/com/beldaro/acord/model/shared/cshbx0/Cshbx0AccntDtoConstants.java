/*
 * Defines CSHBX_ACCNT_ALL_ID, a boxed Long of -1 that is shared by implementing classes.
 */
package com.beldaro.acord.model.shared.cshbx0;

public interface Cshbx0AccntDtoConstants {

	public static final Long CSHBX_ACCNT_ALL_ID = Long.valueOf(-1); 
	
}
