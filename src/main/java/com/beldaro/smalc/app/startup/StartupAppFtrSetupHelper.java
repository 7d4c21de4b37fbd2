/*
 * Loads the app's feature list at startup and sets up push registration. load reads the feature
 * list from the assets into the session data and then runs editGcmReg. Registration is attempted
 * only when AppUtils.checkPn0 does not throw, push notifications are enabled in the feature
 * preferences, and no GCM registration id exists yet. A device that is already registered is only
 * logged.
 */
package com.beldaro.smalc.app.startup;

import android.app.Activity;
import android.util.Log;

import com.beldaro.alc.app.LogUtil;
import com.beldaro.smalc.app.AppFtrPrefWrapper;
import com.beldaro.smalc.app.AppUtils;
import com.beldaro.smalc.bl.helper.AssetHelper;
import com.beldaro.smob.android.app.SessionData;
import com.beldaro.smob.model.shared.SAppFtr;
import com.beldaro.smob.model.shared.pn0.Pn0GcmCfgDTO;
import com.google.android.gcm.GCMRegistrar;

import java.util.List;

public class StartupAppFtrSetupHelper {

	private static final String LOG_TAG = LogUtil
			.makeLogTag(StartupAppFtrSetupHelper.class);

	public static class StartupAppFtrSetupException extends Exception {
		private static final long serialVersionUID = -4355617235847635235L;

		public StartupAppFtrSetupException() {
			super();
		}

		public StartupAppFtrSetupException(Throwable cause) {
			super(cause);
		}
	}

	private Activity activity;
	private Long appId;

	public StartupAppFtrSetupHelper(Activity activity, Long appId) {
		this.activity = activity;
		this.appId = appId;
	}

	public void load(SessionData sessionData)
			throws StartupAppFtrSetupException {
		loadAppFtrs(sessionData);
	}

	private void loadAppFtrs(SessionData sessionData)
			throws StartupAppFtrSetupException {

		List<SAppFtr> appFtrs = new AssetHelper(activity).openAppFtrListXml();

		// Stored before the GCM step, so the session holds the list even when push setup returns
		// early.
		sessionData.setAppFeatureList(appFtrs);

		editGcmReg(sessionData, appFtrs);

	}

	private void editGcmReg(SessionData sessionData, List<SAppFtr> appFtrs) {

		AppFtrPrefWrapper appFtrPrefData = new AppFtrPrefWrapper(activity);

		try {
			AppUtils.checkPn0(activity);
		} catch (UnsupportedOperationException e) {
			// app doesn't directly support GCM. bail
			return;
		}

		if (appFtrPrefData.isEnablePushNotification()) {

			// GCMRegistrar returns an empty string when the device has no registration id, so only
			// that case triggers registration.
			if (GCMRegistrar.getRegistrationId(activity).equals("")) {

				try {
					Pn0GcmCfgDTO cfg = new AssetHelper(activity)
							.openPn0GcmCfgXml();

					GCMRegistrar.register(activity, cfg.getSenderId());

				} catch (Exception e) {
					Log.e(LOG_TAG, e.getMessage(), e);
					AppUtils.disablePn0(activity);
				}

			} else {
				Log.d(LOG_TAG, "Already registered");
			}

		}

	}

}
