/*
 * Enum of publish-request states, each with a display label; each is* method tests for exactly one
 * state.
 */
package com.beldaro.smob.model.client.appBldr;

public enum AppPublishRequestStatus {
	QUEUE("Queue"),
	PROCESSING("Processing"),
	SUCCESS("Success");
	
	private String descr;
	
	private AppPublishRequestStatus(String descr) {
		this.descr = descr;
	}
	public String getDescr() {
		return descr;
	}
	
	/**
	 * Enum equals is identity, so this matches only QUEUE itself.
	 */
	public boolean isQueue() {
		final boolean r = equals(QUEUE);
		return r;
	}
	public boolean isProcessing() {
		final boolean r = equals(PROCESSING);
		return r;
	}
	public boolean isSuccess() {
		final boolean r = equals(SUCCESS);
		return r;
	}
}
