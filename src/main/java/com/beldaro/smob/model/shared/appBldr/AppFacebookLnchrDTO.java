package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;

/**
 * Field names are AppFacebookLnchrConstants' FIELD_ values. New instances start with id -1 and
 * empty strings.
 */
public class AppFacebookLnchrDTO implements Serializable {

	private static final long serialVersionUID = -2607878640646018073L;

	private Long id = -1L;
	private String name = "";
	private String fbId = "";
	private String appUrl = "";

	public void setId(Long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFbId() {
		return fbId;
	}

	public void setFbId(String fbId) {
		this.fbId = fbId;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}

}
