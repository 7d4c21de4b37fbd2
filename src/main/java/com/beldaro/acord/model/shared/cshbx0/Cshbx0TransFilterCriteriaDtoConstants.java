/*
 * Both transaction filter date bounds use the same MM/dd/yyyy pattern.
 */
package com.beldaro.acord.model.shared.cshbx0;

public interface Cshbx0TransFilterCriteriaDtoConstants {

	public static final String LOWER_DATE_PATTERN = "MM/dd/yyyy";
	
	public static final String UPPER_DATE_PATTERN = "MM/dd/yyyy";
}
