package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class AccountDTO implements Serializable {

	private static final long serialVersionUID = 2316087720468151470L;

	/**
	 * The account id is a string, like LoginResult's accountId.
	 */
	private String id;
	private ProfileDTO profile;

	public String getId() {
		return id;
	}

	public ProfileDTO getProfile() {
		return profile;
	}

}
