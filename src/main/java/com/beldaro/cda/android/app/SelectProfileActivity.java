/*
 * Lists client profiles page by page, with menu actions that sort, jump to a first letter or open
 * an advanced search, and sends the user to LoginActivity when a load fails on login, activation
 * or a locked account. The shared ProfileCriteriaDTO in CdaAppData.instance carries the sort and
 * filter choices, and each sort or letter choice here is followed by firstPage so paging restarts
 * from the top. The loader fetches each page through AccountRS and refills the adapter's drawable
 * list in step with the page's profiles.
 */
package com.beldaro.cda.android.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.beldaro.acord.constants.CDAConstants;
import com.beldaro.acord.model.shared.ProfileCriteriaDTO;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.acord.model.shared.ProfileSortModel;
import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.AppDialogUtil;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.widget.AbsArrayPagingListLoader;
import com.beldaro.alc.widget.AbsPagingListLoader;
import com.beldaro.alc.widget.WidgetUtils;
import com.beldaro.cda.android.R;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.AccountRS;
import com.beldaro.cda.android.net.CdaRsActivationProxy;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.cda.android.widget.CdaWidgetUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.HttpResponseException;

/**
 * 
 * A basic abstract Activity from which an Activity can be derived 
 * to pursue business logic surrounding the use of a list of ProfileDTO instances.
 *  
 *
 */
public abstract class SelectProfileActivity extends AbsSelectProfileActivity {

	@Override
	protected void startLoginActivityForResult() {

		Intent intent = new Intent();
		intent.setClass(SelectProfileActivity.this, LoginActivity.class);
		// Request code 1 lets onActivityResult tell this login result apart from the advanced
		// search's code 2.
		startActivityForResult(intent, 1);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		switch (requestCode) {
		
		case 1: 
			
			// Any result other than RESULT_OK, such as backing out of login, leaves the screen as
			// it is.
			if (resultCode == Activity.RESULT_OK) {
				// After a good login the activity starts itself again with its own intent and
				// closes this instance, so the screen is rebuilt from scratch, including its list
				// and loader.
				Intent intent = getIntent();
				startActivity(intent);
				finish();
			} 
			break;
			
		case 2:
			
			// Only RESULT_OK from the advanced search restarts paging; any other result keeps the
			// current page.
			if (resultCode == Activity.RESULT_OK) {
				
				/**
				 * Ensure that search begins at first page of results.
				 */
				pagingListView.getPagingToolBar().firstPage();
			}
			break;
			
		default: super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**********************************************************************************************************************
	 *		SELECT PROFILE MENU & MENU-ITEM METHODS
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.cda_select_profile_menu, menu);
		
		return true;
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		
		// Starts as handled so the advanced search and the two no-op items report the event as
		// consumed; only unknown ids go to the superclass.
		boolean handled = true;
		
		if (item.getItemId() == R.id.item1) {
			
			/***********************
			 * Adv. Srch
			 */
			Intent intent = new Intent();
			intent.setClass(SelectProfileActivity.this, AdvSearchProfileActivity.class);
			startActivityForResult(intent, 2);

		} else if (item.getItemId() == R.id.item2) {
			/*******************
			 * Handled without further action.
			 */
		} else if (item.getItemId() == R.id.item3) {
			/*******************
			 * Handled without further action.
			 */
		} else {
			
			handled = super.onMenuItemSelected(featureId, item);
		}
		
		return handled;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean handled = true;
		
		if (item.getItemId() == R.id.item_sort_by_name) {
			// Adds an ascending name sort to the shared criteria, then restarts paging at page
			// one.
			CdaAppData.instance.getProfileCriteria().addSortModel(new ProfileSortModel(CDAConstants.ProfileEntityProperty.NAME, CDAConstants.SortOrder.ASCENDING), false);
			pagingListView.getPagingToolBar().firstPage();
		} else if (item.getItemId() == R.id.item_sort_by_comany) {
			CdaAppData.instance.getProfileCriteria().addSortModel(new ProfileSortModel(CDAConstants.ProfileEntityProperty.COMPANY, CDAConstants.SortOrder.ASCENDING), false);
			pagingListView.getPagingToolBar().firstPage();
		} else if (item.getItemId() == R.id.item_go_to_a || item.getItemId() == R.id.item_go_to_b || item.getItemId() == R.id.item_go_to_c ||
				item.getItemId() == R.id.item_go_to_d || item.getItemId() == R.id.item_go_to_e || item.getItemId() == R.id.item_go_to_f ||
				item.getItemId() == R.id.item_go_to_g || item.getItemId() == R.id.item_go_to_h || item.getItemId() == R.id.item_go_to_i ||
				item.getItemId() == R.id.item_go_to_j || item.getItemId() == R.id.item_go_to_k || item.getItemId() == R.id.item_go_to_l ||
				item.getItemId() == R.id.item_go_to_m || item.getItemId() == R.id.item_go_to_n || item.getItemId() == R.id.item_go_to_o ||
				item.getItemId() == R.id.item_go_to_p || item.getItemId() == R.id.item_go_to_q || item.getItemId() == R.id.item_go_to_r ||
				item.getItemId() == R.id.item_go_to_s || item.getItemId() == R.id.item_go_to_t || item.getItemId() == R.id.item_go_to_u ||
				item.getItemId() == R.id.item_go_to_v || item.getItemId() == R.id.item_go_to_w || item.getItemId() == R.id.item_go_to_x ||
				item.getItemId() == R.id.item_go_to_y || item.getItemId() == R.id.item_go_to_z) {
			
			// The item's title text is passed as the letter, so each letter item's title is
			// exactly what the filter receives.
			setProfileCriteriaFilterByFirstLetter(item.getTitle().toString());
			pagingListView.getPagingToolBar().firstPage();
		} else {
			
			handled = super.onOptionsItemSelected(item);
		}
		
		return handled;
	}
	
