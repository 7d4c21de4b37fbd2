package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;

/**
 * Field names are AppEmailComposeActionConstants' FIELD_ values. New instances start with id -1
 * and empty strings, and are not profile-based until set.
 */
public class AppEmailComposeActionDTO implements Serializable {

	private static final long serialVersionUID = -4203401501440136176L;

	private Long id = -1L;
	private String name = "";
	private String emailAddress = "";
	private boolean prflBased = false;

	public void setId(Long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public boolean isPrflBased() {
		return prflBased;
	}

	public void setPrflBased(boolean prflBased) {
		this.prflBased = prflBased;
	}

}
