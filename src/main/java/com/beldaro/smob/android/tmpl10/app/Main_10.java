/*
 * Home screen activity. It shows a placeholder layout, loads the home screen description from
 * assets on a worker thread, then replaces the content with a screen built from that description.
 * Clicks on built items go to OnClickSbViewLstnr, and menu selections go to MenuHlpr. The login
 * launch (request code 1) and the screen view launch (request code 100) report back through
 * onActivityResult. The loaded description is kept in sbView so the screen can be rebuilt after a
 * configuration change.
 */
package com.beldaro.smob.android.tmpl10.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.app.IntentHelper;
import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.smalc.app.AbsMainActivity;
import com.beldaro.smalc.app.AppFtrSettingActivity;
import com.beldaro.smalc.app.AppTrckr;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.bl.helper.AssetHelper;
import com.beldaro.smalc.widget.sb.SbScrnBldr;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.android.tmpl10.R;
import com.beldaro.smob.android.tmpl10.widget.OnClickSbViewLstnr;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

public class Main_10
extends AbsMainActivity
{
	/**
	 * Written on the loader's worker thread and read on the main thread when the load callback or
	 * the delayed rebuild runs.
	 */
	private SbViewDTO sbView;

	/**
	 * Starts the home screen from any activity with an explicit intent and no extras.
	 */
	public static void startActivityFrom(Activity activity)
	{
		Intent intent = new Intent();
		intent.setClass(activity, Main_10.class);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Placeholder content shown while the loading dialog is up; applyView replaces it once the
		// description has loaded.
		View view = CustomBackgroundHelper.inflate(this, R.layout.smalc_sb_view_layout0);
		setContentView(view);
		loadData();

		promptPushNotif();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		AppTrckr.trckScrnVw(this, "Home");
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		// Rebuilds the screen from sbView 200 ms after the change; the Handler is created on the
		// main thread, so run executes there.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				applyView(sbView);
			}
		}, 200);
	}

	private void loadData()
	{
		// Dismissed in the completion callback just before the screen is built.
		showDialog(AppDialogId.DIALOG_LOADING_ID);

		AsyncTaskCompleteListener<Void> callback = new AsyncTaskCompleteListener<Void>()
		{
			@Override
			public void onTaskComplete(Void result)
			{
				removeDialog(AppDialogId.DIALOG_LOADING_ID);
				applyView(sbView);
			}
		};

		Long appId = new AppHelper(this).getAppId();
		new AbsAppAsyncTask<Long, Void, Void>(this, callback)
		{
			@Override
			protected Void doInBackground(Long... params)
			{
				// Assigns the field rather than returning a result, because the callback reads
				// sbView directly and receives a Void result.
				sbView = new AssetHelper(Main_10.this).openSbViewHome();
				return null;
			}
		}.execute(appId);
	}

	private void applyView(SbViewDTO sbView)
	{
		// A fresh builder on every call, so each rebuild creates new views and a new click
		// listener.
		SbScrnBldr scrnBldr = new SbScrnBldr(this);

		scrnBldr.setOnClkLstnr(new OnClickSbViewLstnr(this));

		View view = scrnBldr.getView(sbView);
		setContentView(view);

		// Refreshes the inherited profile bar manager so that it refers to the bar in the newly
		// built view.
		slctdPrflBarMgr = scrnBldr.getSlctdPrflBarMgr();
	}

	////////////////////////////////////////////////
	// setup menu
	////////////////////////////////////////////////

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.smalt10_main_10_menu, menu);
		// The settings item is both hidden and disabled when the app has no feature settings.
		boolean hasSettings = AppFtrSettingActivity.isHasSettings(this);
		MenuItem item2 = menu.findItem(R.id.item2);
		item2.setVisible(hasSettings);
		item2.setEnabled(hasSettings);

		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		super.onPrepareOptionsMenu(menu);

		// Recomputed each time the menu is shown, so the first item follows the current login
		// state: it is titled Log Out when logged in and hidden otherwise.
		if (CdaAppData.instance.isLoggedIn(this))
		{
			menu.getItem(0).setTitle("Log Out");
			menu.getItem(0).setVisible(true);
		}
		else
		{
			menu.getItem(0).setVisible(false);
		}

		addPn0NtfctnMnuItm(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// MenuHlpr returns false for ids it does not handle, and those fall through to the base
		// class.
		if (new MenuHlpr(this).onOptionsItemSelected(item) == true)
		{
			return true;
		}
		else
		{
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request code 1 matches the login launch in MenuHlpr; only RESULT_OK shows the
		// confirmation.
		if (requestCode == 1)
		{
			if (resultCode==RESULT_OK)//login activity
			{
				AlertDialog alert = new AlertDialog.Builder(this).create();
				alert.setMessage("You are now logged in.");
				alert.setButton("OK", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				});
				alert.show();
			}
		}
		else if (requestCode == 100)
		{
			// Request 100 comes from the screen view launch in Tmpl10SbViewIntentHandler. Result
			// 100 offers a restart of this activity, result 200 shows a connection message, and
			// any other result does nothing.
			if (resultCode == 100)
			{
				DialogUtils.newMessageAlertDialog(
						this,
						"The requested screen no longer exist. Click OK to refresh this screen.",
						true, new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								IntentHelper.restart(Main_10.this);
							}
						}).show();
			}
			else if (resultCode == 200)
			{
				DialogUtils.newMessageAlertDialog(this, "No network connection. Please connect and try again.", true)
					.show();
			}
		}
		else
		{
			// All other request codes go to the base activity.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		// The shared handler builds every dialog id used here, including the loading dialog.
		return new BasicDialogHandler().createDialog(id, this);
	}

}
