/*
 * Shows the client's profiles in a paged list. A tap stores the chosen profile in CdaAppData and
 * starts the Activity named in the "arg0" extra. For each page, the loader calls AccountRS with
 * the session credentials, account id and profile criteria, then refills the adapter's portrait
 * list to match that page. Login, activation and lock failures start Tmpl10ShLoginActivity for
 * result. A successful login relaunches this Activity with its first Intent, so the list loads
 * again.
 */
package com.beldaro.smob.android.app.cda.task.taskA;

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
import com.beldaro.smob.android.tmpl10.app.Tmpl10ShLoginActivity;

import java.util.List;

import org.apache.http.client.HttpResponseException;

/**
 * Lets the user pick a profile, then starts the target Activity - taskA
 */
public class SelectProfileToWorkWithActivity extends SelectProfileActivity {

	/**
	 * Fully qualified class name taken from the "arg0" extra. It is null if the caller sent no
	 * such extra.
	 */
	private String targetActivityClassName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// get the arg sent to this Activity from the calling Activity
		targetActivityClassName = getIntent().getStringExtra("arg0");
	}

	@Override
	protected void startLoginActivityForResult() {
		Intent intent = new Intent();
		intent.setClass(this, Tmpl10ShLoginActivity.class);
		// Request code 1 is the only code onActivityResult handles itself. Any other code goes to
		// the superclass.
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
				// getIntent() still carries the "arg0" extra, so the restarted instance keeps the
				// same target. This instance is finished so it does not stay on the back stack.
				startActivity(intent);
				finish();
			}
	        // A cancelled login leaves this Activity open. AutoSelectProfileToWorkWithActivity
	        // finishes on cancel instead.
	        break;
	    default:
	    	super.onActivityResult(requestCode, resultCode, data);
	    	break;
	    }
		
	}


	@Override
	protected AbsArrayPagingListLoader<ProfileDTO> newLoader() {

		AbsArrayPagingListLoader<ProfileDTO> loader = new
				AbsArrayPagingListLoader<ProfileDTO>(this, pagingListView) {
					@Override
					public PagingLoadResult<ProfileDTO> executeLoad(
						PagingLoadConfig loadConfig) 
									throws AbsPagingListLoader.IncompleteLoadException {

						try {
							AccountRS accountRS = new AccountRS(SelectProfileToWorkWithActivity.this,
									CdaAppData.instance
											.getCredentials(SelectProfileToWorkWithActivity.this),
											CdaRsDefaultProxy.class);
							// Offset and limit come from the loader's paging config. For example,
							// offset 20 with limit 10 fetches rows 21 to 30.
							PagingLoadResult<ProfileDTO> results = accountRS
									.getClientProfiles(CdaAppData.instance.getLoginResult().getAccountId(),
											CdaAppData.instance.getProfileCriteria(), loadConfig.getOffset(), loadConfig.getLimit());

							//save the profile list portraits to the adapter
							List<Drawable> cache = ((ProfileListAdapter) WidgetUtils.getCoreAdapter(
									SelectProfileToWorkWithActivity.this.pagingListView)).getProfileDrawables();
							cache.clear();//maybe the cache was used for something else - clear out first

				    		// Portraits are added in the order of results.getData(), so drawable i
				    		// belongs to row i of the page just loaded. Only that page's portraits
				    		// stay in the cache.
				    		for (ProfileDTO p : results.getData()) {
				    			// Each profile needs a non-null photo here to supply the URI
				    			// string.
				    			Drawable d = CdaWidgetUtils.getSecureDrawable(context, p.getPhoto().getUriString());
				    			cache.add(d);
							}
				    		return results;
						} catch (FailedLoginException e) {
							startLoginActivityForResult();
							// Every failure is rethrown as IncompleteLoadException after starting
							// login or requesting the dialog, so no result is returned for the page.
							throw new AbsPagingListLoader.IncompleteLoadException(e);
						} catch (FailedActivationException e) {
							startLoginActivityForResult();
							throw new AbsPagingListLoader.IncompleteLoadException(e);
						} catch (HttpResponseException e) {
							// A network error shows a dialog and does not send the user to login.
							AppDialogUtil.showDialogOnUiThread(SelectProfileToWorkWithActivity.this, AppDialogId.DIALOG_NETWORK_ERROR_ID);
							throw new AbsPagingListLoader.IncompleteLoadException(e);
						} catch (AccountLockedException e) {
							startLoginActivityForResult();
							throw new AbsPagingListLoader.IncompleteLoadException(e);
						}
					}
		};
		return loader;
	}


	@Override
	protected AdapterView.OnItemClickListener newOnItemClickListener() {

		AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The cast expects the list adapter to hold ProfileDTO items.
				final ProfileDTO profile = (ProfileDTO) parent.getItemAtPosition(position);

				selectProfile(profile);
			}
		};
		return itemClickListener;
	}

	/**
	 * The profile is stored in CdaAppData before the target starts, so the target can read it
	 * there. This Activity is not finished, so Back returns to the list.
	 */
	protected void selectProfile(ProfileDTO profile) {
		CdaAppData.instance.setProfile(profile);

		{
			//call the Activity meant to make the web service calls AFTER getting the profile
			Intent intent = new Intent();
			try {
				intent.setClass(this, Class.forName(targetActivityClassName));
			} catch (ClassNotFoundException e) {
				// A class name that cannot be found is rethrown unchecked from the click handler.
				throw new RuntimeException(e);
			}
			startActivity(intent);
		}
	}

}
