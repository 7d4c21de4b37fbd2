/*
 * Reuses the shared file-for-use selection screen and overrides getLoginActyClass to return
 * Tmpl10ShLoginActivity.
 */
package com.beldaro.smob.android.app.cda.task.taskA;

import com.beldaro.smob.android.tmpl10.app.Tmpl10ShLoginActivity;

public class SelectFileForUseActivity extends com.beldaro.smalc.app.cda.SelectFileForUseActivity {
	//----METHODS----

	@Override
	protected Class getLoginActyClass() {
		return Tmpl10ShLoginActivity.class;
	}
}
