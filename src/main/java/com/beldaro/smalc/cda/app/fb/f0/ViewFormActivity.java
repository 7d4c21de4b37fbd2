/*
 * Account-specific form viewer built on the shared viewer. On submit it first requires a data
 * connection. If the last page's email-copy box is ticked, it fetches the account profile email
 * into submitData. It then fetches the mobile form access settings and calls the superclass submit
 * only when submission is allowed. The submit helper checks that permission again and emails the
 * form. Drafts, cached forms and the more-actions menu are grouped by the logged-in account id.
 * The autofill map is loaded from the server and saved to a file. Subclasses supply cdaRsProxy
 * through initCdaRsProxy, which onCreate calls after the superclass setup.
 */
package com.beldaro.smalc.cda.app.fb.f0;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.beldaro.acord.model.shared.LoginResult;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.acord.model.shared.admin.AdmnAcctMobileFormAccessDTO;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.logical.Command;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.AccountRS;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.net.CdaRsProxy;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.cda.android.net.FormRS;
import com.beldaro.smalc.app.AppPrefWrapper;
import com.beldaro.smalc.app.fb.f0.AbsF0FormViewManager;
import com.beldaro.smalc.app.fb.f0.AbsF0PageViewManager;
import com.beldaro.smalc.app.fb.f0.F0FormSbmtHlpr;
import com.beldaro.smalc.app.fb.f0.MoreActnsClkLstnr;
import com.beldaro.smalc.app.storage.fb.f0.F0AutofillMapFileHlpr;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespDraft;
import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smob.model.shared.cmmn.RDMRGenReqDTO;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.HttpResponseException;

public abstract class ViewFormActivity extends com.beldaro.smalc.app.fb.f0.ViewFormActivity {

	//
	// constants
	//
	protected static final int REQ_CODE_PPU = 5753828;
	public static final String VER_CNFLCT_ON_SAVE_MSG = "Unable to save. The file on cloud has changed while you were editing. Please reload the form to get the latest version.";
	private static final String LOG_TAG = LogUtil.makeLogTag(ViewFormActivity.class);
	
	//
	// member variables
	//
    protected Class<? extends CdaRsProxy> cdaRsProxy;
    /**
     * Stays null until checkMobileFormAccess gets a result; rmtSbmt reads it, so a send depends on
     * that check having completed.
     */
    protected AdmnAcctMobileFormAccessDTO mobileFormAccess;
    /**
     * Replaced by the caller's object in submit; the copy address is written into whichever object
     * is current.
     */
    protected F0FormSubmitData submitData = new F0FormSubmitData();
	
