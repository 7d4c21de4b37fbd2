/*
 * Shows a server-defined screen whose layout is loaded in the background and then built into
 * views. onCreate takes the screen DTO from the launching intent, shows a placeholder layout and
 * starts getData. getData replaces the shared sbView field off the UI thread and, on success,
 * hands it to applyView. applyView builds the real content and keeps the profile bar manager that
 * onResume and onActivityResult later refresh. Subclasses decide what a tap on a list item does
 * through newOnClkLstnr, and a failed load finishes the screen with RESULT_VIEW_NOT_FOUND.
 */
package com.beldaro.smalc.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.bl.helper.AssetHelper;
import com.beldaro.smalc.widget.SlctdPrflBarMgr;
import com.beldaro.smalc.widget.sb.SbScrnBldr;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

public abstract class SbViewListActivity
	extends AppSessionActivity
{
	//
	// Constants
	//
	public static final int REQUEST_VIEW = 100;
	/**
	 * These result codes share the value 100 with REQUEST_VIEW, but onActivityResult compares them
	 * only against the result code, never the request code, so the values do not clash.
	 */
	public static final int RESULT_VIEW_NOT_FOUND = 100;
	public static final int RESULT_NO_CONNECTION = 200;

	private static final String LOG_TAG = LogUtil
			.makeLogTag(SbViewListActivity.class);

	/**
	 * Starts as the DTO passed in the intent and is overwritten by the fully loaded view once the
	 * background task in getData succeeds.
	 */
	protected SbViewDTO sbView;
	/**
	 * Null until applyView has run, which is why onResume checks it before refreshing.
	 */
	protected SlctdPrflBarMgr slctdPrflBarMgr;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The caller must put an SbViewDTO under the "arg0" extra; the id used for loading comes
		// from its action's screen view, not from the DTO's own id.
		sbView = (SbViewDTO) this.getIntent().getExtras().get("arg0");
	    
		initContentView();
		getData(sbView.getAction().getScreenView().getId());

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports a screen view on every resume, not only the first time the screen is shown.
		AppTrckr.trckScrnVw(this,sbView);
		if(slctdPrflBarMgr != null){
			slctdPrflBarMgr.rfrsh();
		}
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Instead of rebuilding inside this callback, applyView is posted to run on the UI thread
        // 200 ms after the change.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                applyView(sbView);
            }
        }, 200L);
    }
	/**
	 * Placeholder content shown while the view loads; applyView later replaces it with the built
	 * screen.
	 */
	protected void initContentView() {
		View contentView = CustomBackgroundHelper.inflate(this,
				R.layout.smalc_sb_view_layout0);
		this.setContentView(contentView);
	}

	/**
	 * Loads the view in the background and applies it when done.
	 * 
	 * @param viewId id of the view to load
	 */
	private void getData(Long viewId) {
		// The callback removes this dialog whether the load succeeds or fails.
		showDialog(AppDialogId.DIALOG_LOADING_ID);

		AsyncTaskCompleteListener<Exception> callback = new AsyncTaskCompleteListener<Exception>() {
			@Override
			public void onTaskComplete(Exception error) {
				removeDialog(AppDialogId.DIALOG_LOADING_ID);

				if (error == null) {

					// All good. Proceed normally.
					applyView(sbView);
				} else {
					Log.e(LOG_TAG, "Failed to load SbView", error);
					// A parent SbViewListActivity that launched this screen with REQUEST_VIEW
					// turns this result into its "no longer exist" dialog.
					setResult(RESULT_VIEW_NOT_FOUND);
					finish();
				}
			}
		};

		AbsAppAsyncTask<Long, Void, Exception> task = new AbsAppAsyncTask<Long, Void, Exception>(
				this, callback) {

			protected Exception doInBackground(Long... viewId) {
				Exception result = null;
				try {
					// Assigns the field directly, so when the callback runs on success, applyView
					// receives the loaded DTO rather than the copy from the intent.
					sbView = new AssetHelper(SbViewListActivity.this).openSbView(viewId[0]);
				} catch (Exception e) {
					result = e;
				}
				return result;
			}
		};

		task.execute(viewId);
	}

	protected void applyView(SbViewDTO sbView) {
		setTitle(sbView.getCfg().getLbl());
		SbScrnBldr scrnBldr = new SbScrnBldr(SbViewListActivity.this);
		// The item click behaviour comes from the subclass and is handed to the builder before it
		// creates the view.
		scrnBldr.setOnClkLstnr(newOnClkLstnr());
		View contentView = scrnBldr.getView(sbView);

		SbViewListActivity.this.setContentView(contentView);
		// Read from the builder after getView, so the manager belongs to the view just built and
		// replaces any earlier one.
		slctdPrflBarMgr = scrnBldr.getSlctdPrflBarMgr();
	}

	protected abstract LinearLayoutBuilder0.OnClickListItemListener<SbViewDTO> newOnClkLstnr();

	@Override
	protected void onActivityResult(int reqCode, int rsltCode, Intent data) {

		// Handles results from child screens launched with REQUEST_VIEW. On not-found, the
		// dialog's button reloads this screen using sbView.getId().
		if (reqCode == SbViewListActivity.REQUEST_VIEW) {
			if (rsltCode == SbViewListActivity.RESULT_VIEW_NOT_FOUND) {
				DialogUtils.newMessageAlertDialog(this,
						"The requested screen no longer exist.", true,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								getData(sbView.getId());
							}
						}).show();
			} else if (rsltCode == SbViewListActivity.RESULT_NO_CONNECTION) {
				DialogUtils
						.newMessageAlertDialog(this,
								"No network connection. Please connect and try again.",
								true).show();
			}
		// Profile screen returned with changes
		} else if (reqCode == 60359186 && rsltCode == RESULT_OK
				&& data.getBooleanExtra("RSLT_EXTRA_CHGD", false)) {
			// Reached only for this request code when the child returned RESULT_OK with
			// RSLT_EXTRA_CHGD set to true. Any exception from the refresh shows a generic error
			// dialog instead of propagating.
			try {
				//Refresh widget.
				slctdPrflBarMgr.rfrsh();
			} catch (Exception e) {
				DialogUtils
				.newMessageAlertDialog(this,
						"Error 94126:An internal error occurred.",
						true).show();
			}
		} else {
			// Any other request code goes to the superclass unchanged.
			super.onActivityResult(reqCode, rsltCode, data);
		}
	}
}
