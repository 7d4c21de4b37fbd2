/*
 * Static shortcuts that show or dismiss the shared loading dialog through DlgFrgmtUtils; hide does
 * the same as dismiss.
 */
package com.beldaro.alc.frgmt;

import android.support.v4.app.FragmentManager;

public class LoadingDlgFrgmt extends PrgrsDlgFrgmt {
	public static final String LOADING_TAG = "loading";
	
	public static void show (FragmentManager frgmtMgr){
		// Builds a new dialog on every call, which replaces any dialog already shown under the
		// loading tag.
		DlgFrgmtUtils.showLoading(frgmtMgr, DlgFrgmtUtils.newLoadingDlgFrgmt());
	}
	
	public static void dismiss (FragmentManager frgmtMgr){
		DlgFrgmtUtils.dismissLoading(frgmtMgr);
	}
	
	
	public static void hide (FragmentManager frgmtMgr){
		dismiss (frgmtMgr);
	}
}