    //
	// lifecycle
	//
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The proxy class is set only here, so the background tasks started later depend on this
		// call.
		initCdaRsProxy();
	}
	
	/**
	 * Override to return correct group ID.
	 */
	@Override
	protected String getCache0F0FormGrpId() {
		// The group id is the logged-in account id, the same value used for drafts and the
		// more-actions menu, so cached items are grouped by account.
		return CdaAppData.instance.getLoginResult().getAccountId();
	}
	
	@Override
	protected AbsF0FormViewManager newFormViewManagerInstance(){
		// Each page gets an F0PgManager, which lets submit cast the last page manager to read the
		// email-copy checkbox.
		AbsF0FormViewManager formViewMngr=new AbsF0FormViewManager(){

			@Override
			protected AbsF0PageViewManager newPgMngr(AbsF0PageViewManager.PgValidator pgValidator) {
				F0PgManager f0PgMngr = new F0PgManager();
				f0PgMngr.setPgValidator(pgValidator);
				f0PgMngr.setFormViewManager(this);
				return f0PgMngr;
			}};
		return formViewMngr;
	}
	
	@Override
	protected void finalizeDraftBeforeCaching(F0FormRespDraft result){
		String groupId = CdaAppData.instance.getLoginResult().getAccountId();
		result.setGroupId(groupId);
	}
	

	/**
	 * Shows a blocking progress dialog and loads the account profile in the background. The
	 * callback either stores the email and moves on to the access check, or stops with an alert.
	 */
	private void getCDAAccountEmail(final F0FormDTO form){
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setTitle("Fetching Email");
		dialog.setMessage("Please wait...");
		dialog.setIndeterminate(true);
		dialog.show();
	    
		AsyncTaskCompleteListener<com.beldaro.alc.model.AsyncTaskResult<ProfileDTO>> callback = new AsyncTaskCompleteListener<com.beldaro.alc.model.AsyncTaskResult<ProfileDTO>>() {
			@Override
			public void onTaskComplete(com.beldaro.alc.model.AsyncTaskResult<ProfileDTO> asyncTaskResult) {
				dialog.dismiss();
				
				// A null result means the background task caught an exception, so every caught
				// failure ends in the same generic message.
				if (asyncTaskResult.getResult() != null) {
					ProfileDTO profileDTO = asyncTaskResult.getResult();
					String cdaUserForm = profileDTO.getContact().getEmail();

					// A null or empty address stops the submission, since no access check runs
					// afterwards.
					if(StringUtils.isNotEmpty(cdaUserForm)){
						submitData.setEmailAddressesToCopy(cdaUserForm);
						checkMobileFormAccess(form, submitData);
					}
					else{
						DialogUtils.newMessageAlertDialog(ViewFormActivity.this, "Could not retrieve email address.  Please update your Nimbus Forms account email or uncheck the email copy checkbox and resubmit.",true).show();
					}
				} else {
					DialogUtils.newMessageAlertDialog(ViewFormActivity.this, "An internal error occurred.", true).show();
				}
			}
		};
		
		new AbsAppAsyncTask<Void,Void,com.beldaro.alc.model.AsyncTaskResult<ProfileDTO>>(this,callback){
			@Override
			protected com.beldaro.alc.model.AsyncTaskResult<ProfileDTO> doInBackground(Void... params) {
				com.beldaro.alc.model.AsyncTaskResult<ProfileDTO> rslt = null;
				try {
					CdaCredentials credentials = CdaAppData.instance.getCredentials(ViewFormActivity.this);
					//fetches the account profile for the logged-in account
					ProfileDTO profileDTO = new AccountRS (ViewFormActivity.this, credentials, cdaRsProxy)
						.getAccountProfile(CdaAppData.instance.getLoginResult().getAccountId());
					rslt = new com.beldaro.alc.model.AsyncTaskResult<ProfileDTO>(profileDTO);
				} catch (HttpResponseException e) {
					rslt = new com.beldaro.alc.model.AsyncTaskResult<ProfileDTO>(e);
				} catch (FailedActivationException e) {
					rslt = new com.beldaro.alc.model.AsyncTaskResult<ProfileDTO>(e);
				} catch (FailedLoginException e) {
					rslt = new com.beldaro.alc.model.AsyncTaskResult<ProfileDTO>(e);
				} catch (AccountLockedException e) {
					rslt = new com.beldaro.alc.model.AsyncTaskResult<ProfileDTO>(e);
				}
				return rslt;
			}
		}.execute();
	}

	
	@Override
	protected void submit(final F0FormDTO form, final F0FormSubmitData formSubmitData) {
		// Without a connection, only the alert is shown and no step of the submission starts.
		if (NetworkUtil.isDataConnectionAvailable(this)) {
			// The last page manager holds the checkbox; for a 4-page form this is the manager at
			// index 3.
			if(((F0PgManager) formMngr.getPgMngrs().get(formMngr.getPgMngrs().size() -1)).isEmailCopyCheckBoxChecked()){
				// Both branches store formSubmitData first so that the email callback and
				// onActivityResult work on the same object.
				submitData = formSubmitData;
				getCDAAccountEmail(form);
			}
			else{
				submitData = formSubmitData;
				checkMobileFormAccess(form, formSubmitData);
			}
		} else {
			DialogUtils.newMessageAlertDialog(this, "No network connection.  Please connect and try again.", true).show();
		}
	}
	

	/**
	 * The submitData parameter shadows the field. Both refer to the same object when called from
	 * submit or the email callback.
	 */
	private void checkMobileFormAccess(final F0FormDTO form, final F0FormSubmitData submitData){
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setTitle("Checking Access");
		dialog.setMessage("Please wait...");
		dialog.setIndeterminate(true);
		dialog.show();
	    
		AsyncTaskCompleteListener<com.beldaro.alc.model.AsyncTaskResult<AdmnAcctMobileFormAccessDTO>> callback 
								= new AsyncTaskCompleteListener<com.beldaro.alc.model.AsyncTaskResult<AdmnAcctMobileFormAccessDTO>>() {
			@Override
			public void onTaskComplete(com.beldaro.alc.model.AsyncTaskResult<AdmnAcctMobileFormAccessDTO> asyncTaskResult) {
				dialog.dismiss();
				
				if (asyncTaskResult.getResult() != null) {
					AdmnAcctMobileFormAccessDTO value = asyncTaskResult.getResult();
					mobileFormAccess = value;
					
					// Only Access.Y permits submission; any other value shows the no-permission
					// alert.
					if(value.getAllowSubmit().equals(AdmnAcctMobileFormAccessDTO.Access.Y)){
						// Calling the superclass directly skips this class's override, so the
						// network, email and access steps are not repeated.
						ViewFormActivity.super.submit(form,submitData);
					}
					else{
						DialogUtils.newMessageAlertDialog(ViewFormActivity.this, "No permisssion to perform this action.",true).show();
					}
					
				} else {
					DialogUtils.newMessageAlertDialog(ViewFormActivity.this, "An internal error occurred.", true).show();
				}
			}
		};
		
		new AbsAppAsyncTask<Void,Void,com.beldaro.alc.model.AsyncTaskResult<AdmnAcctMobileFormAccessDTO>>(this,callback){
			@Override
			protected com.beldaro.alc.model.AsyncTaskResult<AdmnAcctMobileFormAccessDTO> doInBackground(Void... params) {
				com.beldaro.alc.model.AsyncTaskResult<AdmnAcctMobileFormAccessDTO> rslt = null;
				try {
					CdaCredentials credentials = CdaAppData.instance.getCredentials(ViewFormActivity.this);
					AdmnAcctMobileFormAccessDTO value = new AccountRS (ViewFormActivity.this, credentials, cdaRsProxy).getMobileFormAccess();
					rslt = new com.beldaro.alc.model.AsyncTaskResult<AdmnAcctMobileFormAccessDTO>(value);
				} catch (HttpResponseException e) {
					rslt = new com.beldaro.alc.model.AsyncTaskResult<AdmnAcctMobileFormAccessDTO>(e);
				} catch (FailedActivationException e) {
					rslt = new com.beldaro.alc.model.AsyncTaskResult<AdmnAcctMobileFormAccessDTO>(e);
				} catch (FailedLoginException e) {
					rslt = new com.beldaro.alc.model.AsyncTaskResult<AdmnAcctMobileFormAccessDTO>(e);
				} catch (AccountLockedException e) {
					rslt = new com.beldaro.alc.model.AsyncTaskResult<AdmnAcctMobileFormAccessDTO>(e);
				}
				return rslt;
			}
		}.execute();
	}
	
	@Override
	protected void onActivityResult(int reqCode, int rsltCode, Intent data) {
		// Other request codes go to the superclass. A REQ_CODE_PPU result other than RESULT_OK
		// does nothing.
		if (reqCode == REQ_CODE_PPU) {
			if (rsltCode == RESULT_OK) {
				// This goes straight to the superclass submit without a new access check; rmtSbmt
				// then relies on the mobileFormAccess already stored.
				super.submit(form, submitData);
			}
		} else {
			super.onActivityResult(reqCode, rsltCode, data);
		}
	}
	
	/**
	 * Implementations must assign cdaRsProxy, because every remote call here builds its client
	 * from it.
	 */
	protected abstract void initCdaRsProxy();
	
	@Override
	protected F0FormSbmtHlpr newF0FormSbmtHlpr() {
		return new F0FormSbmtHlpr(this) {
			@Override
			protected RDMRGenReqDTO rmtSbmt(F0FormDTO form, F0FormSubmitData formSubmitData) throws HttpResponseException {
				// The selected profile id comes from preferences, and is -1 when none has been
				// saved.
				long prflId = new AppPrefWrapper(ViewFormActivity.this).getLong("FLD_SLCTD_PROFILE_ID", -1);
				// Permission is checked again at send time; anything but Access.Y aborts with a
				// RuntimeException instead of sending.
				if(!mobileFormAccess.getAllowSubmit().equals(AdmnAcctMobileFormAccessDTO.Access.Y)){
					throw new RuntimeException("No permisssion to perform this action.");
				}
				else{
					// Sends the form by email with the submit data, profile id and account id; the
					// last two arguments are passed as null.
					return getRs().emailForm2(formId, formSubmitData, prflId, CdaAppData.instance.getLoginResult().getAccountId(), null,null);
				}
			}
		};
	}
	
	@Override
	protected void asyncLoadAutofillMap(final Command postFn) {
		// A null result keeps the previous autofillMap and shows an error; postFn runs in both
		// cases.
		AsyncTaskCompleteListener<Map<String,String>> callback = 
				new AsyncTaskCompleteListener<Map<String,String>>() {
					@Override
					public void onTaskComplete(Map<String, String> result) {
						if (result != null) {
							autofillMap = result;
						} else {
							DialogUtils.newMessageAlertDialog(ViewFormActivity.this, "An internal error occurred.", true).show();
						}
						//postFn is optional
						if(postFn!=null){
							postFn.execute();
						}
					}
				};
		new AbsAppAsyncTask<Void,Void,Map<String,String>>(this, callback) {
			@Override
			protected Map<String, String> doInBackground(Void... params) {
				CdaCredentials credentials = CdaAppData.instance.getCredentials(ViewFormActivity.this);
				LoginResult loginResult = CdaAppData.instance.getLoginResult();
				try {
					Map<String,String> result = 
							new FormRS(this.context, credentials, cdaRsProxy)
							.getAutofillMap(loginResult.getUserName(), loginResult.getPwde(), this.context);
					// A fetched map is written to file before it is returned, so only successful
					// fetches are persisted.
					new F0AutofillMapFileHlpr(this.context).write(result);
					return result;
				} catch (HttpResponseException e) {
					// Failures here return null to the callback, which reports them and keeps the
					// current autofillMap.
					return null;
				} catch (FailedLoginException e) {
					return null;
				} catch (FailedActivationException e) {
					return null;
				} catch (AccountLockedException e) {
					return null;
				}
			}
		}.execute();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean rtn;
		// The back key always goes through confirmBack and is reported as handled, so the activity
		// is not closed directly by the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			confirmBack();
			rtn = true;
		} else {
			rtn = super.onKeyDown(keyCode, event);
		}
		return rtn;
	}
	
	@Override
	protected View.OnClickListener newOnMoreActnsClkLstnr(F0FormDTO form) {
		// Reuses the superclass listener and turns on its offline-access and save-draft items,
		// with the account id as the cache group id.
		MoreActnsClkLstnr lstnr = (MoreActnsClkLstnr) super.newOnMoreActnsClkLstnr(form);
		lstnr.setLclAccessItmVsbl(true);
		lstnr.setSaveDraftItmVsbl(true);
		lstnr.setCache0F0FormGrpId(CdaAppData.instance.getLoginResult().getAccountId());
		return lstnr;
	}
}
