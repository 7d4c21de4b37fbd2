package com.beldaro.smalc.db.model;

import java.util.HashMap;

/**
 * Row model for profile_email: one address of a profile and its type.
 */
public class ProfileEmail extends DbObject {

	private Long id;
	private Profile profile;
	private String address;
	private String type;

	/**
	 * Identity projection; ProfileEmailDbOperations reads these columns by name.
	 */
	public static HashMap<String, String> getProjectMap() {
		HashMap<String, String> m = new HashMap<String, String>();
		m.put("profile_email_id", "profile_email_id");
		m.put("profile_id", "profile_id");
		m.put("address", "address");
		m.put("type", "type");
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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
