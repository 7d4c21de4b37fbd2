package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

public class UserProfileAddressDTO implements Serializable {
	private static final long serialVersionUID = -2533022670986027899L;

	/**
	 * Starts at -1L, not null. Both constructors leave it at -1.
	 */
	private Long id = -1L;
	private AddressDTO address;
	private UserProfileDTO profile;
	private AddressType type;

    /**
     * Leaves address, profile and type null. Only id has a default.
     */
    public UserProfileAddressDTO() {

    }


    public UserProfileAddressDTO(final AddressDTO address, final UserProfileDTO profile, final AddressType type) {
		super();
		this.address = address;
		this.profile = profile;
		this.type = type;
	}

	/**
	 * Sets just the type. Address and profile stay null until their setters are called.
	 */
	public UserProfileAddressDTO(final AddressType type) {
		super();
		this.type = type;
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
	 * @return the address
	 */
	public AddressDTO getAddress() {
		return this.address;
	}
	/**
	 * @param address the address to set
	 */
	public void setAddress(final AddressDTO address) {
		this.address = address;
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
	 * @return the type
	 */
	public AddressType getType() {
		return this.type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(final AddressType type) {
		this.type = type;
	}


}
