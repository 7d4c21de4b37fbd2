/*
 * Sets up crash reporting, analytics and the session-start hook for the application process.
 * onCreate configures ACRA to post reports silently to the app server and creates the analytics
 * tracker when a tracking id is configured. It also registers the listener that AppSessionActivity
 * uses when a session starts. The analytics accessors are synchronized, so callers on any thread
 * share one instance.
 */
package com.beldaro.smalc.app;

import android.app.Application;

import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.smalc.app.startup.AppSessionStartedListener;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.net.SmsRS;
import com.beldaro.smob.model.shared.GglAnlytcsCfgDTO;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import org.acra.ACRA;
import org.acra.ACRAConfiguration;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;
import org.apache.commons.lang.StringUtils;

@ReportsCrashes(deleteOldUnsentReportsOnApplicationStart = true, 
		disableSSLCertValidation = false, formKey = "",
		mode = ReportingInteractionMode.SILENT)
public class SmobApp extends Application {
	private GoogleAnalytics anlytcs;
	private Tracker trckr;

	@Override
	public void onCreate() {
		// Crash reports are posted to the app server
		ACRAConfiguration acraCfg = ACRA.getNewDefaultConfig(this);
		// The report endpoint is the REST base path from SmsRS plus a fixed error-reporting path.
		String acraFormUri = new SmsRS(this).getBasePath() + "/smobserv/rest-srv/app/generic/rprtErr";
		acraCfg.setFormUri(acraFormUri);
		ACRA.setConfig(acraCfg);
		// Runs before the rest of onCreate, so failures later in startup can still be reported.
		ACRA.init(this);

		ensrTrckr();

		// Runs the version and access checks again when the app returns from the background.
		AppSessionActivity.setAppSessionStartedListener(new AppSessionStartedListener());

		super.onCreate();
	}

	public synchronized GoogleAnalytics getAnlytcs() {
		// Obtained lazily on first use and reused afterwards.
		if (anlytcs == null) {
			anlytcs = GoogleAnalytics.getInstance(this);
		}
		return anlytcs;
	}

	public synchronized Tracker getTrckr() {
		// Stays null when the tracking id resource is empty, so callers have to check for null.
		return trckr;
	}

	private void ensrTrckr() {
		String trckngId = this.getString(R.string.ga_trackingId);
		// An empty or missing id skips tracker creation entirely.
		if (StringUtils.isNotEmpty(trckngId)) {
			this.trckr = getAnlytcs().newTracker(trckngId);
		}
	}
	
	public synchronized void updAnlytcs(GglAnlytcsCfgDTO cfg){
		// Both flags are set on the shared analytics instance, so they apply to every tracker it
		// created.
		getAnlytcs().setAppOptOut(cfg.isAppOptOut());
		getAnlytcs().setDryRun(cfg.isDryRun());
	}
}
