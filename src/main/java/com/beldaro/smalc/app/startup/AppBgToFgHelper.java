/*
 * Runs the checks made when the app returns to the foreground, chaining commands through
 * callbacks. exec starts a version check. If the app is up to date, an access check follows. If it
 * is out of date, an Update/Skip dialog appears: Skip runs the same access check, and Update
 * leaves for the store and finishes the activity. Each ending removes the loading dialog shown by
 * AppSessionStartedListener. The callback factories are protected, so a subclass can replace any
 * step.
 */
package com.beldaro.smalc.app.startup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;

import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.IntentHelper;
import com.beldaro.alc.logical.Cmd;
import com.beldaro.smob.model.shared.appBldr.AndrdAppVersionCheck0ResultDTO;
import com.beldaro.smob.model.shared.appBldr.AppAccessibleCheck0ResultDTO;

public class AppBgToFgHelper {

	protected Activity acty;

	public AppBgToFgHelper(Activity acty) {
		this.acty = acty;
	}

	public void exec() {
		// Both callbacks are built now, before the request, but they run only from the version
		// check's onPostExecute.
		new AppVerChkCmd2(acty, appUpToDateCb(), appOutOfDateCb()).exec();
	}

	protected Cmd<Void, Void> appUpToDateCb() {
		return new AppAcssblChkCmd(acty, appAcssblCb(), appNotAcssblCb());
	}

	protected Cmd<AndrdAppVersionCheck0ResultDTO, Void> appOutOfDateCb() {
		return new Cmd<AndrdAppVersionCheck0ResultDTO, Void>() {
			@Override
			public Void exec(final AndrdAppVersionCheck0ResultDTO... params) {

				String msg = "A new version of the app is in the market and should be available for update.";

				AlertDialog.Builder bldr = new AlertDialog.Builder(acty);
				bldr.setMessage(msg);
				bldr.setNeutralButton("Update", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// params[0] is the DTO passed in by the version check's
						// appOutOfDateCb.exec(obj).
						handleVerUpgrade(params[0]);
					}
				});
				bldr.setNegativeButton("Skip", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// A fresh access-check command, built the same way as in appUpToDateCb, so
						// skipping the update still verifies access.
						new AppAcssblChkCmd(acty, appAcssblCb(), appNotAcssblCb()).exec();
					}
				});

				AlertDialog alert = bldr.create();
				alert.show();

				// Removed right after the prompt is shown, without waiting for a button press, so
				// the loading dialog does not stay up under the update prompt.
				acty.removeDialog(AppDialogId.DIALOG_LOADING_ID);

				return null;
			}
		};
	}

	protected Cmd<Void, Void> appAcssblCb() {

		return new Cmd<Void, Void>() {
			@Override
			public Void exec(Void... params) {

				acty.removeDialog(AppDialogId.DIALOG_LOADING_ID);

				return null;
			}
		};
	}

	protected Cmd<AppAccessibleCheck0ResultDTO, Void> appNotAcssblCb() {

		return new Cmd<AppAccessibleCheck0ResultDTO, Void>() {
			@Override
			public Void exec(AppAccessibleCheck0ResultDTO... params) {

				// Marks the session as not accessible before opening the notice screen, which
				// receives the server's DTO carrying the denial reason.
				AppSessionActivity.setAppAccessible(false);
				AppNotAccessibleNotifyActivity.startActivityFrom(acty, params[0]);

				acty.removeDialog(AppDialogId.DIALOG_LOADING_ID);

				return null;
			}
		};
	}

	protected void handleVerUpgrade(AndrdAppVersionCheck0ResultDTO obj) {

		try {

			// Tries the store app by package name first. If no activity can handle that, it falls
			// back to opening the web URL from the same DTO.
			IntentHelper.launchAndrdMrkt(acty, obj.getAndrdPackageName());

		} catch (ActivityNotFoundException e) {
			String webUrl = obj
					.getAndrdMrktWebUrl();
			new IntentHelper().startActivityViewWeb(acty, webUrl);

		} finally {
			// remove this Activity from the stack and don't come back
			acty.finish();
		}
	}

}
