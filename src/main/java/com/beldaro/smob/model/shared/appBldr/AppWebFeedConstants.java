/*
 * Gathers the entity name, size limits, field names and labels for a web feed belonging to an app.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface AppWebFeedConstants {

	public static final String ENTITY_NAME = "AppWebFeed";

	public static final int MAX_SIZE_NAME = 100;
	public static final int MAX_SIZE_URL = 1024;

	public static final String FIELD_ID = "id";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_URL = "url";
	/**
	 * The content field has a field name, but neither a size limit nor a label here.
	 */
	public static final String FIELD_CONTENT = "content";

	public static final String LABEL_NAME = "Name";
	public static final String LABEL_URL = "Feed URL";
	
}
