/*
 * Screen shown when the server denies access: it reads the check result from its launch intent and
 * shows the denial reason plus contact details in a WebView. startActivityFrom stores the DTO
 * under "arg0" and onCreate reads the same key, so the two must change together. buildMessage
 * fills a four-slot pattern. It takes the contact from the app's stored contact profile or, when
 * none exists, from the setup profile in the assets.
 */
package com.beldaro.smalc.app.startup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.bl.helper.AssetHelper;
import com.beldaro.smalc.db.model.Profile;
import com.beldaro.smalc.db.model.ProfileDeco;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.shared.appBldr.AppAccessibleCheck0ResultDTO;

import java.text.MessageFormat;

public class AppNotAccessibleNotifyActivity extends Activity {

	private AppAccessibleCheck0ResultDTO accessible;

	public static void startActivityFrom(final Context context,
			final AppAccessibleCheck0ResultDTO obj) {

		Intent intent = new Intent();
		intent.setClass(context, AppNotAccessibleNotifyActivity.class);
		// The DTO goes in as a Serializable extra, which is the form getSerializableExtra expects
		// in onCreate.
		intent.putExtra("arg0", obj);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// Must be set before init runs, because buildMessage reads accessible.getReasonDenied().
		accessible = (AppAccessibleCheck0ResultDTO) intent.getSerializableExtra("arg0");

		init();
	}

	protected void init() {

		setContentView(R.layout.smalc_simple_error);

		ImageView imageView = (ImageView) findViewById(R.id.iv_error_icon_view_id);
		imageView.setImageResource(R.drawable.alc_warning);

		TextView textView = (TextView) findViewById(R.id.tv_error_message_header);
		textView.setText("Access denied because:");

		WebView message = (WebView) findViewById(R.id.wv_error_message);
		message.loadData(buildMessage(), "text/html", "utf-8");
	}

	protected String buildMessage() {

		String msgPattern = "{0}<br /><br />Please contact:<br />{1}<br />{2}<br />{3}";

		Profile profile = new AppHelper(this).getAppContactProfile();

		// A stored profile is first initialized with its email and phone attributes, which are
		// then read through ProfileDeco below.
		if (profile != null) {
			Profile.init(profile, this, Profile.OutriggerAttribute.EMAIL);
			Profile.init(profile, this, Profile.OutriggerAttribute.PHONE_NUMBER);

		} else {
			profile = new AssetHelper(this).open_setupProfileDotXml();
		}

		// Each part defaults to an empty string and is read in its own try block. A failure in one
		// lookup, say the phone, still leaves the name and email in the message.
		final String noName = "";
		final String noMail = "";
		final String noPhone = "";

		String name = noName;
		String mail = noMail;
		String phone = noPhone;

		if (profile != null) {
			try {
				name = profile.getName();
			} catch (Exception e) {
			}

			try {
				mail = new ProfileDeco(profile).getFirstEmailAddress();
			} catch (Exception e) {
			}

			try {
				phone = new ProfileDeco(profile).getFirstPhoneNumber();
			} catch (Exception e) {
			}
		}

		// Example: reason "Expired", name "Support", and empty mail and phone give "Expired<br
		// /><br />Please contact:<br />Support<br /><br />".
		String msg = MessageFormat.format(
				msgPattern,
				accessible.getReasonDenied(),
				name,
				mail,
				phone);

		return msg;
	}
}
