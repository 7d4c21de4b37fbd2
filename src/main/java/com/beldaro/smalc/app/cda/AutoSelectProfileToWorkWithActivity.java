/*
 * Opens a client profile and then starts the activity class named in the "arg0" extra. If no
 * credentials are stored it first runs the login screen, and on success relaunches its own intent
 * so the flow starts over with credentials. With credentials, a background task loads the
 * account's client profiles using shared search criteria. If the total count is exactly 1, that
 * profile is stored in CdaAppData and the target class is started directly. Otherwise the choice
 * and the target class name are handed to SelectProfileToWorkWithActivity. A loading animation
 * covers the wait.
 */
package com.beldaro.smalc.app.cda;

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
import com.beldaro.smob.android.R;

import org.apache.http.client.HttpResponseException;

/**
 * "Opening" a Client Directory profile.
 */
public class AutoSelectProfileToWorkWithActivity extends AppSessionActivity {

    /**
     * Fully qualified class name from "arg0"; it is either started through Class.forName or
     * forwarded unchanged to the selection screen.
     */
    private String targetActivityClassName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Criteria are set in CdaAppData before any loading starts, because the background task
        // reads them from there.
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.alc_loading_01);
        ImageView loadingImage = (ImageView) this.findViewById(R.id.img_loading);
        loadingImage.setBackgroundResource(R.drawable.alc_loading01_animation);

        initProfileCriteria();

        targetActivityClassName = getIntent().getStringExtra("arg0");

        if(CdaAppData.instance.getCredentials(this) != null) {
            autoSelectProfile();
        }
        else {
            startLoginActivityForResult();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The frame animation is started from the focus callback, when the view is attached to a
        // window; it runs on every focus change.
        AnimationDrawable frameAnimation = (AnimationDrawable) findViewById(R.id.img_loading).getBackground();
        frameAnimation.start();
        
    }
    
    private void startLoginActivityForResult() {
        // Request code 1 is the only one onActivityResult handles itself.
        Intent intent = new Intent();
        intent.setClass(this, ShLoginActivity.class);
        startActivityForResult(intent, 1);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case 1: // login
            // Restarting with this activity's own intent keeps the "arg0" extra, and the new
            // instance finds the credentials stored by login; this instance then finishes.
            if (resultCode == RESULT_OK) {
                Intent intent = this.getIntent();
                this.startActivity(intent);
                AutoSelectProfileToWorkWithActivity.this.finish();
            }
            else if (resultCode == RESULT_CANCELED) {
                AutoSelectProfileToWorkWithActivity.this.finish();
            }
            break;

        default:
            super.onActivityResult(requestCode, resultCode, data);
            break;
        }
    }

    private void autoSelectProfile() {
        
        // A null result means doInBackground caught an error and already reacted, so nothing more
        // is done.
        AsyncTaskCompleteListener<PagingLoadResult<ProfileDTO>> callback = 
                new AsyncTaskCompleteListener<PagingLoadResult<ProfileDTO>>() {

            @Override
            public void onTaskComplete(PagingLoadResult<ProfileDTO> result) {
                if (result == null) return;

                // The decision uses the server's total count, not the size of the returned page,
                // so one profile is taken directly only when exactly one exists in all.
                if (result.getTotalLength() == 1) {
                    ProfileDTO selectedProfile = result.getData().get(0);
                    selectProfile(selectedProfile);
                    AutoSelectProfileToWorkWithActivity.this.finish();
                } else {
                    // Zero or several profiles both lead to the selection screen, which receives
                    // the same target class name.
                    Intent intent = new Intent();
                    intent.putExtra("arg0", targetActivityClassName);
                    intent.setClass(AutoSelectProfileToWorkWithActivity.this, SelectProfileToWorkWithActivity.class);
                    startActivity(intent);
                    AutoSelectProfileToWorkWithActivity.this.finish();
                }
            };
        };

        AbsActivityAsyncTask<Long, Void, PagingLoadResult<ProfileDTO>> loadingTask =
                new AbsActivityAsyncTask<Long, Void, PagingLoadResult<ProfileDTO>>(
                AutoSelectProfileToWorkWithActivity.this, AppDialogId.DIALOG_LOADING_ID, callback) {

            @Override
            protected PagingLoadResult<ProfileDTO> doInBackground(Long... params) {
                PagingLoadResult<ProfileDTO> result = null;
                try {
                    // Any of the caught failures leaves result null, which the callback ignores;
                    // login-type failures start the login screen again, while HTTP errors show the
                    // network-error dialog on the UI thread.
                    result = new AccountRS(AutoSelectProfileToWorkWithActivity.this,
                            CdaAppData.instance.getCredentials(AutoSelectProfileToWorkWithActivity.this), 
                            CdaRsDefaultProxy.class)
                            .getClientProfiles(CdaAppData.instance.getLoginResult().getAccountId(),
                                    CdaAppData.instance.getProfileCriteria(), 0, 1);
                }
                catch (FailedLoginException e) {
                    startLoginActivityForResult();
                }
                catch (HttpResponseException e) {
                    AppDialogUtil.showDialogOnUiThread(AutoSelectProfileToWorkWithActivity.this, AppDialogId.DIALOG_NETWORK_ERROR_ID);
                }
                catch (FailedActivationException e) {
                    startLoginActivityForResult();
                }
                catch (AccountLockedException e) {
                    startLoginActivityForResult();
                }
                return result;
            }
        };

        // The task's own loading dialog is turned off; the layout's animation serves as the
        // progress indicator.
        loadingTask.setShowDialog(false);

        loadingTask.execute();
        
    }

    protected void initProfileCriteria() {
        // A fresh advanced-search criteria object replaces whatever criteria CdaAppData held
        // before.
        ProfileCriteriaDTO profileCriteria = new ProfileCriteriaDTO();
        profileCriteria.setSearchType(CDAConstants.SearchType.ADVANCED);
        CdaAppData.instance.setProfileCriteria(profileCriteria);
    }

    private void selectProfile(ProfileDTO selectedProfile) {
        // The profile is stored before the target starts, so the target can read it from
        // CdaAppData.
        CdaAppData.instance.setProfile(selectedProfile);
        Intent intent = new Intent();
        try {
            intent.setClass(this, Class.forName(targetActivityClassName));
        }
        catch (ClassNotFoundException e) {
            // A name that doesn't resolve to a class is rethrown unchecked instead of being
            // handled here.
            throw new RuntimeException(e);
        }
        startActivity(intent);
    }


}
