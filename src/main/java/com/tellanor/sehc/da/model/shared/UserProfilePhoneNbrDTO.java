package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

public class UserProfilePhoneNbrDTO implements Serializable {
	private static final long serialVersionUID = 1160620039881234581L;


	private Long id = -1L;
	private UserProfileDTO profile;
	/**
	 * Defaults to the empty string, so the no-arg and type-only constructors never leave it null.
	 * The three-argument constructor and setPhoneNbr store whatever is passed, null included.
	 */
	private String phoneNbr = "";
	private PhoneNbrType type;


	public UserProfilePhoneNbrDTO() {
		super();
	}


	/**
	 * @param type the phone number type
	 */
	public UserProfilePhoneNbrDTO(final PhoneNbrType type) {
		super();
		this.type = type;
	}

	/**
	 * The parameter order (profile, type, phoneNbr) differs from the field order. Callers must
	 * match this signature.
	 */
	public UserProfilePhoneNbrDTO(final UserProfileDTO profile, final PhoneNbrType type, final String phoneNbr) {
		super();
		this.profile = profile;
		this.type = type;
		this.phoneNbr = phoneNbr;
	}

	/**
	 * @return the id
	 */
	public Long getId() {
		return this.id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(final Long id) {
		this.id = id;
	}
	/**
	 * @return the profile
	 */
	public UserProfileDTO getProfile() {
		return this.profile;
	}
	/**
	 * @param profile the profile to set
	 */
	public void setProfile(final UserProfileDTO profile) {
		this.profile = profile;
	}
	/**
	 * @return the phoneNbr
	 */
	public String getPhoneNbr() {
		return this.phoneNbr;
	}
	/**
	 * @param phoneNbr the phoneNbr to set
	 */
	public void setPhoneNbr(final String phoneNbr) {
		this.phoneNbr = phoneNbr;
	}
	/**
	 * @return the type
	 */
	public PhoneNbrType getType() {
		return this.type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(final PhoneNbrType type) {
		this.type = type;
	}


}
