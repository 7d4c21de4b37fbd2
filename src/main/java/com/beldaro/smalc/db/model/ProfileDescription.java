package com.beldaro.smalc.db.model;

import java.util.HashMap;

/**
 * Row model for profile_dscrptn. The main flag is written as a Boolean, which SQLite keeps in the
 * TEXT column as "1" or "0".
 */
public class ProfileDescription extends DbObject {

	private Long id;
	private Profile profile;
	private String description;
	private boolean main;

	/**
	 * Identity projection; ProfileDescriptionDbOperations reads these columns by name.
	 */
	public static HashMap<String, String> getProjectMap() {
		HashMap<String, String> m = new HashMap<String, String>();
		m.put("profile_dscrptn_id", "profile_dscrptn_id");
		m.put("profile_id", "profile_id");
		m.put("dscrptn", "dscrptn");
		m.put("main", "main");
		return m;
	}

	public Long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isMain() {
		return main;
	}

	public void setMain(boolean main) {
		this.main = main;
	}

	/**
	 * Takes the stored column text: "1" is true, anything else, null included, is false.
	 */
	public void setMain(String main) {
		this.main = "1".equals(main);
	}
}
