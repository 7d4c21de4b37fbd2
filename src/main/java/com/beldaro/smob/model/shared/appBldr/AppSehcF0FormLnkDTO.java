/*
 * Holds one form link for an app: an id, a display name, and the linked form's id and name.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.appBldr.AppDTO;

import java.io.Serializable;

public class AppSehcF0FormLnkDTO implements Serializable {

	private static final long serialVersionUID = -6391045703962381464L;

	/**
	 * The id starts at -1, the three strings start empty rather than null, and app starts as null.
	 */
	private Long id = -1L;
	private AppDTO app;
	private String name = "";
	private String sehcF0FormId = "";
	private String sehcF0FormName = "";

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSehcF0FormId() {
		return sehcF0FormId;
	}

	/**
	 * The parameter name differs from the field name, but the value is stored in sehcF0FormId,
	 * which is what getSehcF0FormId returns.
	 */
	public void setSehcF0FormId(String sehcF0FormPubId) {
		this.sehcF0FormId = sehcF0FormPubId;
	}

	public String getSehcF0FormName() {
		return sehcF0FormName;
	}

	public void setSehcF0FormName(String sehcF0FormName) {
		this.sehcF0FormName = sehcF0FormName;
	}

}
