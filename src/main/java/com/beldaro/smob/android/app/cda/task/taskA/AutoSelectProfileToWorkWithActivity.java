package com.beldaro.smob.android.app.cda.task.taskA;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.beldaro.acord.constants.CDAConstants;
import com.beldaro.acord.model.shared.ProfileCriteriaDTO;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.AppDialogUtil;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.task.AbsActivityAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.AccountRS;
import com.beldaro.cda.android.net.CdaRsDefaultProxy;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.smob.android.tmpl10.R;
import com.beldaro.smob.android.tmpl10.app.Tmpl10ShLoginActivity;

import org.apache.http.client.HttpResponseException;

/**
 * Auto-select first profile (if only one profile) for a client and continue to next
 * Activity specified in {@link Intent#getStringExtra(String arg0)}
 */
public class AutoSelectProfileToWorkWithActivity extends AppSessionActivity {
	//----INSTANCE VARS---
	/**
	 * Class name of the Activity to go to after profile selection.
	 */
	private String targetActivityClassName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.alc_loading_01);
		
		//load anim into image
		ImageView loadingImage = (ImageView) findViewById(R.id.img_loading);
		// The animation is only attached here. It is started in onWindowFocusChanged, once the
		// window has focus.
		loadingImage.setBackgroundResource(R.drawable.alc_loading01_animation);

		//starting animation onWindowFocusChanged() instead
		
		// set up the profile search criteria
		initProfileCriteria();

		// get the arg sent to this Activity from the calling Activity
		targetActivityClassName = getIntent().getStringExtra("arg0");

		// if no login credentials in the session, go to login
		if (CdaAppData.instance.getCredentials(this) == null) {
			//continue when the login Activity returns
			startLoginActivityForResult();			
			// The profile lookup waits for the login result. On success, onActivityResult
			// relaunches this Activity with the same Intent.
			return;
		} else {
			// else, select the current profile
			autoSelectProfile();
		}
	}


	@Override	
	public void onWindowFocusChanged(boolean hasFocus) {
	    // Get the background, which has been compiled to an AnimationDrawable
	    // object.
		AnimationDrawable frameAnimation = (AnimationDrawable) findViewById(R.id.img_loading).getBackground();
	    // Start the animation at the same time
	    // window has gained focus so it can indicate progress.
		frameAnimation.start();
	}


	private void startLoginActivityForResult() {
		Intent intent = new Intent();
		intent.setClass(this, Tmpl10ShLoginActivity.class);
		// Request code 1 is the one matched in onActivityResult.
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// See which child activity is calling us back.
	    switch (requestCode) {
	    case 1:
	    	if (resultCode == RESULT_OK) {
	    		//restart this Activity
				Intent intent = getIntent();
				// This relaunches with the original Intent so that arg0 carries over, then
				// finishes this instance.
				startActivity(intent);
	    		
	    		//finish this Activity when login complete
				finish();
			}
			else if (resultCode == RESULT_CANCELED) {
				// Cancelling login ends this screen instead of retrying.
				finish();
			}
	        break;
	    default:
	    	super.onActivityResult(requestCode, resultCode, data);
	    	break;
	    } 
	}

	private void autoSelectProfile() {

		AsyncTaskCompleteListener<PagingLoadResult<ProfileDTO>> callback = 
			new AsyncTaskCompleteListener<PagingLoadResult<ProfileDTO>>() {

			@Override
			public void onTaskComplete(PagingLoadResult<ProfileDTO> result) {
				if (result == null) return;
				// Exactly one profile goes straight to the target. Zero or several open the
				// picker, which is passed the same arg0.
				if (result.getTotalLength() == 1) {
					selectProfile(result.getData().get(0));
					finish();
				}
				else {
					Intent intent = new Intent();
					intent.putExtra("arg0", targetActivityClassName);
					intent.setClass(AutoSelectProfileToWorkWithActivity.this, 
							SelectProfileToWorkWithActivity.class);
					startActivity(intent);
					finish();
				}
			}
		};
		
		AbsActivityAsyncTask<Long, Void, PagingLoadResult<ProfileDTO>> task = new AbsActivityAsyncTask<Long, Void, PagingLoadResult<ProfileDTO>>(
				this,AppDialogId.DIALOG_LOADING_ID,
				callback) {

			@Override
			protected PagingLoadResult<ProfileDTO> doInBackground(Long... params) {
				PagingLoadResult<ProfileDTO> results = null;
				try {
					AccountRS accountRS = new AccountRS(AutoSelectProfileToWorkWithActivity.this,
							CdaAppData.instance
									.getCredentials(AutoSelectProfileToWorkWithActivity.this),
									CdaRsDefaultProxy.class);
					// This asks for offset 0 and limit 1. Only the total length and the first item
					// are needed to decide.
					results = accountRS
							.getClientProfiles(CdaAppData.instance.getLoginResult().getAccountId(),
									CdaAppData.instance.getProfileCriteria(), 0, 1);
				} catch (FailedLoginException e) {
					startLoginActivityForResult();
				} catch (HttpResponseException e) {
					AppDialogUtil.showDialogOnUiThread(AutoSelectProfileToWorkWithActivity.this, AppDialogId.DIALOG_NETWORK_ERROR_ID);
				} catch (FailedActivationException e) {
					startLoginActivityForResult();
				} catch (AccountLockedException e) {
					startLoginActivityForResult();
				}
				return results;
			}
		};
		
		// The progress dialog is off, and the loading animation shows progress instead.
		task.setShowDialog(false);
		task.execute();
	}

	protected void initProfileCriteria() {
		ProfileCriteriaDTO profileCriteria = new ProfileCriteriaDTO();
		// just show advanced search for now
		profileCriteria.setSearchType(CDAConstants.SearchType.ADVANCED);

		// The criteria are stored in CdaAppData, where the background profile query reads them.
		CdaAppData.instance.setProfileCriteria(profileCriteria);
	}

	
	private void selectProfile(ProfileDTO profile) {
		CdaAppData.instance.setProfile(profile);

		{
			//call the Activity meant to make the web service calls AFTER getting the profile
			Intent intent = new Intent();
			try {
				// arg0 must hold a fully qualified Activity class name. An unknown name is
				// rethrown unchecked.
				intent.setClass(this, Class.forName(targetActivityClassName));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			startActivity(intent);
		}
	}

}
