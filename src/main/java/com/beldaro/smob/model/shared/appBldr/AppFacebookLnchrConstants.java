/*
 * Entity name, field keys, size limits and labels for an app's Facebook launcher entry.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface AppFacebookLnchrConstants {
	
	public static final String ENTITY_NAME = "AppFacebookLnchr";
	
	/**
	 * Besides id and name, the keys cover an app URL, a Facebook id and a web URL.
	 */
	public static final String FIELD_APP_URL = "appUrl";
	public static final String FIELD_FB_ID = "fbId";
	public static final String FIELD_ID = "id";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_WEB_URL = "webUrl";
			
	/**
	 * The name limit is 100, while MAX_SIZE_UID is 20.
	 */
	public static final int MAX_SIZE_NAME = 100;
	public static final int MAX_SIZE_UID = 20;
	
	public static final String LABEL_NAME = "Name";
	public static final String LABEL_FB_ID = "Facebook Id";
	
}
