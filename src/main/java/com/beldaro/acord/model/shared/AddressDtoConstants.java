/*
 * Shared label text, property-name strings and maximum lengths for address fields. Each FIELD_
 * value equals the matching AddressDTO field name, so renaming a field there means updating its
 * constant here.
 */
package com.beldaro.acord.model.shared;

public interface AddressDtoConstants
{
	// Labels
	String LABEL_COUNTY = "County";
	String LABEL_ADDRESS_LINE_1 = "Address Line 1";
	String LABEL_ADDRESS_LINE_2 = "Address Line 2";
	String LABEL_CITY	= "City";
	String LABEL_STATE	= "State";
	String LABEL_ZIP	= "Zip";
	String LABEL_CNTRY	= "Country";

	// Fields
	String FIELD_ID				= "id";
	String FIELD_ADDRESS_LINE1	= "addressLine1";
	String FIELD_ADDRESS_LINE1_NUMBER = "addressLine1Number";
	String FIELD_ADDRESS_LINE1_NAME = "addressLine1Name";
	String FIELD_ADDRESS_LINE2	= "addressLine2";
	String FIELD_CITY			= "city";
	String FIELD_STATE			= "state";
	String FIELD_ZIP			= "zip";
	String FIELD_COUNTRY 		= "country";
	String FIELD_COUNTY 		= "county";

	// Max sizes
	int MAX_ADDRESS_LINE_1_SIZE = 50;
	int MAX_ADDRESS_LINE_2_SIZE = 50;
	int MAX_CITY_SIZE			= 30;
	int MAX_STATE_SIZE			= 3;
	int MAX_ZIP_SIZE			= 10;
	int MAX_COUNTY_SIZE			= 50;
}
