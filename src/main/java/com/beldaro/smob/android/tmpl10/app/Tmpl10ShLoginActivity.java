/*
 * Login screen variant whose sign-up button opens the contact list, and whose contact name comes
 * from the app's contact profile. beginOnCreate loads that profile, so newContactName relies on
 * beginOnCreate having run first, or the profile is still null.
 */
package com.beldaro.smob.android.tmpl10.app;

import android.content.Intent;
import android.view.View;

import com.beldaro.sh.android.app.ShLoginActivity;
import com.beldaro.smalc.app.ContactMeListActivity;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.db.model.Profile;

public class Tmpl10ShLoginActivity extends ShLoginActivity
{
	private Profile profile;

	@Override
	protected
	View.OnClickListener newOnClickSignUpListener()
	{
		// A new listener is built on each call; every click starts the contact list without
		// extras.
		return new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
        		Intent intent = new Intent();
        		intent.setClass(Tmpl10ShLoginActivity.this, ContactMeListActivity.class);
        		startActivity(intent);
			}
		};
	}

	@Override
	protected
	void beginOnCreate()
	{
		profile = new AppHelper(this).getAppContactProfile();
	}

	@Override
	protected
	String newContactName()
	{
		return profile.getName();
	}
}
