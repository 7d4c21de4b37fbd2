/*
 * Performs the same version check as AppVerChkCmd, but in the Cmd form that AppBgToFgHelper
 * chains, and it reads the app id and installed version name itself in the constructor. It starts
 * the request without testing for a data connection; on the path through AppSessionStartedListener
 * that test has already passed. The background task wraps the server result or an
 * HttpResponseException. onPostExecute on the UI thread then either shows an error dialog that
 * finishes the activity or calls the matching callback.
 */
package com.beldaro.smalc.app.startup;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.beldaro.alc.app.AppUtil;
import com.beldaro.alc.logical.Cmd;
import com.beldaro.alc.model.AsyncTaskResult;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.net.SmsAppRS;
import com.beldaro.smob.model.shared.appBldr.AndrdAppVersionCheck0ResultDTO;

import org.apache.http.client.HttpResponseException;

public class AppVerChkCmd2 implements Cmd<Void, Void> {

	private static final String TAG = AppVerChkCmd2.class.getSimpleName();

	private Long appId;

	private String appVer;

	private Activity acty;

	private Cmd<Void, Void> appUpToDateCb;

	private Cmd<AndrdAppVersionCheck0ResultDTO, Void> appOutOfDateCb;

	public AppVerChkCmd2(Activity acty, Cmd<Void, Void> appUpToDateCb,
			Cmd<AndrdAppVersionCheck0ResultDTO, Void> appOutOfDateCb) {

		// Both values are captured at construction, so they reflect the app when the command is
		// built, not when exec runs.
		this.appId = new AppHelper(acty).getAppId();
		this.appVer = AppUtil.getVersionName(acty);

		this.acty = acty;

		this.appUpToDateCb = appUpToDateCb;
		this.appOutOfDateCb = appOutOfDateCb;
	}

	@Override
	public Void exec(Void... params) {
		// Starts the task and returns null immediately; the outcome reaches the caller only
		// through the callbacks.
		asyncChkVer();
		return null;
	}

	private void asyncChkVer() {
		new AsyncTask<Void, Void, AsyncTaskResult<AndrdAppVersionCheck0ResultDTO>>() {

			@Override
			protected AsyncTaskResult<AndrdAppVersionCheck0ResultDTO> doInBackground(
					Void... params) {

				AsyncTaskResult<AndrdAppVersionCheck0ResultDTO> result = null;

				try {
					AndrdAppVersionCheck0ResultDTO obj = new SmsAppRS(acty)
							.check0AppVersion(appId, appVer);

					result = new AsyncTaskResult<AndrdAppVersionCheck0ResultDTO>(obj);

				} catch (HttpResponseException e) {
					result = new AsyncTaskResult<AndrdAppVersionCheck0ResultDTO>(
							e);
				}

				return result;
			}

			@Override
			protected void onPostExecute(
					AsyncTaskResult<AndrdAppVersionCheck0ResultDTO> result) {

				if (result.getError() != null) {
					Exception e = result.getError();
					Log.e(TAG, e.getMessage(), e);
					DialogUtils.newMessageAlertDialog(acty,
							"Error 55961. An internal error occurred.", true,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									acty.finish();
								}
							}).show();

				} else {
					AndrdAppVersionCheck0ResultDTO obj = result.getResult();

					// An up-to-date result calls appUpToDateCb with no arguments, and an
					// out-of-date result passes the DTO to appOutOfDateCb. A null callback means
					// nothing happens for that outcome.
					if (!obj.isOutOfDate()) {

						if (appUpToDateCb != null) {
							appUpToDateCb.exec();
						}

					} else if (appOutOfDateCb != null) {
						appOutOfDateCb.exec(obj);
					}
				}
			}
		}.execute();

	}

}
