/*
 * Limits for to-address strings: a maximum size of 256, ";" as the default delimiter, and ";" and
 * "," listed as delimiters.
 */
package com.beldaro.acord.model.shared;

public interface PublishedFormEmailToAddressDtoConstants
{
	public static final int TO_ADDRESS_MAX_SIZE = 256;	
	public static final String TO_ADDRESS_DEFAULT_DELIMITER = ";";
	public static final String[] TO_ADDRESS_DELIMITERS = { ";", "," };

}//PublishedFormEmailToAddressDtoConstants
