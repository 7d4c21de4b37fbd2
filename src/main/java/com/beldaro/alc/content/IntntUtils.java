/*
 * Checks what the device's PackageManager can handle and builds an intent that opens an app's
 * store listing. Every method is static and keeps no state; callers pass their own Context.
 */
package com.beldaro.alc.content;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class IntntUtils {

	/**
	 * Returns true only when at least one activity resolves a VIEW intent for this MIME type under
	 * MATCH_DEFAULT_ONLY. A null or blank type returns false without querying.
	 */
	public static boolean canVwMimeType(Context ctx, String mimeTyp) {
		boolean r;
		if (mimeTyp != null && mimeTyp.trim().length() > 0) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setType(mimeTyp);
			PackageManager pmngr = ctx.getPackageManager();
			List<ResolveInfo> aplist = pmngr.queryIntentActivities(i,
					PackageManager.MATCH_DEFAULT_ONLY);
			r = aplist.size() > 0;
		} else {
			r = false;
		}
		return r;
	}

	/**
	 * getPackageInfo throwing NameNotFoundException for an unknown package is the only way this
	 * returns false.
	 */
	public static boolean isAppInstld(Context ctx, String appPckgNm) {
		boolean r = true;
		try {
			ctx.getPackageManager().getPackageInfo(appPckgNm, 0);
		} catch (PackageManager.NameNotFoundException e) {
			r = false;
		}
		return r;
	}

	public static Intent getAppStoreIntnt(Context ctx, String appPckgNm) {
		Intent r;
		// The market-scheme URI is tried first; the store web page URI is built only if creating
		// the first intent throws.
		try {
			r = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
					+ appPckgNm));
		} catch (Exception e) {
			r = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ appPckgNm));
		}
		return r;
	}
}
