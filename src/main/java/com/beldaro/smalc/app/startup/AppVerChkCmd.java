/*
 * Checks with the server whether the installed version is out of date and reports the answer
 * through callbacks; the caller supplies the app id and version string. execute first tests for a
 * data connection. Without one, it calls ntwrkUnavblCb if set and makes no request. Otherwise an
 * AsyncTask runs the request in the background and wraps the result or an HttpResponseException in
 * an AsyncTaskResult. onPostExecute then runs on the UI thread and shows an error dialog or calls
 * the up-to-date or out-of-date callback.
 */
package com.beldaro.smalc.app.startup;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.beldaro.alc.logical.Cmd;
import com.beldaro.alc.logical.Command;
import com.beldaro.alc.model.AsyncTaskResult;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.net.SmsAppRS;
import com.beldaro.smob.model.shared.appBldr.AndrdAppVersionCheck0ResultDTO;

import org.apache.http.client.HttpResponseException;

public class AppVerChkCmd implements Command {

	private static final String LOG_TAG = AppVerChkCmd.class
			.getSimpleName();

	private Activity acty;

	private Long appId;

	private String appVer;

	/**
	 * Any of the three callbacks may be null, in which case that outcome does nothing.
	 */
	private Cmd<Void, Void> appUpToDateCb;
	private Cmd<AndrdAppVersionCheck0ResultDTO, Void> appOutOfDateCb;
	private Cmd<Void, Void> ntwrkUnavblCb;

	public AppVerChkCmd(Activity acty, Long appId, String appVer,
			Cmd<Void, Void> appUpToDateCb,
			Cmd<AndrdAppVersionCheck0ResultDTO, Void> appOutOfDateCb,
			Cmd<Void, Void> ntwrkUnavblCb) {

		this.acty = acty;

		this.appId = appId;
		this.appVer = appVer;

		this.appUpToDateCb = appUpToDateCb;
		this.appOutOfDateCb = appOutOfDateCb;
		this.ntwrkUnavblCb = ntwrkUnavblCb;
	}

	@Override
	public void execute() {

		// execute returns before the check finishes, so results arrive only through the callbacks.
		if (NetworkUtil.isDataConnectionAvailable(acty)) {
			asyncChkVer();

		} else if (ntwrkUnavblCb != null) {
			ntwrkUnavblCb.exec();
		}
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

					result = new AsyncTaskResult<AndrdAppVersionCheck0ResultDTO>(
							obj);

				} catch (HttpResponseException e) {
					result = new AsyncTaskResult<AndrdAppVersionCheck0ResultDTO>(
							e);
				}

				return result;
			}

			@Override
			protected void onPostExecute(
					AsyncTaskResult<AndrdAppVersionCheck0ResultDTO> result) {

				// On error no callback runs, and the dialog's button finishes the activity.
				if (result.getError() != null) {
					Exception e = result.getError();
					Log.e(LOG_TAG, e.getMessage(), e);
					DialogUtils.newMessageAlertDialog(acty,
							"Error 55961. An internal error occurred.", true,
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
					AndrdAppVersionCheck0ResultDTO obj = result.getResult();

					// Only a result that is not out of date counts as up to date. The out-of-date
					// callback receives the DTO so it can use its fields, as AppBgToFgHelper does
					// with the package name and web URL.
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
