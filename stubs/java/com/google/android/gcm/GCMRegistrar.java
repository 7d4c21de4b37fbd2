// Stand-in for the GCM client library (com.google.android.gcm.GCMRegistrar): the push service is gone,
// so register/unregister make up the registration id here and hand it to the app's own
// GCMBroadcastReceiver as a REGISTRATION broadcast, which passes it to the app's GCMBaseIntentService.
// The id the service was given is kept in SharedPreferences.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

public final class GCMRegistrar {
	static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	static final String EXTRA_REGISTRATION_ID = "registration_id";
	static final String EXTRA_UNREGISTERED = "unregistered";
	static final String EXTRA_ERROR = "error";

	private static final String PREFS = "com.google.android.gcm";
	private static final String PREF_REG_ID = "regId";
	private static final String PREF_REG_COUNT = "regCount";

	private GCMRegistrar() {
	}

	/** Push needs Android 2.2 (API 8) or later; there is no play-services check to make here. */
	public static void checkDevice(Context context) {
		if (Build.VERSION.SDK_INT < 8) {
			throw new UnsupportedOperationException("Device must be at least API Level 8 (instead of " + Build.VERSION.SDK_INT + ")");
		}
	}

	/** The manifest must declare a receiver of this package for the REGISTRATION and RECEIVE actions. */
	public static void checkManifest(Context context) {
		PackageManager pm = context.getPackageManager();
		for (String action : new String[] { ACTION_REGISTRATION, ACTION_RECEIVE }) {
			if (pm.queryBroadcastReceivers(newIntent(context, action), 0).isEmpty()) {
				throw new IllegalStateException("No receiver allowed to receive " + action);
			}
		}
	}

	/** Makes up a registration id from the package, the sender ids and a counter and delivers it. */
	public static void register(Context context, String... senderIds) {
		if (senderIds == null || senderIds.length == 0) {
			throw new IllegalArgumentException("No senderIds");
		}
		SharedPreferences prefs = getPrefs(context);
		int count = prefs.getInt(PREF_REG_COUNT, 0) + 1;
		prefs.edit().putInt(PREF_REG_COUNT, count).commit();
		String regId = context.getPackageName() + ":" + String.join(",", senderIds) + ":" + count;
		context.sendBroadcast(newIntent(context, ACTION_REGISTRATION).putExtra(EXTRA_REGISTRATION_ID, regId));
	}

	/** Delivers an "unregistered" REGISTRATION intent carrying the id held now. */
	public static void unregister(Context context) {
		context.sendBroadcast(newIntent(context, ACTION_REGISTRATION).putExtra(EXTRA_UNREGISTERED,
				getRegistrationId(context)));
	}

	/** The id the app's intent service was last given, or "" when not registered. */
	public static String getRegistrationId(Context context) {
		return getPrefs(context).getString(PREF_REG_ID, "");
	}

	static void setRegistrationId(Context context, String regId) {
		getPrefs(context).edit().putString(PREF_REG_ID, regId).commit();
	}

	private static Intent newIntent(Context context, String action) {
		String pkg = context.getPackageName();
		return new Intent(action).setPackage(pkg).addCategory(pkg);
	}

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
