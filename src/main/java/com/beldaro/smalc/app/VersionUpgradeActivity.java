/*
 * Error screen for an outdated build. It replaces the inherited message with an upgrade notice
 * and, as soon as it is created, opens the upgrade URL for this app's id through a web view intent
 * rather than starting a service.
 */
package com.beldaro.smalc.app;

import android.os.Bundle;

import com.beldaro.alc.app.IntentHelper;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smob.android.net.SmsAndroidAppRS;

public class VersionUpgradeActivity extends ErrorRenderActivity {


	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		startDownloadIntentService();
	}

	@Override
	protected void renderMessage(){
		// Written as HTML because it is shown in a web view; the br tags give the line breaks.
		String message = "This version of the app is out of date.  You must upgrade to continue.<br /><br />  A new version of the app will be downloaded, please check the status bar for complete download.";
		this.updateMessageWebView(message);
	}

	private void startDownloadIntentService(){
		long androidAppId = new AppHelper(this).getAppId();

		String url = new SmsAndroidAppRS(this).getBuildUpgradeUrl(androidAppId, this);
		new IntentHelper().startActivityViewWeb(this, url);
	}
}
