// Stand-in for Google Play services analytics (com.google.android.gms.analytics.Tracker): keeps the
// hits it is sent (with its tracking id and current screen name) in a list and logs them; nothing
// leaves the machine. While the app has opted out, hits are dropped.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {
	private static final String LOG_TAG = "Tracker";

	private final GoogleAnalytics analytics;
	private final String trackingId;
	private final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
	private String screenName;

	Tracker(GoogleAnalytics analytics, String trackingId) {
		this.analytics = analytics;
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> params) {
		if (analytics.isAppOptOut()) {
			return;
		}
		Map<String, String> hit = new HashMap<String, String>(params);
		hit.put("&tid", trackingId);
		if (screenName != null) {
			hit.put("&cd", screenName);
		}
		synchronized (hits) {
			hits.add(hit);
		}
		Log.i(LOG_TAG, (analytics.isDryRun() ? "dry run hit " : "hit ") + hit);
	}
}
