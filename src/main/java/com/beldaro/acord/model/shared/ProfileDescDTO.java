package com.beldaro.acord.model.shared;

import java.io.Serializable;

/**
 * The description of a profile. Field names are those of ProfileDescDtoConstants.
 */
public class ProfileDescDTO implements Serializable {

	private static final long serialVersionUID = -2200744734366361262L;

	private Long id = null;
	private String description = "";
	/**
	 * Back link to the profile that owns this description.
	 */
	private ProfileDTO profile;

	public ProfileDescDTO() {
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setProfile(ProfileDTO profile) {
		this.profile = profile;
	}

}
