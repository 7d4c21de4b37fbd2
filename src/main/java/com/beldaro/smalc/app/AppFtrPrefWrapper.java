/*
 * Stores the push notification opt-in flag in the "AppFtrPreferences" file. AbsMainActivity's
 * prompt and AppFtrSettingActivity write it, and the settings toggle reads it.
 */
package com.beldaro.smalc.app;

import android.content.Context;

import com.beldaro.alc.content.SharedPrefWrapper;

/**
 * 
 * Android Shared Preferences wrapper class for App Features.
 */
public class AppFtrPrefWrapper extends SharedPrefWrapper {
	public static final String PREF_VAL_ENABLE_PUSH_NOTIF = "PREF_ENABLE_PUSH_NOTIF";
	public static final String PREF_FILE_NAME = "AppFtrPreferences";

	public AppFtrPrefWrapper(Context context) {
		super(PREF_FILE_NAME, context);
	}

	public boolean isEnablePushNotification() {
		// Defaults to false when never written, so push stays off until the user agrees.
		return getBoolean(PREF_VAL_ENABLE_PUSH_NOTIF, false);
	}

	public void setEnablePushNotification(boolean enablePushNotification) {
		putBoolean(PREF_VAL_ENABLE_PUSH_NOTIF, enablePushNotification);
	} 

}
