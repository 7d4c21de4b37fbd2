/*
 * Handles screen item actions by launching activities. Certificate, ID card and shared file items
 * all open the profile picker and pass in arg0 the class name of the activity to continue with.
 * Screen view items open the list screen for a result, with the item itself as arg0. Payment items
 * look up the payment feature online and open its URL as a web page.
 */
package com.beldaro.smob.android.tmpl10.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.IntentHelper;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.app.AppTrckr;
import com.beldaro.smalc.app.SbViewIntentHandler;
import com.beldaro.smalc.net.SmsAppRS;
import com.beldaro.smob.android.app.cda.task.taskA.AutoSelectProfileToWorkWithActivity;
import com.beldaro.smob.android.app.cda.task.taskA.SelectCertForEmailActivity;
import com.beldaro.smob.android.app.cda.task.taskA.SelectFileForUseActivity;
import com.beldaro.smob.android.app.cda.task.taskA.SelectIdCardForEmailActivity;
import com.beldaro.smob.android.tmpl10.R;
import com.beldaro.smob.android.tmpl10.app.Tmpl10SbViewListActivity;
import com.beldaro.smob.model.shared.SAppFtr;
import com.beldaro.smob.model.shared.SPaymentFtr;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

import java.util.List;

public class Tmpl10SbViewIntentHandler extends SbViewIntentHandler
{
	public Tmpl10SbViewIntentHandler(Activity activity)
	{
		super(activity);
	}

	@Override
	public
	void handleViewCertsIntent(SbViewDTO view, Bundle bundle)
	{
		Intent intent = new Intent();

		// Only the class name travels in the extra, as a String, since an intent extra holds the
		// name rather than a class object.
		String arg0 = SelectCertForEmailActivity.class.getName();
		intent.putExtra("arg0", arg0);

		intent.setClass(activity, AutoSelectProfileToWorkWithActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public
	void handleViewIdCardsIntent(SbViewDTO view, Bundle bundle)
	{
		Intent intent = new Intent();

		String arg0 = SelectIdCardForEmailActivity.class.getName();
		intent.putExtra("arg0", arg0);

		intent.setClass(activity, AutoSelectProfileToWorkWithActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public
	void handleScreenViewIntent(SbViewDTO view, Bundle bundle)
	{
		Intent intent = new Intent();
		intent.setClass(activity, Tmpl10SbViewListActivity.class);
		intent.putExtra("arg0", view);
		// Request code 100 is handled by Main_10's onActivityResult.
		activity.startActivityForResult(intent, 100);
	}

	@Override
	public
	void handleMakeSepPaymentIntent(final SbViewDTO view, Bundle bundle)
	{
		// Without a connection no task starts and only a message is shown.
		if (NetworkUtil.isDataConnectionAvailable(activity))
		{
			// Read from resources as an int and widened to long for the task parameter.
			long appId = activity.getResources().getInteger(R.integer.app_id);

			// Removed in onPostExecute whether or not a payment feature was found.
			activity.showDialog(AppDialogId.DIALOG_LOADING_ID);

			AsyncTask<Long, Void, SPaymentFtr> asyncTask = new AsyncTask<Long, Void, SPaymentFtr>()
			{
				@Override
				protected SPaymentFtr doInBackground(Long[] params)
				{
					SmsAppRS appRS = new SmsAppRS(activity);
					// Fetches the MAIN feature list and keeps the first entry of type
					// MAKE_SEP_PAYMENT, cast to SPaymentFtr; if none matches, the result stays
					// null.
					List<SAppFtr> appFtrs = appRS.getAppFeatureList(params[0], SAppFtr.Type.MAIN);
					SPaymentFtr result = null;
					for (SAppFtr appFtr : appFtrs)
					{
						if (appFtr.getType().equals(SAppFtr.Type.MAKE_SEP_PAYMENT))
						{
							result = (SPaymentFtr) appFtr;
							break;
						}
					}

					return result;
				}

				@Override
				protected void onPostExecute(SPaymentFtr result)
				{
					activity.removeDialog(AppDialogId.DIALOG_LOADING_ID);
					// A null result just closes the dialog with no message; the click is tracked
					// only when the page opens.
					if (result != null)
					{
						new IntentHelper().startActivityViewWeb(activity, result.getUrl());
						AppTrckr.trckUsrActnEvnt(activity, "Select Link", view);
					}
				}
			};
			asyncTask.execute(appId);
		}
		else
		{
			DialogUtils.newMessageAlertDialog(
					activity, "No network connection.  Please connect and try again.", true).show();
		}
	}

	@Override
	public
	void handleViewSharedFilesIntent(SbViewDTO view, Bundle bundle)
	{
		Intent intent = new Intent();

		String arg0 = SelectFileForUseActivity.class.getName();
		intent.putExtra("arg0", arg0);

		intent.setClass(activity, AutoSelectProfileToWorkWithActivity.class);
		activity.startActivity(intent);
	}
}
