/*
 * Serializable record of one add-on enabled for an app, with the add-on stored as a string.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.appBldr.AppDTO;

import java.io.Serializable;

public class AppConfigAddOnDTO implements Serializable {

	private static final long serialVersionUID = -2288036922802724350L;

	// persistent fields
	private Long id = -1L;
	private AppDTO app;
	/**
	 * AppDtoHelper.hasAddOn compares this text with AppAddOn.name() using equals, so it must match
	 * the constant's name exactly, case included.
	 */
	private String addOn = "";

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public AppDTO getApp() {
		return app;
	}

	public void setApp(AppDTO app) {
		this.app = app;
	}

	public String getAddOn() {
		return addOn;
	}

	public void setAddOn(String addOn) {
		this.addOn = addOn;
	}

}
