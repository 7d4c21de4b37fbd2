/*
 * Enum of template types with display labels; AppTmplDTO's factories use all of them except
 * POLITICAL_WALK_LIST.
 */
package com.beldaro.smob.model.client.appBldr;

public enum AppTmplType {
	INSURANCE_CUSTOMER("Insurance Customer"),
	INSURANCE_AGENT("Insurance Agent"),
	POLITICAL_WALK_LIST("Political Walk List"),
	CDA_MOBILE("Cap Dat Acord Mobile"),
	TMPL50("TMPL50"),
	TMPL60("TMPL60"),
	TMPL70("TMPL70");
	
	private String descr;
	
	AppTmplType(String descr) {
		this.descr = descr;
	}
	public String getDescr() {
		return descr;
	}
}