	private void setProfileCriteriaFilterByFirstLetter(String letter) {
		
		ProfileCriteriaDTO criteria = CdaAppData.instance.getProfileCriteria();
		
		// Name is the default when the criteria have no sort.
		CDAConstants.ProfileEntityProperty filterByProperty = CDAConstants.ProfileEntityProperty.NAME;
		
		// Filter by the property of the first sort model, if any
		if (criteria.getSortList() != null && criteria.getSortList().size() > 0) {
			// The first sort model picks the property; for example, with COMPANY first, choosing C
			// sets the company name criterion to "C" and leaves the name criterion alone.
			filterByProperty = ((ProfileSortModel) criteria.getSortList().get(0)).getProperty();
		}
		
		criteria.setFilterByFirstLetterProperty(filterByProperty);
		
		// If the property is neither NAME nor COMPANY, only the filter property is set and the
		// letter is not stored.
		if (filterByProperty.equals(CDAConstants.ProfileEntityProperty.NAME)) {
			criteria.setName(letter);
		} 
		else if (filterByProperty.equals(CDAConstants.ProfileEntityProperty.COMPANY)) {
			criteria.setCompanyName(letter);
		}
	}
	
	/************************************************************************************************************
	 *		Listview METHODS
	 */
	@Override
	protected ListAdapter newListAdapter() {
		// Starts empty; rows arrive as the loader fills pages. The concrete ProfileListAdapter
		// type matters because the loader reaches back for its drawable list.
		return new ProfileListAdapter(this, new ArrayList<ProfileDTO>());
	}
	
	@Override
	protected AbsArrayPagingListLoader<ProfileDTO> newLoader() {
				
		AbsArrayPagingListLoader<ProfileDTO> loader = new AbsArrayPagingListLoader<ProfileDTO>(this, pagingListView) {

			@Override
			public PagingLoadResult<ProfileDTO> executeLoad(PagingLoadConfig loadConfig) throws AbsPagingListLoader.IncompleteLoadException {

				try {
					// Asks for one page of the logged-in account's client profiles, passing the
					// shared criteria with the config's offset and limit; for example, offset 20
					// and limit 10 asks for profiles 21 to 30. A login result must already be
					// stored, since the account id comes from it.
					PagingLoadResult<ProfileDTO> result = new AccountRS(
							SelectProfileActivity.this, 
							CdaAppData.instance.getCredentials(SelectProfileActivity.this), 
							CdaRsActivationProxy.class).getClientProfiles(
									CdaAppData.instance.getLoginResult().getAccountId(),
									CdaAppData.instance.getProfileCriteria(), 
									loadConfig.getOffset(), 
									loadConfig.getLimit());
					
					// The cast expects the list's core adapter to be the ProfileListAdapter from
					// newListAdapter. The cache is cleared and refilled in the same order as
					// result.getData(), so drawable i belongs to profile i on the page, and a null
					// entry shows the transparent image in the adapter.
					final List<Drawable> cache = 
							((ProfileListAdapter) WidgetUtils.getCoreAdapter(SelectProfileActivity.this.pagingListView)).getProfileDrawables();
					cache.clear();
					
					for (ProfileDTO p : result.getData()) {

						// One drawable is requested per profile, in page order, before the page is
						// returned.
						Drawable d = CdaWidgetUtils.getSecureDrawable(context, p.getPhoto().getUriString());
						cache.add(d);
					}
					
					return result;
				}
				catch (FailedLoginException e) {
					// Login, activation and locked-account failures all restart the login flow;
					// each is rethrown as IncompleteLoadException so executeLoad ends without a
					// result.
					SelectProfileActivity.this.startLoginActivityForResult();
					throw new AbsPagingListLoader.IncompleteLoadException(e);
				} 
				catch (FailedActivationException e) {
					SelectProfileActivity.this.startLoginActivityForResult();
					throw new AbsPagingListLoader.IncompleteLoadException(e);
				} 
				catch (HttpResponseException e) {
					// A rejected HTTP response shows the network error dialog instead of sending
					// the user to log in.
					AppDialogUtil.showDialogOnUiThread(SelectProfileActivity.this, AppDialogId.DIALOG_NETWORK_ERROR_ID);
					throw new AbsPagingListLoader.IncompleteLoadException(e);
				} 
				catch (AccountLockedException e) {
					SelectProfileActivity.this.startLoginActivityForResult();
					throw new AbsPagingListLoader.IncompleteLoadException(e);
				}
			}
			
		};	
		
		return loader;
	}
	

	/***********************************************************************************************************
	 *		ABSTRACT onITEMCLICKLISTENER METHOD
	 */
	@Override
	protected abstract AdapterView.OnItemClickListener newOnItemClickListener();

}
