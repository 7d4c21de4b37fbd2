package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

/**
 * A user (canvasser) and profile. UserConstants names its fields. id is the server's id and aid
 * the device's own id; both start at -1.
 */
public class UserDTO implements Serializable {

	private static final long serialVersionUID = -5387439445863036629L;

	private Long id = -1L;
	private Long aid = -1L;
	private UserProfileDTO profile;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getAid() {
		return aid;
	}

	public void setAid(Long aid) {
		this.aid = aid;
	}

	public UserProfileDTO getProfile() {
		return profile;
	}

	public void setProfile(UserProfileDTO profile) {
		this.profile = profile;
	}

}
