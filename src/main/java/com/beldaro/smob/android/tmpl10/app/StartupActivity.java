/*
 * After a successful startup, opens the home screen and finishes itself so that back navigation
 * does not return here.
 */
package com.beldaro.smob.android.tmpl10.app;

import com.beldaro.smalc.app.startup.AbsStartupActivity;

public class StartupActivity extends AbsStartupActivity
{
	@Override
	protected
	void onSuccess()
	{
		Main_10.startActivityFrom(this);

		this.finish();
	}
}
