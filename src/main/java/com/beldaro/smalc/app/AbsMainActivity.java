/*
 * Base activity for the app's main screens. It refreshes the selected-profile bar on each resume.
 * It also offers a push notification prompt: the user's yes or no is stored through
 * AppFtrPrefWrapper, and a yes also registers with GCM. It adds a Notifications menu item when the
 * session's feature list holds PN0. It handles the result of request 60359186 by refreshing the
 * bar when the returned RSLT_EXTRA_CHGD flag is true, which AppProfileSlctActy sets when a profile
 * is chosen.
 */
package com.beldaro.smalc.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.Menu;

import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.bl.helper.AssetHelper;
import com.beldaro.smalc.widget.SlctdPrflBarMgr;
import com.beldaro.smob.android.app.AbsAppHelper;
import com.beldaro.smob.model.shared.SAppFtr;
import com.google.android.gcm.GCMRegistrar;

public class AbsMainActivity extends AppSessionActivity{
	private static final String LOG_TAG = LogUtil.makeLogTag(AbsMainActivity.class);
	
	/**
	 * Shown after either answer in the push prompt, so both branches end with the same
	 * confirmation.
	 */
	public static final String MSG_ENABLE_PUSH_NOTIF_OK = "Setting saved.  You can change the setting under Menu > Settings.";
	
	/**
	 * Subclasses assign this; onResume skips the refresh while it is null.
	 */
	protected SlctdPrflBarMgr slctdPrflBarMgr;
	
	@Override protected void onResume() {
		super.onResume();
		if(slctdPrflBarMgr != null) slctdPrflBarMgr.rfrsh();
	}
	
	protected void promptPushNotif() {
		try{
			// checkPn0 signals missing push support by throwing UnsupportedOperationException,
			// which ends the prompt with only a log entry.
			AppUtils.checkPn0(this);
		}
		catch(UnsupportedOperationException e){
			Log.i(LOG_TAG, e.getMessage());
			return; // No support for push notifications.
		}

		// Declared final because both dialog listeners capture it.
		final AppFtrPrefWrapper appFtrPrefWrapper = 
			new AppFtrPrefWrapper(this);
		
		// The dialog appears only while the wrapper reports isNew.
		if(appFtrPrefWrapper.isNew()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Would you like to receive push notifications from this app?");
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int id) {
			    	// Each preference write is wrapped in startEdit and commit.
			    	appFtrPrefWrapper.startEdit();
			    	appFtrPrefWrapper.setEnablePushNotification(true);
			    	appFtrPrefWrapper.commit();
			    	DialogUtils.newMessageAlertDialog(AbsMainActivity.this, MSG_ENABLE_PUSH_NOTIF_OK, true).show();
			    	// GCM registration runs after the preference is saved, so a failure here is
			    	// only logged and the preference stays enabled.
			    	try{
				    	AssetHelper assetHelper = new AssetHelper(AbsMainActivity.this);
				    	String senderId = assetHelper.openPn0GcmCfgXml().getSenderId();
				    	GCMRegistrar.register(AbsMainActivity.this, senderId);
			    	}
			    	catch(Exception e) { Log.e(LOG_TAG, e.getMessage(), e); }
			    }
			});
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int id) {
			    	appFtrPrefWrapper.startEdit();
			    	appFtrPrefWrapper.setEnablePushNotification(false);
			    	appFtrPrefWrapper.commit();
			    	DialogUtils.newMessageAlertDialog(AbsMainActivity.this, MSG_ENABLE_PUSH_NOTIF_OK, true).show();
			    }
			});
			// Not cancelable, so the dialog closes only through Yes or No.
			builder.setCancelable(false);
			builder.create().show();
		}
	}
	
	/**
	 * The findItem check makes repeated calls add the item with id 76620001 at most once.
	 */
	protected void addPn0NtfctnMnuItm(final Menu mnu) {
		if(SAppFtr.contains(AbsAppHelper.getSessionData().getAppFeatureList(), 
				SAppFtr.Type.PN0) 
				&& mnu.findItem(76620001) == null) {
			// Add the Notifications menu item only if it is not present yet.
			mnu.add(0, 76620001, 0, "Notifications");				
		}
	}
	
	@Override protected void onActivityResult(int reqCode, int rsltCode, Intent data) {
		// Only request 60359186 returning RESULT_OK with the changed flag set is handled here.
		// Every other combination goes to super, including a cancelled 60359186.
		if(reqCode == 60359186 
				&& rsltCode == RESULT_OK
				&& data.getBooleanExtra(AppProfileSlctActy.RSLT_EXTRA_CHGD, false)) {
			// A failed refresh is turned into a generic error dialog rather than propagated.
			try{ slctdPrflBarMgr.rfrsh(); } 
			catch(Exception e) { 
				DialogUtils.
				newMessageAlertDialog(this, 
						"Error 62103:An internal error occurred.", 
						true).show();
			}
		}
		else {
			super.onActivityResult(reqCode, rsltCode, data);
		}
	}
}
