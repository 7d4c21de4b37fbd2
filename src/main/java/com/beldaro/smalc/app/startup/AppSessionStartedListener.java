/*
 * Decides, each time a session starts, whether to run the foreground checks in AppBgToFgHelper.
 * They run only when a data connection exists, the app is coming from the background, and at least
 * the configured number of minutes has passed since the stored check time. Passing the time test
 * stores the current time at once. That time lives in shared preferences under one key, written by
 * updateDtAppSeshLastChecked and read by getTimeElapsedSinceAppSeshLastChecked.
 */
package com.beldaro.smalc.app.startup;

import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.content.SharedPrefWrapper;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.smob.android.R;

import java.util.Calendar;
import java.util.Date;

public class AppSessionStartedListener implements AppSessionActivity.IAppSessionStartedListener {

	private static final String TAG = AppSessionStartedListener.class.getSimpleName();

	private static final String KEY_DT_IN_MILLIS_APP_SESH_LAST_CHECKED = "DtInMillisAppSeshLastChecked";

	private SharedPrefWrapper prefsWrapper;

	@Override
	public void onSessionStarted(AppSessionActivity acty, Boolean comingFromBg) {

		// Built on every session start, before timeForChk, which uses it to read and write the
		// stored time.
		prefsWrapper = new SharedPrefWrapper(TAG, acty);

		if (NetworkUtil.isDataConnectionAvailable(acty)) {
			if (comingFromBg && timeForChk(acty)) {
				// The loading dialog shown here is removed by the AppBgToFgHelper callbacks.
				acty.showDialog(AppDialogId.DIALOG_LOADING_ID);
				bgToFg(acty).exec();
			}
		}

	}

	private boolean timeForChk(AppSessionActivity acty) {

		int freq = acty.getResources().getInteger(R.integer.on_app_to_fg_chck_freq_in_mins);

		// A frequency of -1 turns the check off. Example: with freq 30 and a check stored 45
		// minutes ago, 2,700,000 ms / 60000 = 45, so the method returns true and stores the
		// current time.
		if (freq != -1) {
			int mins = getTimeElapsedSinceAppSeshLastChecked(Calendar.MINUTE);

			if (mins >= freq) {
				updateDtAppSeshLastChecked();
				return true;
			}
		}

		return false;
	}

	private void updateDtAppSeshLastChecked() {

		prefsWrapper.startEdit();
		prefsWrapper.putLong(
				KEY_DT_IN_MILLIS_APP_SESH_LAST_CHECKED,
				new Date().getTime());
		prefsWrapper.commit();
	}

	/**
	 * Get the time elapsed between now and when the session was last checked.
	 * 
	 * @param field
	 *            The specified field to return.
	 * @see java.util.Calendar#MINUTE
	 * @see java.util.Calendar#HOUR
	 */
	private int getTimeElapsedSinceAppSeshLastChecked(int field) {

		Long currDtInMillis = (new Date()).getTime();
		// With no stored value, the default is the current time, so the difference and the minute
		// count are both 0.
		Long dtInMillisAppSeshLastChecked = prefsWrapper.getLong(KEY_DT_IN_MILLIS_APP_SESH_LAST_CHECKED,
				currDtInMillis);

		Long diff = (currDtInMillis - dtInMillisAppSeshLastChecked);

		// total elapsed units, not the calendar field of the difference
		if (field == Calendar.MINUTE) {
			// Integer division truncates, so 119,999 ms counts as 1 minute.
			return (int) (diff / 60000L);
		} else if (field == Calendar.HOUR) {
			return (int) (diff / 3600000L);
		}

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(diff);

		return cal.get(field);
	}

	protected AppBgToFgHelper bgToFg(AppSessionActivity acty) {
		return new AppBgToFgHelper(acty);
	}

}
