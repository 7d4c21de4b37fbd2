/*
 * Serializable result of an Android app version check: a boolean outOfDate flag, plus two strings
 * holding a market web URL and a package name.
 */
package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;

public class AndrdAppVersionCheck0ResultDTO implements Serializable {

	/**
	 * Fixed serial id keeps serialized instances compatible across rebuilds; change it only when
	 * the serialized form is meant to break.
	 */
	private static final long serialVersionUID = -6558624907813324836L;

	/**
	 * Defaults to false, and both strings default to null, until a setter runs.
	 */
	private boolean outOfDate;
	private String andrdMrktWebUrl;
	private String andrdPackageName;
	
	
	
	public boolean isOutOfDate() {
		return outOfDate;
	}
	public void setOutOfDate(boolean outOfDate) {
		this.outOfDate = outOfDate;
	}
	public String getAndrdMrktWebUrl() {
		return andrdMrktWebUrl;
	}
	public void setAndrdMrktWebUrl(String andrdMrktWebUrl) {
		this.andrdMrktWebUrl = andrdMrktWebUrl;
	}
	public String getAndrdPackageName() {
		return andrdPackageName;
	}
	public void setAndrdPackageName(String andrdPackageName) {
		this.andrdPackageName = andrdPackageName;
	}
}
