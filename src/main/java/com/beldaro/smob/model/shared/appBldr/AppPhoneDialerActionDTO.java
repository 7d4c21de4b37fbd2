/*
 * Holds one phone dialer action that belongs to an app: an id, a name, a phone number and a
 * profileBased flag.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.appBldr.AppDTO;

import java.io.Serializable;

public class AppPhoneDialerActionDTO implements Serializable {

	private static final long serialVersionUID = -9068347812076248947L;

	/**
	 * The id defaults to -1 until assigned, name and phone number default to empty strings rather
	 * than null, profileBased defaults to false, and app stays null until set. The setters accept
	 * any value, including null, and check no lengths.
	 */
	private Long id = -1L;
	private AppDTO app;
	private String name = "";
	private String phoneNumber = "";
	private boolean profileBased = false;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public AppDTO getApp() {
		return app;
	}

	public void setApp(AppDTO app) {
		this.app = app;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isProfileBased() {
		return profileBased;
	}

	public void setProfileBased(boolean profileBased) {
		this.profileBased = profileBased;
	}
	
}
