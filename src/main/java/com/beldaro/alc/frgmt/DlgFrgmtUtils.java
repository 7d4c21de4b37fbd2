/*
 * Shows a cancelable "Loading..." progress dialog under a single tag. Showing again replaces the
 * dialog already there, and dismissing finds it by the same tag.
 */
package com.beldaro.alc.frgmt;

import android.support.v4.app.FragmentManager;

public class DlgFrgmtUtils {
	public static final String LOADING_TAG = "loading";

	public static PrgrsDlgFrgmt newLoadingDlgFrgmt() {
		PrgrsDlgFrgmt r = PrgrsDlgFrgmt.newInst("", "Loading...", true, true);
		return r;
	}

	public static void showLoading(FragmentManager frgmtMgr,
			PrgrsDlgFrgmt dlgFrgmt) {
		PrgrsDlgFrgmt.showStateless(frgmtMgr, dlgFrgmt, LOADING_TAG);
	}

	public static void dismissLoading(FragmentManager frgmtMgr) {
		PrgrsDlgFrgmt.dismissStateless(frgmtMgr, LOADING_TAG);
	}
}
