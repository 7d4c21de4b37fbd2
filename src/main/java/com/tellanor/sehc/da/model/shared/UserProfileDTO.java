/*
 * Carries a user profile between the XML parsers and the app. Scalar fields are written only
 * through setters, while the address and phone lists have no setters and are filled by adding to
 * the lists that the getters return.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Profile of a user: names, e-mail, website, addresses and phone numbers. UserProfileConstants
 * names its fields. The two lists start empty, never null, so parsers can append to them.
 */
public class UserProfileDTO implements Serializable {

	private static final long serialVersionUID = 5521504499083738178L;

	/**
	 * Both ids start at -1, as in UserDTO, and keep that value until a setter replaces them.
	 */
	private Long id = -1L;
	private Long aid = -1L;
	/**
	 * Back link to the owning user. setUser does not set UserDTO.profile, so callers set both
	 * sides of the link themselves.
	 */
	private UserDTO user;
	private String firstName;
	private String lastName;
	private String name;
	private String email;
	private String website;
	private List<UserProfileAddressDTO> profileAddresses = new ArrayList<UserProfileAddressDTO>();
	private List<UserProfilePhoneNbrDTO> profilePhoneNbrs = new ArrayList<UserProfilePhoneNbrDTO>();

	public void setId(final Long id) {
		this.id = id;
	}

	public void setAid(final Long aid) {
		this.aid = aid;
	}

	public void setUser(final UserDTO user) {
		this.user = user;
	}

	public void setFirstName(final String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(final String lastName) {
		this.lastName = lastName;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setEmail(final String email) {
		this.email = email;
	}

	public void setWebsite(final String website) {
		this.website = website;
	}

	/**
	 * Returns the field itself, not a copy, so whatever a caller adds goes straight into this
	 * profile.
	 */
	public List<UserProfileAddressDTO> getProfileAddresses() {
		return this.profileAddresses;
	}

	public List<UserProfilePhoneNbrDTO> getProfilePhoneNbrs() {
		return this.profilePhoneNbrs;
	}

}
