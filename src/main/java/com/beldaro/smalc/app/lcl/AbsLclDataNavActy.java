/*
 * Provides a base screen for offline access. It inflates a layout holding a sync button and a
 * status text, and sends each button click to the subclass hook onClickSync. A subclass calls
 * startSync to show a non-cancelable progress dialog, then endSync to dismiss that dialog and save
 * the current time as the last sync time. getLastSyncTimeStr reads the saved time back and formats
 * it for display. endSync and hideSyncDlg use the dialog that showSyncDlg created, so each must
 * come after a startSync call.
 */
package com.beldaro.smalc.app.lcl;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.model.helper.lcl.LclDataPrefsHlpr;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class AbsLclDataNavActy extends AppSessionActivity {

	protected static final String LOG_TAG = LogUtil.makeLogTag(AbsLclDataNavActy.class);
	
	protected LinearLayout mainCntnt;
	protected Button syncBtn;
	protected TextView syncTxt;
	protected ProgressDialog dialog;
	
	public static void startActyFrom(Context cntxt) {
		Intent intent = new Intent();
		intent.setClass(cntxt, AbsLclDataNavActy.class);
        cntxt.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        View cntntVw = CustomBackgroundHelper.inflate(this, R.layout.smalc_lcl_data_nav_view);
        setContentView(cntntVw);
        
        ((TextView)findViewById(R.id.txt_title)).setText("Offline Access");
        mainCntnt = (LinearLayout)findViewById(R.id.main_cntnt);
        
        // Runs only after mainCntnt is looked up, so overrides of onCreateMainCntnt can add views
        // to it.
        onCreateMainCntnt();
	}
	
	protected void onCreateMainCntnt() {
		onCreateItmSync();
		onCreateSyncTxt();
	}
	
	/**
	 * Called for every click on the sync button; a subclass normally calls startSync here and
	 * endSync when its work finishes.
	 */
	protected abstract void onClickSync();
	
	protected void onCreateItmSync() {
		syncBtn = (Button)findViewById(R.id.btn0);
		syncBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickSync();
			}
	    });
	}
	
	protected void onCreateSyncTxt() {
		syncTxt = (TextView)findViewById(R.id.txt0);
	}
	
	protected void showSyncDlg() {
		// The trailing true makes the dialog indeterminate, so it shows a spinner with no progress
		// value.
		dialog = ProgressDialog.show(this, "", "Syncing. Please wait...", true);
		dialog.setCancelable(false);
		dialog.show();
	}
	
	protected void showSyncFailDlg(String errMsg) {
		// A null errMsg gives just "Sync failed. " with no further detail.
		DialogUtils.newMessageAlertDialog(this, "Sync failed. ".concat(errMsg == null ? "" : errMsg), true).show();
	}
	
	protected void hideSyncDlg() {
		// Needs showSyncDlg to have run first; otherwise dialog is still null.
		dialog.dismiss();
	}
	
	protected void startSync() {
		showSyncDlg();
	}
	
	protected void endSync() {
		hideSyncDlg();
		// The sync time is saved only on this success path; showSyncFailDlg does not change it.
		updLastSyncTime();
	}
	
	protected void updLastSyncTime() {
		final LclDataPrefsHlpr prefsHlpr = new LclDataPrefsHlpr(this);
		// The write to LclDataPrefsHlpr sits between startEdit and endEdit, and the value is the
		// time in milliseconds from Date.getTime.
		prefsHlpr.startEdit();
		prefsHlpr.setLastSyncTime(new Date().getTime());
		prefsHlpr.endEdit();		
	}
	
	protected String getLastSyncTimeStr() {
		final LclDataPrefsHlpr prefsHlpr = new LclDataPrefsHlpr(this);
		final Date d = prefsHlpr.getLastSyncTimeAsDate();
		// Returns an empty string when no sync time is stored, otherwise the date and time in the
		// default locale's format.
		return d != null ? SimpleDateFormat.getDateTimeInstance().format(d) : "";
	}
}
