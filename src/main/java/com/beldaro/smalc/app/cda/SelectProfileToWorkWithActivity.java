/*
 * Shows the logged-in account's client profiles in a paging list. Tapping a profile stores it as
 * the current profile and starts the activity whose class name came in the launching intent's
 * "arg0" extra. Each page is fetched through AccountRS, and the adapter's drawable cache is then
 * rebuilt from the photos on that page. Login, activation and account-lock failures open
 * ShLoginActivity. A successful return from login relaunches this activity with its original
 * intent, so the list loads again.
 */
package com.beldaro.smalc.app.cda;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.AppDialogUtil;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.widget.AbsArrayPagingListLoader;
import com.beldaro.alc.widget.AbsPagingListLoader;
import com.beldaro.alc.widget.WidgetUtils;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.app.ProfileListAdapter;
import com.beldaro.cda.android.app.SelectProfileActivity;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.AccountRS;
import com.beldaro.cda.android.net.CdaRsDefaultProxy;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.cda.android.widget.CdaWidgetUtils;

import java.util.List;

import org.apache.http.client.HttpResponseException;

public class SelectProfileToWorkWithActivity extends SelectProfileActivity {

    /**
     * Fully qualified class name read in onCreate. When a profile is picked it must name a
     * loadable class, or selectProfile throws.
     */
    private String targetActivityClassName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Stays null if the launching intent carries no "arg0" extra.
        targetActivityClassName = getIntent().getStringExtra("arg0");
    }

    @Override
    protected void startLoginActivityForResult() {
        Intent intent = new Intent();
        // Request code 1 is the value onActivityResult matches to recognise a return from login.
        intent.setClass(this, ShLoginActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case 1:
            if (resultCode == Activity.RESULT_OK) {
                // Relaunching with the same intent keeps the "arg0" extra for the new instance,
                // and finish removes this one so the list is not stacked twice; a cancelled login
                // leaves the activity unchanged.
                Intent intent = this.getIntent();
                this.startActivity(intent);
                this.finish();
            }
            break;
        default:
            // Any other request code goes to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected AdapterView.OnItemClickListener newOnItemClickListener() {
        return new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProfileDTO profile = (ProfileDTO) parent.getItemAtPosition(position);
                selectProfile(profile);
            }
        };
    }

    @Override
    protected AbsArrayPagingListLoader<ProfileDTO> newLoader() {
        return new AbsArrayPagingListLoader<ProfileDTO>(this, pagingListView) {
            @Override
            public PagingLoadResult<ProfileDTO> executeLoad(PagingLoadConfig loadConfig) throws AbsPagingListLoader.IncompleteLoadException {
                try {
                    PagingLoadResult<ProfileDTO> result;
                    {
                        // A new AccountRS is built for every page, using the credentials held by
                        // the shared CdaAppData singleton.
                        AccountRS accountRS = new AccountRS(SelectProfileToWorkWithActivity.this, CdaAppData.instance.getCredentials(SelectProfileToWorkWithActivity.this),
                                CdaRsDefaultProxy.class);

                        // Offset and limit select the page, e.g. offset 20 with limit 10 asks for
                        // the third page of ten profiles.
                        result = accountRS.getClientProfiles(CdaAppData.instance.getLoginResult().getAccountId(),
                                CdaAppData.instance.getProfileCriteria(), loadConfig.getOffset(), loadConfig.getLimit());
                    }
                    
                    // The adapter's drawable list is cleared and refilled in the order of
                    // result.getData(), so drawable i belongs to profile i of the page just
                    // loaded; it holds only the latest page.
                    List<Drawable> cache = ((ProfileListAdapter) WidgetUtils.getCoreAdapter(SelectProfileToWorkWithActivity.this.pagingListView)).getProfileDrawables();
                    cache.clear();
                    for (ProfileDTO p : result.getData()) {
                        Drawable d = CdaWidgetUtils.getSecureDrawable(context, p.getPhoto().getUriString());
                        cache.add(d);
                    }

                    return result;
                } catch (FailedLoginException e) {
                    // Login, activation and account-lock failures are handled alike: open login,
                    // then end the load as incomplete.
                    startLoginActivityForResult();
                    throw new AbsPagingListLoader.IncompleteLoadException(e);
                } catch (FailedActivationException e) {
                    startLoginActivityForResult();
                    throw new AbsPagingListLoader.IncompleteLoadException(e);
                } catch (HttpResponseException e) {
                    // HTTP errors show a network-error dialog instead of reopening login; the load
                    // still ends incomplete.
                    AppDialogUtil.showDialogOnUiThread(SelectProfileToWorkWithActivity.this, AppDialogId.DIALOG_NETWORK_ERROR_ID);
                    throw new AbsPagingListLoader.IncompleteLoadException(e);
                } catch (AccountLockedException e) {
                    startLoginActivityForResult();
                    throw new AbsPagingListLoader.IncompleteLoadException(e);
                }
            }
        };
    }
    
    protected void selectProfile(ProfileDTO profile) {
        // The profile is put on the shared singleton before the target starts, so the target can
        // read it; this activity is not finished, so going back returns to the list.
        CdaAppData.instance.setProfile(profile);
        
        Intent intent = new Intent();
        try {
            intent.setClass(this, Class.forName(targetActivityClassName));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        this.startActivity(intent);
    }
}
