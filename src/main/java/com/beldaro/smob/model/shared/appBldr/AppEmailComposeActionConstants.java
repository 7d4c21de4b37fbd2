/*
 * Entity name, field keys, length limits and form labels for an app email compose action,
 * including a flag shown as "Profile-based".
 */
package com.beldaro.smob.model.shared.appBldr;

public interface AppEmailComposeActionConstants {
	
	public static final String ENTITY_NAME = "AppEmailComposeAction";
	
	public static final String FIELD_ID = "id";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_EMAIL_ADDRESS = "emailAddress";
	/**
	 * Key of the flag whose form label is LABEL_PRFL_BASED.
	 */
	public static final String FIELD_PRFL_BASED = "prflBased";
			
	/**
	 * The name and the email address share the same limit of 100.
	 */
	public static final int MAX_SIZE_NAME = 100;
	public static final int MAX_SIZE_EMAIL_ADDRESS = 100;
	
	public static final String LABEL_NAME = "Name";
	public static final String LABEL_EMAIL_ADDRESS = "Email Address";
	public static final String LABEL_PRFL_BASED = "Profile-based";
	
}
