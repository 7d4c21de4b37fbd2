/*
 * Adds a progress dialog to the app task base. Before background work the activity shows the
 * dialog named by dialogueId, and after it the dialog is removed before the callback gets the
 * result. Set showDialog before execute, since both hooks read it.
 */
package com.beldaro.alc.task;

import android.app.Activity;

public abstract class AbsActivityAsyncTask<A, B, C> extends AbsAppAsyncTask<A, B, C> {

	protected Activity activity;
	protected int dialogueId;
	protected boolean showDialog = true;
	
	public AbsActivityAsyncTask(Activity activity, int dialogueId,
			AsyncTaskCompleteListener<C> callback) {
		super(activity, callback);
		this.activity = activity;
		this.dialogueId = dialogueId;
	}

	@Override
	protected void onPreExecute() {
		if(null != activity && showDialog) {
			activity.showDialog(dialogueId);
		}
	}
	
	@Override
	protected void onPostExecute(C result) {
		// Checks the same flag as onPreExecute, so only a dialog that was shown gets removed.
		if(null != activity && showDialog) {
			activity.removeDialog(dialogueId);
		}
		super.onPostExecute(result);
	}

	public boolean isShowDialog() {
		return showDialog;
	}

	public void setShowDialog(boolean showDialog) {
		this.showDialog = showDialog;
	}
}
