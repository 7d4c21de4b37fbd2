/*
 * Holds one app_data row that links an app id to a contact profile id. It also holds the column
 * names and the identity projection map that queries on that table use. Each id has a long setter
 * and a String setter; the String form uses Long.parseLong, so non-numeric or null text throws
 * NumberFormatException.
 */
package com.beldaro.smalc.db.model;

import android.provider.BaseColumns;

import java.util.HashMap;

public class AppData {

	public static HashMap<String, String> getProjectMap() {
		// A new map is built on every call; with a null projection, the query builder selects
		// exactly these mapped columns.
		final HashMap<String, String> projectionMap = new HashMap<String, String>();
		
		projectionMap.put(AppData.Cols.APP_DATA_ID, AppData.Cols.APP_DATA_ID);
		projectionMap.put(AppData.Cols.APP_ID, AppData.Cols.APP_ID);		
		projectionMap.put(AppData.Cols.CONTACT_PROFILE_ID,	AppData.Cols.CONTACT_PROFILE_ID);

		return projectionMap;
	}

	public static final class Cols implements BaseColumns {
		public static final String APP_DATA_ID = "app_data_id";
		public static final String APP_ID = "app_id";
		public static final String CONTACT_PROFILE_ID = "contact_profile_id";

	}

	private long id;
	private long appId;
	private long contactProfileId;
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}	
	public void setId(String id) {
		this.id = Long.parseLong(id);
	}	
	public long getAppId() {
		return appId;
	}
	public void setAppId(long appId) {
		this.appId = appId;
	}
	public void setAppId(String appId) {
		this.appId = Long.parseLong(appId);
	}	
	public long getContactProfileId() {
		return contactProfileId;
	}
	public void setContactProfileId(long contactProfileId) {
		this.contactProfileId = contactProfileId;
	}
	public void setContactProfileId(String contactProfileId) {
		this.contactProfileId = Long.parseLong(contactProfileId);
	}
}
