/*
 * Lists the stages of an app build, each with two display labels. A build counts as completed once
 * it reaches SUCCESS or FAILED, while NOT, ISSUED and BUILDING are not completed, and only SUCCESS
 * counts as success.
 */
package com.beldaro.smob.model.client.appBldr;

public enum AppBldrStatus {
	NOT("Not Built", "Not Build"),
	ISSUED("Build Request Issued", "Build Request Issued"),
	BUILDING("Building...", "Building"),
	SUCCESS("Build Successful", "Build Successful"),
	FAILED("Build Failed", "Build Failed");
	
	private String descr;
	private String descr2;
	
	AppBldrStatus(String dscr, String dsc2) {
		this.descr = dscr;
		this.descr2 = dsc2;
	}
	
	public String getDescr() {
		return descr;
	}
	
	public String getDescr2() {
		return descr2;
	}
	
	public boolean isCompleted() {
		return isSuccess() || equals(FAILED);
	}
	
	public boolean isSuccess() {
		return equals(SUCCESS);
	}
}
