/*
 * Gathers the entity name, maximum sizes, field names and labels for a phone dialer action, so
 * forms and storage share the same names and limits.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface AppPhoneDialerActionConstants {

	public static final String ENTITY_NAME = "AppPhoneDialerAction";
	
	/**
	 * Maximum sizes exist for the name and the phone number only; profileBased has no limit here.
	 */
	public static final int MAX_SIZE_NAME = 100;
	public static final int MAX_SIZE_PHONE_NUMBER = 20;

	public static final String FIELD_ID = "id";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_PHONE_NUMBER = "phoneNumber";
	public static final String FIELD_PROFILE_BASED = "profileBased";
	
	public static final String LABEL_NAME = "Name";
	public static final String LABEL_PHONE_NUMBER = "Phone Number";
	public static final String LABEL_PROFILE_BASED = "Profile-based";
}
