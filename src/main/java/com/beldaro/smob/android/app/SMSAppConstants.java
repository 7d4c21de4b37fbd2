package com.beldaro.smob.android.app;

/**
 * Paths are joined by plain concatenation, so the root has no trailing slash, which gives
 * "/smobserv/rest-srv".
 */
public class SMSAppConstants {
	//----CONTEXT SERVLET CONSTS----
	/**
	 * RS servlet root path for this app... no '/' at the end
	 * 
	 * <b>NOTE: Do NOT change</b>
	 */
	public static final String CTX_SMS_RS_ROOT_PATH = "/smobserv";
	/**
	 * path containing the app servlet restful resources (services) 
	 * 
	 * <b>NOTE: Do NOT change</b>
	 */
	public static final String CTX_SMS_RS_RESTSRV_PATH = CTX_SMS_RS_ROOT_PATH+"/rest-srv";
}
