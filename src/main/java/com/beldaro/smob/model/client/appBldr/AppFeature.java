/*
 * Enum of the features an app can offer, each holding a display label returned by getDescr, with a
 * static membership test that tolerates a null or empty list.
 */
package com.beldaro.smob.model.client.appBldr;

import java.util.List;

public enum AppFeature {
	CONTACT_ME("Contact Me"),
	MAKE_SEP_PAYMENT("Make Payment"),
	FIND_TOW_TRUCK("Find Tow Truck"),
	EXT_LINKS("External Links"),
	ABOUT("About"),
	TAKE_PAYMENT("Take Payment"),
	VIEW_CERTS("View Certificates"),
	VIEW_ID_CARDS("View ID Cards"),
	TXT_MSG_SHORTCUTS("Text Message Shortcuts"),
	F0_FORMS("Forms"),
	VIEW_SHARED_FILES("View Shared Files"),
	CONTENT_PAGES("Content Pages"),
	FND_ON_MAP("Find On Map"),
	PN0("Publish Notifications"),
	FACEBOOK_LNCHR("Facebook"),
	PHONE_DIALER_SHORTCUTS("Phone Dialer Shortcuts"),
	EMAIL_COMPOSE_SHORTCUTS("Email Compose Shortcuts"),
	WEB_FEED("Web Feed"),
	SEHC_F0_FORM_LNK("Survey"),
	CALC0("Calculator 0"),
	CALC1("Calculator 1"),
	CALC2("Calculator 2"),
	CALC3("Calculator 3"), 
	GOLF_TOURNAMENT("Golf Tournament"), 
	MAKE_SWIPE_SEP_PAYMENT("Make Swipe Payment"); ;
	
	/**
	 * Display label, set once by the constructor.
	 */
	private String descr;
	
	private AppFeature(String descr) {
		this.descr = descr;
	}
	public String getDescr() {
		return descr;
	}
		
	/**
	 * Returns false for a null or empty list instead of throwing; otherwise defers to
	 * List.contains, which for enum constants is an identity match, so a null appFeature yields
	 * true only if the list holds null.
	 */
	public static boolean contains(List<AppFeature> appFeatureList, AppFeature appFeature) {
		if (appFeatureList != null && appFeatureList.size() > 0) {
			return appFeatureList.contains(appFeature);
		}
		return false;
	}
}
