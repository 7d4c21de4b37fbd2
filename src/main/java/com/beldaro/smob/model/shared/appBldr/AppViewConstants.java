/*
 * Supplies the entity name and the field names id, app and view for a link between an app and a
 * view.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface AppViewConstants {

	public static final String ENTITY_NAME = "AppView";

	public static final String FIELD_ID = "id";
	public static final String FIELD_APP = "app";
	public static final String FIELD_VIEW = "view";

}
