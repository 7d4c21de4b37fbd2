/*
 * DialogFragment that builds its progress dialog from stored title, message, indtmt and cancelable
 * settings when the framework calls onCreateDialog. newInst sets these before the fragment is
 * shown. The static helpers show a dialog under a tag after removing any fragment already under
 * that tag, and dismiss by tag while allowing state loss.
 */
package com.beldaro.alc.frgmt;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.beldaro.alc.widget.DialogUtils;

public class PrgrsDlgFrgmt extends DialogFragment {

	private String title;
	private String msg;
	private boolean indtmt;

	public static PrgrsDlgFrgmt newInst(String title, String msg,
			boolean indtmt, boolean cnclbl) {

		PrgrsDlgFrgmt r = new PrgrsDlgFrgmt();
		r.setTitle(title);
		r.setMsg(msg);
		r.setIndtmt(indtmt);
		r.setCancelable(cnclbl);

		return r;
	}

	/**
	 * Removes a previous fragment with the same tag before showing the new one
	 */
	public static void showStateless(FragmentManager frgmtMgr, DialogFragment newFrgmt, String tag) {
		FragmentTransaction frgmtTrnsctn = frgmtMgr
				.beginTransaction();
		// Removing the old fragment and adding the new one happen in one transaction, which show
		// commits.
		Fragment frgmt = frgmtMgr.findFragmentByTag(tag);
		
		if (frgmt != null) {
			frgmtTrnsctn.remove(frgmt);
		}
		
		newFrgmt.show(frgmtTrnsctn, tag);
	}

	/**
	 * Dismiss dialog with TAG
	 */
	public static void dismissStateless(FragmentManager frgmtMgr, String tag) {
		// Any fragment stored under this tag must be a DialogFragment for the cast to succeed.
		DialogFragment prev = (DialogFragment) frgmtMgr
				.findFragmentByTag(tag);
		if (prev != null) {
			// Allowing state loss lets this run after the host's state has been saved without
			// throwing.
			prev.dismissAllowingStateLoss();
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The fields are read only here, so setters called after the dialog exists do not change
		// it.
		return DialogUtils.newProgressDialog(getActivity(), title, msg, indtmt,
				isCancelable());
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public boolean isIndtmt() {
		return indtmt;
	}

	public void setIndtmt(boolean indtrmt) {
		this.indtmt = indtrmt;
	}

	/**
	 * Returns false both before the dialog is created and after it is gone.
	 */
	public boolean isShowing() {
		return getDialog() != null && getDialog().isShowing();
	}
}
