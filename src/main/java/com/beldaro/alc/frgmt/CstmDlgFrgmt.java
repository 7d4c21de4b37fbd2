/*
 * Base dialog fragment that, on every start, first sizes itself through autoSz and then refreshes
 * its content through updDspl. When the flag is on, either dismiss path hides the soft keyboard
 * from the dspl view. Subclasses assign dspl and implement updDspl.
 */
package com.beldaro.alc.frgmt;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.beldaro.alc.view.ViewUtils;

public abstract class CstmDlgFrgmt extends DialogFragment{
	
	protected View dspl;
	
	protected boolean autoHideSoftInput = true;

	public static void autoSz (CstmDlgFrgmt dlg){
		if (dlg != null){
			dlg.autoSz();
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		autoSz();
		updDspl();
	}
	
	protected abstract void updDspl ();
	
	/**
	 * Does nothing unless a subclass overrides it.
	 */
	public void autoSz (){
		
	}

	@Override
	public void dismiss() {
		autoHideSoftInput();
		super.dismiss();
	}

	@Override
	public void dismissAllowingStateLoss() {
		autoHideSoftInput();
		super.dismissAllowingStateLoss();
	}

	/**
	 * Has no effect until dspl has been set.
	 */
	protected void autoHideSoftInput (){
		if (autoHideSoftInput && dspl != null){
			ViewUtils.hideSoftInputFromWindow(dspl);
		}
	}

	public boolean isAutoHideSoftInput (){
		return autoHideSoftInput;
	}

	public void setAutoHideSoftInput (boolean autoHideSoftInput){
		this.autoHideSoftInput = autoHideSoftInput;
	}
}
