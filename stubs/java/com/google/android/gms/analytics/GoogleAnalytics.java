// Stand-in for Google Play services analytics (com.google.android.gms.analytics.GoogleAnalytics): one
// instance per application; it hands out Trackers that record their hits locally, nothing leaves the
// machine.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
	private static GoogleAnalytics instance;

	private boolean appOptOut;
	private boolean dryRun;

	private GoogleAnalytics() {
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(this, trackingId);
	}

	public void setAppOptOut(boolean optOut) {
		appOptOut = optOut;
	}

	boolean isAppOptOut() {
		return appOptOut;
	}

	public void setDryRun(boolean dryRun) {
		this.dryRun = dryRun;
	}

	boolean isDryRun() {
		return dryRun;
	}
}
