/*
 * Settings screen whose only row is a push notification toggle. isHasSettings lets callers check
 * whether there is anything to show. A change to the toggle is saved and then registers or
 * unregisters with GCM, but only while a data connection exists.
 */
package com.beldaro.smalc.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.bl.helper.AssetHelper;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.google.android.gcm.GCMRegistrar;

public class AppFtrSettingActivity extends Activity {
	private LinearLayout contentBodyView;
	
	/**
	 * If any of the setting apply, return true.
	 */
	public static boolean isHasSettings(Context cntxt) {
		// Equals pn0 because push support is the only setting checked.
		boolean r;
		
		boolean pn0 = false;
		try { AppUtils.checkPn0(cntxt); pn0 = true; }
		catch(UnsupportedOperationException e){ }
		
		r = pn0;
		return r;
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitle("Settings");
		
		View contentView = 
			CustomBackgroundHelper.inflate(this, 
					R.layout.smalc_app_ftr_setting);
		
		setContentView(contentView);
		
		contentBodyView = (LinearLayout)findViewById(R.id.view_list);
		
		createContentBodyView();
	}
	
	private void createContentBodyView() {
		addPn0();
	}
	
	private void addPn0() {
		final AppFtrPrefWrapper appFtrPrefWrapper = 
			new AppFtrPrefWrapper(this);
		
		try{
			AppUtils.checkPn0(this);
		}
		catch(UnsupportedOperationException e){
			// When push is unsupported, disablePn0 runs and no row is added.
			AppUtils.disablePn0(this);
			return; // No support for push notifications.
		}
		
		TextView textView = new TextView(this);
		textView.setText("Push Notifications");
		textView.setTextColor(getResources().getColor(R.color.black));
		final ToggleButton toggleButton = new ToggleButton(this);
		
		contentBodyView.addView(textView);
		contentBodyView.addView(toggleButton);
		
		// Init.
		toggleButton.setChecked(appFtrPrefWrapper.isEnablePushNotification());
		
		// On change.
		toggleButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Without a connection, the click's flip is undone by restoring the stored value,
				// and a message explains why.
				if(NetworkUtil.isDataConnectionAvailable(AppFtrSettingActivity.this)) {
					boolean checked = toggleButton.isChecked();
					appFtrPrefWrapper.startEdit();
					appFtrPrefWrapper.setEnablePushNotification(checked);
					appFtrPrefWrapper.commit();
					// Reads back the saved flag to choose between register and unregister. The
					// sender id comes from the asset GCM config.
					if(appFtrPrefWrapper.isEnablePushNotification())
						GCMRegistrar.register(AppFtrSettingActivity.this, 
					    		new AssetHelper(AppFtrSettingActivity.this).openPn0GcmCfgXml().getSenderId());
					else
						GCMRegistrar.unregister(AppFtrSettingActivity.this);
				}
				else {
					DialogUtils.
					newMessageAlertDialog(AppFtrSettingActivity.this, 
							"No network connection.  Please connect and try again.", 
							true).show();
					toggleButton.setChecked(appFtrPrefWrapper.isEnablePushNotification());
				}
			}
		});
	}
	
}
