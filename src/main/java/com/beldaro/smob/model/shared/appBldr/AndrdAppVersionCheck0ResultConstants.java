/*
 * Holds the entity name and field-name strings that match the properties of the Android
 * version-check result DTO.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface AndrdAppVersionCheck0ResultConstants {
	String ENTITY_NAME = "AndrdAppVersionCheck0Result";
	
	String FIELD_OUT_OF_DATE = "outOfDate";
	String FIELD_ANDRD_MRKT_WEB_URL = "andrdMrktWebUrl";
	String FIELD_ANDRD_PACKAGE_NAME = "andrdPackageName";
}
