/*
 * Serializable result of an app access check: a boolean accessible flag, a text reason for denial
 * and a profile DTO.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.ProfileDTO;

import java.io.Serializable;

public class AppAccessibleCheck0ResultDTO implements Serializable {

	private static final long serialVersionUID = 4583611692140120507L;

	/**
	 * Defaults to false, so a newly built result reports no access until setAccessible(true) is
	 * called.
	 */
	private boolean accessible;
	/**
	 * Null unless set; nothing in this class ties it to the accessible flag.
	 */
	private String reasonDenied;
	private ProfileDTO profile;
	
	
	
	public boolean isAccessible() {
		return accessible;
	}
	public void setAccessible(boolean accessible) {
		this.accessible = accessible;
	}
	public String getReasonDenied() {
		return reasonDenied;
	}
	public void setReasonDenied(String reasonDenied) {
		this.reasonDenied = reasonDenied;
	}
	public ProfileDTO getProfile() {
		return profile;
	}
	public void setProfile(ProfileDTO profile) {
		this.profile = profile;
	}
	
}
