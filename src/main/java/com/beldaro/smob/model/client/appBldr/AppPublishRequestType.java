/*
 * Enum of publish-request kinds, each with a display label returned by getDescr.
 */
package com.beldaro.smob.model.client.appBldr;

public enum AppPublishRequestType {
	PUBLISH("Publish"),
	UNPUBLISH("Unpublish"),
	UPDATE_LISTING_DETAILS("Update listing details");
	
	private String descr;
	
	private AppPublishRequestType(String descr) {
		this.descr = descr;
	}
	public String getDescr() {
		return descr;
	}
}
