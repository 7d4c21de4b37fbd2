/*
 * Enum of an app's publish state, each with a display label and identity-based is* tests.
 */
package com.beldaro.smob.model.client.appBldr;

public enum AppPublishStatus {
	NOT("Not Published"),
	REQUESTED("Publish Requested"),
	PUBLISHED("Published");
	
	private String descr;
	
	private AppPublishStatus(String descr) {
		this.descr = descr;
	}
	public String getDescr() {
		return descr;
	}
	public boolean isNot() {
		boolean b = this.equals(NOT);
		return b;
	}
	public boolean isRequested() {
		boolean b = this.equals(REQUESTED);
		return b;
	}
	/**
	 * True for both NOT and REQUESTED, so an app with a pending request still counts as not
	 * published; only PUBLISHED yields false.
	 */
	public boolean isNotPublished() {
		boolean b = isNot() || isRequested();
		return b;
	}
	public boolean isPublished() {
		boolean b = this.equals(PUBLISHED);
		return b;
	}
}
