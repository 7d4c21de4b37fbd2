/*
 * Holds a policy's id, number and type, each starting with a non-null value, plus a link to its
 * profile that no method here sets.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

/**
 * An insurance policy of a profile. Field names are those of PolicyDtoConstants.
 */
public class PolicyDTO implements Serializable {

	private static final long serialVersionUID = 3957360221416885710L;

	/**
	 * This starts at -1 rather than null, so getId returns non-null until setId(null) is called.
	 */
	private Long id = -1L;
	private String number = "";
	private String type = "";
	private ProfileDTO profile;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public ProfileDTO getProfile() {
		return profile;
	}

}
