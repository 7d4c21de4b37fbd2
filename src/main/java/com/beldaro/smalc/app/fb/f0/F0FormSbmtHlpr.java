/*
 * Submits a filled form to the remote service on a background task, then reports the outcome on
 * the UI thread. While the request runs, a progress dialog is shown that the user cannot cancel.
 * submitForm builds the completion callback and then starts the task; its doInBackground calls
 * rmtSbmt, which reads the selected profile id from preferences and calls emailForm2 on the lazily
 * created service. On success, tapping OK deletes the cached draft (only when setDraftId was given
 * an id other than -1) and finishes the activity. On failure the server's error text is shown and
 * the activity stays open.
 */
package com.beldaro.smalc.app.fb.f0;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.app.AppPrefWrapper;
import com.beldaro.smalc.bl.helper.Cache0Helper;
import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smalc.net.fb.f0.F0FormDataRS;
import com.beldaro.smob.model.shared.cmmn.RDMRGenReqDTO;
import com.beldaro.smob.model.shared.cmmn.RDMRGenReqDtoConstants;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;

import org.apache.http.client.HttpResponseException;

public class F0FormSbmtHlpr {

	protected Activity acty;
	private F0FormDataRS rs;
	/**
	 * -1 means no draft is linked, so a successful submit deletes nothing from the cache.
	 */
	private long draftId = -1;

	public F0FormSbmtHlpr(Activity acty) {
		this.acty = acty;
	}

	public void submitForm(final F0FormDTO form, final F0FormSubmitData formSubmitData) {
		// show progress
		final ProgressDialog dialog = new ProgressDialog(acty);
		dialog.setTitle("Submitting Form");
		dialog.setMessage("This may take a minute or longer. Please wait...");
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();

		AsyncTaskCompleteListener<RDMRGenReqDTO> callback = new AsyncTaskCompleteListener<RDMRGenReqDTO>() {

			@Override
			public void onTaskComplete(RDMRGenReqDTO result) {
				dialog.dismiss();
				// A null result means the request threw HttpResponseException or returned nothing,
				// so there is no server error text to show and a generic message is used instead.
				if (result == null) {
					DialogUtils.newMessageAlertDialog(acty, "Failed to submit form due to internal error.", true).show();
					return;
				}
				final AlertDialog dialog2 = new AlertDialog.Builder(acty).create();
				// Any result other than SUCCESS is treated as a failure, and its getErr text
				// becomes the dialog message.
				if (result.getResult().equals(RDMRGenReqDtoConstants.Result.SUCCESS)) {
					dialog2.setMessage("Your information has been submitted successfully.");
					dialog2.setButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (draftId != -1) {
								new Cache0Helper(acty).deleteF0FormRespDraft(draftId);
							}
							dialog.dismiss();
							// The activity closes only after the user acknowledges success; the
							// failure branch below leaves it open so the form can be resubmitted.
							acty.finish();
						}
					});
				} else {
					dialog2.setMessage(result.getErr());
					dialog2.setButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
				}
				dialog2.show();
			}

		};

		// Submit
		new AbsAppAsyncTask<Void, Void, RDMRGenReqDTO>(acty, callback) {

			@Override
			protected RDMRGenReqDTO doInBackground(Void... arg0) {
				RDMRGenReqDTO r = null;
				try {
					r = rmtSbmt(form, formSubmitData);
				} catch (HttpResponseException e) {
					// r stays null; the callback tells the user on the UI thread
				}
				return r;
			}

		}.execute();
	}

	protected RDMRGenReqDTO rmtSbmt(F0FormDTO form, F0FormSubmitData formSubmitData) throws HttpResponseException {
		// Falls back to -1 when no profile has been selected, and that value is passed to the
		// service unchanged.
		long prflId = new AppPrefWrapper(acty).getLong("FLD_SLCTD_PROFILE_ID", -1);
		RDMRGenReqDTO r = getRs().emailForm2(form.getId(), formSubmitData, prflId);
		return r;
	}

	public F0FormDataRS getRs() {
		// Created on first use and reused for later submissions made through this helper.
		if (rs == null) {
			rs = new F0FormDataRS(acty);
		}
		return rs;
	}

	public long getDraftId() {
		return draftId;
	}

	public void setDraftId(long draftId) {
		this.draftId = draftId;
	}

}
