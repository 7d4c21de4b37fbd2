/*
 * Limits, form labels and field keys for an app's external links. The keys cover a default web URL
 * and text, an open-in-app flag, an error message, and iOS-only and Android-only URLs, each with a
 * second fallback URL. GroupId provides two group values.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface AppExtLinkConstants {
	
	/**
	 * Cap of 20 on the number of external links; this interface only declares it, so the code that
	 * reads it must enforce it.
	 */
	public static final int EXT_LINK_LIMIT = 20;
	public static final int MX_SZ_WEB_URL = 300;
	public static final int MX_SZ_WEB_TEXT = 100;
	public static final int MX_SZ_OPN_URL_ERR_MSG = 250;
	
	public static final String LBL_WEB_URL = "Default URL";
	public static final String LBL_WEB_TEXT = "Name";
	public static final String LBL_OPEN_IN_APP = "Open In App";
	public static final String LBL_SAME_AS_DLFT = "Same as Default";
	public static final String LBL_IOS_ONLY_URL = "iOS-only URL";
	public static final String LBL_ANDRD_ONLY_URL = "Android-only URL";
	/**
	 * The second iOS and Android URLs carry the fallback labels; their field keys end in 2.
	 */
	public static final String LBL_IOS_ONLY_URL2 = "iOS-only Fallback URL";
	public static final String LBL_ANDRD_ONLY_URL2 = "Android-only Fallback URL";
	/**
	 * Pairs with MX_SZ_OPN_URL_ERR_MSG, which limits this message to 250.
	 */
	public static final String LBL_OPN_URL_ERR_MSG = "Message to show when URL fails to open";
	
	public static final String GROUP_ID_FIELD_NAME = "groupId";
	public static final String ID_FIELD_NAME = "id";
	public static final String ORDER_NUM_FIELD_NAME = "orderNum";
	public static final String WEB_URL_FIELD_NAME = "webUrl";
	public static final String WEB_TEXT_FIELD_NAME = "webText";
	public static final String OPEN_IN_APP_FIELD_NAME = "openInApp";
	public static final String FLD_OPN_URL_ERR_MSG = "opnUrlErrMsg";
	public static final String FLD_IOS_ONLY_URL = "iosOnlyUrl";
	public static final String FLD_ANDRD_ONLY_URL = "andrdOnlyUrl";
	public static final String FLD_IOS_ONLY_URL2 = "iosOnlyUrl2";
	public static final String FLD_ANDRD_ONLY_URL2 = "andrdOnlyUrl2";
	
	/**
	 * The constant names start with an underscore because a Java identifier cannot begin with a
	 * digit. ordinal() gives 0 and 1, and name() gives "_0" and "_1".
	 */
	public static enum GroupId {
		_0, _1
	}
}
