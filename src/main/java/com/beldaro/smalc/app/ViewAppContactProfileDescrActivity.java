/*
 * Shows the description of the app's contact profile as HTML in a web view. The screen DTO passed
 * under "arg0" supplies only the title and the screen-view tracking in onResume. The content comes
 * from the app's contact profile, which is initialised with its description attribute before its
 * main description is read.
 */
package com.beldaro.smalc.app;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.db.model.Profile;
import com.beldaro.smalc.db.model.ProfileDeco;
import com.beldaro.smalc.db.model.ProfileDescription;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

public class ViewAppContactProfileDescrActivity extends AppSessionActivity {
	private SbViewDTO view;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		view = (SbViewDTO) this.getIntent().getExtras().get("arg0");
		
		View contentView = CustomBackgroundHelper.inflate(this,R.layout.smalc_simple_webview);
		this.setContentView(contentView);
		
		// Has to follow setContentView, since it looks up the title view in the inflated layout.
		initTitle();
		
		Profile profile = new AppHelper(this).getAppContactProfile();
		// Initialises the profile with the DESCRIPTION attribute before ProfileDeco reads the main
		// description from it.
		Profile.init(profile, this,Profile.OutriggerAttribute.DESCRIPTION);
		WebView wv = (WebView) findViewById(R.id.view_content);
		ProfileDescription profileDescription = new ProfileDeco(profile).getMainProfileDescription();
		// A profile without a main description shows an empty page rather than failing.
		String description = "";
		if(profileDescription != null){
			description = profileDescription.getDescription();
		}
		// WebView.loadData treats its data as URI-encoded, so the markup is percent-encoded first.
		final String encData = Uri.encode(
				"<html><body>" + description + "</body></html>", "UTF-8");
		wv.loadData(encData, "text/html", "UTF-8");
	}

	private void initTitle() {
		// The same label goes to the layout's title bar and to the window title.
		String t = view.getCfg().getLbl();
		TextView titleVw = ((TextView) findViewById(R.id.smalc_tv_title_id));
		titleVw.setText(t);
		setTitle(t);
	}
	@Override
	protected void onResume() {
		super.onResume();
		AppTrckr.trckScrnVw(this,view);
	}
	
}
