/*
 * Checks with the server, off the UI thread, whether the app may still be used, then hands the
 * answer to one of two callbacks. The app id is read once in the constructor. exec only starts an
 * AsyncTask and returns null at once, so callers must rely on the callbacks rather than the return
 * value. doInBackground wraps either the server's DTO or an HttpResponseException in an
 * AsyncTaskResult. onPostExecute then runs on the UI thread and chooses between an error dialog,
 * the accessible callback, and the not-accessible callback, which receives the DTO.
 */
package com.beldaro.smalc.app.startup;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.beldaro.alc.logical.Cmd;
import com.beldaro.alc.model.AsyncTaskResult;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.net.SmsAppRS;
import com.beldaro.smob.model.shared.appBldr.AppAccessibleCheck0ResultDTO;

import org.apache.http.client.HttpResponseException;

public class AppAcssblChkCmd implements Cmd<Void, Void> {

	private static final String LOG_TAG = AppAcssblChkCmd.class
			.getSimpleName();

	private Activity acty;

	private Long appId;

	private Cmd<Void, Void> appAcssblCb;

	private Cmd<AppAccessibleCheck0ResultDTO, Void> appNotAcssblCb;

	public AppAcssblChkCmd(Activity acty, Cmd<Void, Void> appAcssblCb,
			Cmd<AppAccessibleCheck0ResultDTO, Void> appNotAcssblCb) {
		// Read once here, so a later change to the stored app id does not affect this instance.
		this.appId = new AppHelper(acty).getAppId();

		this.acty = acty;
		this.appAcssblCb = appAcssblCb;
		this.appNotAcssblCb = appNotAcssblCb;
	}

	@Override
	public Void exec(Void... params) {
		asyncChkAccessible();
		return null;
	}

	private void asyncChkAccessible() {
		new AsyncTask<Void, Void, AsyncTaskResult<AppAccessibleCheck0ResultDTO>>() {

			@Override
			protected AsyncTaskResult<AppAccessibleCheck0ResultDTO> doInBackground(
					Void... params) {

				// Holds either the DTO or the HTTP error. Only HttpResponseException is caught
				// here, so other exceptions from the request are not turned into an error result.
				AsyncTaskResult<AppAccessibleCheck0ResultDTO> result = null;

				try {
					AppAccessibleCheck0ResultDTO obj = new SmsAppRS(acty)
							.check0AppAccessible(appId);

					result = new AsyncTaskResult<AppAccessibleCheck0ResultDTO>(
							obj);

				} catch (HttpResponseException e) {
					result = new AsyncTaskResult<AppAccessibleCheck0ResultDTO>(
							e);
				}

				return result;
			}

			@Override
			protected void onPostExecute(
					AsyncTaskResult<AppAccessibleCheck0ResultDTO> result) {

				// An error takes priority over the result: when the request failed, neither
				// callback runs, and pressing the dialog's button finishes the activity.
				if (result.getError() != null) {
					Exception e = result.getError();
					Log.e(LOG_TAG, e.getMessage(), e);
					DialogUtils.newMessageAlertDialog(acty,
							"An internal error occurred", true,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog,
										int which) {
									dialog.dismiss();
									acty.finish();
								}
							}).show();

				} else {
					AppAccessibleCheck0ResultDTO obj = result.getResult();

					if (obj.isAccessible()) {

						// A null callback is allowed and simply means nothing happens for that
						// outcome.
						if (appAcssblCb != null) {
							appAcssblCb.exec();
						}

					} else {

						if (appNotAcssblCb != null) {
							appNotAcssblCb.exec(obj);
						}
					}
				}

			}
		}.execute();

	}

}
