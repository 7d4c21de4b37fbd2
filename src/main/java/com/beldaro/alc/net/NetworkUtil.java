/*
 * Reports whether the device has a connected wifi or mobile network by querying the system
 * connectivity service, logging each flag it gathers at debug level.
 */
package com.beldaro.alc.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Provides functions which determine information about network connectivity (i.e. wifi/mobile availability/connectivity).
 */
public class NetworkUtil {
	private static String TAG = NetworkUtil.class.getCanonicalName();

	/**
	 * Delegates to isConnAvbl unchanged.
	 */
	public static boolean isDataConnectionAvailable(Context context) {
		return isConnAvbl(context);
	}

	public static boolean isConnAvbl(Context ctx) {
		boolean r = false;

		// These type-validity checks are only logged and do not affect the result.
		boolean isNetworkTypeValidMobile = ConnectivityManager.isNetworkTypeValid(ConnectivityManager.TYPE_MOBILE);
		boolean isNetworkTypeValidWifi = ConnectivityManager.isNetworkTypeValid(ConnectivityManager.TYPE_WIFI);

		ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean isWifiAvail = false;
		boolean isWifiConn = false;
		// getNetworkInfo can return null when the device lacks that network type; both flags then
		// stay false.
		if (ni != null) {
			isWifiAvail = ni.isAvailable();
			isWifiConn = ni.isConnected();
		}
		ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		boolean isMobileAvail = false;
		boolean isMobileConn = false;
		if (ni != null) {
			isMobileAvail = ni.isAvailable();
			isMobileConn = ni.isConnected();
		}

		Log.d(TAG, "isNetworkTypeValidMobile=" + isNetworkTypeValidMobile);
		Log.d(TAG, "isMobileAvail=" + isMobileAvail);
		Log.d(TAG, "isMobileConn=" + isMobileConn);
		Log.d(TAG, "isNetworkTypeValidWifi=" + isNetworkTypeValidWifi);
		Log.d(TAG, "isWifiAvail=" + isWifiAvail);
		Log.d(TAG, "isWifiConn=" + isWifiConn);

		// Only connection counts: a network that is available but not connected leaves the result
		// false.
		r = isMobileConn || isWifiConn;
		Log.d(TAG, "isConnAvbl=" + r);
		return r;
	}
}
