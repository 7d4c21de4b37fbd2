/*
 * Field-name keys for the link between an app and a form, matching the AppF0FormDTO properties.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface AppF0FormConstants {
	
	// entity consts
	public static final String APP_FIELD_NAME = "app";
	public static final String FORM_FIELD_NAME = "form";
	public static final String ID_FIELD_NAME = "id";

}
