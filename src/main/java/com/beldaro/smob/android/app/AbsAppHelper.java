package com.beldaro.smob.android.app;

import android.content.Context;

import com.beldaro.smob.android.R;

/**
 * Base for per-app helpers. It holds the Context and the app id, which is read from resources
 * during construction.
 */
public abstract class AbsAppHelper {
	//----STATIC VARS----
	/**
	 * App data.  This is data that is only useful during a users'
	 * current app session.
	 */
	private static SessionData sessionData = new SessionData();

	public static SessionData getSessionData() {
		return sessionData;
	}
	
	/**
	 * Internal file name of the push notification config
	 */
	public static final String INT_FILE_PN0_C2DM_CONFIG = "PN0C2DMConfig.xml";
	/**
	 * Internal file name of the app feature list
	 */
	public static final String INT_FILE_APP_FEATURE_LIST = "AppFeatureList.xml";

	
	//----INSTANCE VARS----
	protected Context context;

	/**
	 * The appId as defined in the app_id integer resource
	 */
	protected long appId;      


	//----METHODS----
	public AbsAppHelper(Context context) {
		super();
		this.context = context;
		// This runs inside the constructor, so an override of loadAppId runs before the subclass's
		// own field initialisers.
		loadAppId();
	}


	//NOTE: keep this method protected
	protected void loadAppId() {
		this.appId = context.getResources().getInteger(R.integer.app_id);
	};


	public long getAppId() {
		return appId;
	}
}
