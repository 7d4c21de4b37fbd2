package com.beldaro.smalc.db.model;

import java.util.HashMap;

/**
 * Row model for the app table: the app's id and name.
 */
public class App extends DbObject {

	private long id;
	private String appName;

	/**
	 * Identity projection of the app columns, which AppDbOperations reads by name.
	 */
	public static HashMap<String, String> getProjectMap() {
		final HashMap<String, String> projectionMap = new HashMap<String, String>();

		projectionMap.put("app_id", "app_id");
		projectionMap.put("app_name", "app_name");

		return projectionMap;
	}

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	/**
	 * Throws NumberFormatException on null or non-numeric text.
	 */
	public void setId(String id) {
		this.id = Long.parseLong(id);
	}
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
}
