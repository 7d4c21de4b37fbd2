/*
 * Gathers the entity name, size limits, field names and labels for a link from an app to a form
 * identified by id.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface AppSehcF0FormLnkConstants {

	public static final String ENTITY_NAME = "AppSehcF0FormLnk";

	public static final int MAX_SIZE_NAME = 100;
	public static final int MAX_SIZE_SEHC_F0_FORM_ID = 64;

	public static final String FIELD_ID = "id";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_SEHC_F0_FORM_ID = "sehcF0FormId";

	/**
	 * The form id field is labelled Survey Id. The form name has a label, but no field name or
	 * size limit here.
	 */
	public static final String LABEL_NAME = "Name";
	public static final String LABEL_SEHC_F0_FORM_ID = "Survey Id";

	public static final String LABEL_SEHC_F0_FORM_NAME = "Form Name";

}
