package com.beldaro.smob.model.shared.appBldr;

/**
 * Entity name and field-name strings that match the properties of the app accessibility check
 * result DTO.
 */
public interface AppAccessibleCheck0ResultConstants {
	String ENTITY_NAME = "AppAccessibleCheck0Result";
	
	String FIELD_ACCESSIBLE = "accessible";
	String FIELD_REASON_DENIED = "reasonDenied";
	String FIELD_PROFILE = "profile";
}
