/*
 * Drives a paging list of PolicyDTO rows for one profile. init wires a PolicyLinearLayoutBuilder0
 * and a ConnReqPagingToolBarViewManager into the view manager and stores a simple-search
 * ProfileCriteriaDTO in the shared CdaAppData. It then creates a loader whose executeLoad fetches
 * a page of policies through SecureProfileRS with the configured proxy class. The loading dialog
 * is shown before each fetch and removed in onAfterLoad. Login, activation and lock failures send
 * the user to the login activity, and HTTP errors show the network-error dialog.
 */
package com.beldaro.cda.android.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.beldaro.acord.constants.CDAConstants;
import com.beldaro.acord.model.shared.PolicyDTO;
import com.beldaro.acord.model.shared.ProfileCriteriaDTO;
import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.AppDialogUtil;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.widget.AbsPagingListLoader;
import com.beldaro.alc.widget.AbsPagingViewManagerLoader;
import com.beldaro.alc.widget.BasePagingToolBarViewManager;
import com.beldaro.alc.widget.ConnReqPagingToolBarViewManager;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.alc.widget.PagingListViewManager;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.app.LoginReqActivity;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.CdaRsProxy;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.cda.android.net.SecureProfileRS;

import org.apache.http.client.HttpResponseException;

public class PolicyPagingListActivityHelper0 {

	/*
	 * Constructor
	 */

	public PolicyPagingListActivityHelper0(LoginReqActivity activity, Class<?> proxyClass) {
		this.activity = activity;

		// Unchecked cast: callers must pass a CdaRsProxy class, because nothing here verifies it.
		@SuppressWarnings("unchecked")
		Class<CdaRsProxy> proxyClass_ = (Class<CdaRsProxy>) proxyClass;
		this.proxyClass = proxyClass_;
	}

	/*
	 * Methods
	 */

	public void init(final LinearLayoutBuilder0.OnClickListItemListener<PolicyDTO> onClickListItemListener,
			ScrollView scrollView, LinearLayout listView, LinearLayout pagingToolbar) {
		// Initialize internal fields

		this.scrollView = scrollView;

		// Initialize ViewManager parts

		PolicyLinearLayoutBuilder0 linearLayoutBuilder = new PolicyLinearLayoutBuilder0(activity, listView);
		linearLayoutBuilder.setOnClickListItemListener(onClickListItemListener);

		BasePagingToolBarViewManager pagingToolBarViewManager = new ConnReqPagingToolBarViewManager(activity, pagingToolbar);

		// Build the PagingListViewManager

		viewManager.setLinearLayoutBuilder(linearLayoutBuilder);
		viewManager.setPagingToolBarViewManager(pagingToolBarViewManager);

		// Bind and apply PagingViewLoader to ViewManager

		initCriteria();
		// The criteria go into the shared CdaAppData before the loader is created, replacing any
		// earlier criteria.
		bindLoader();
	}

	protected void initCriteria() {
		ProfileCriteriaDTO profileCriteria = new ProfileCriteriaDTO();
		profileCriteria.setSearchType(CDAConstants.SearchType.SIMPLE);
		CdaAppData.instance.setProfileCriteria(profileCriteria);
	}

	protected void bindLoader() {
		// The loader is given activity and viewManager and is not kept in a field; its methods
		// read profileId, scrollView and proxyClass when they run, not when it is created.
		new AbsPagingViewManagerLoader<PolicyDTO>(activity, viewManager) {

			@Override
			public PagingLoadResult<PolicyDTO> executeLoad(PagingLoadConfig config)
					throws AbsPagingListLoader.IncompleteLoadException {
				// Invoke any network related calls on behalf of the loader; dialog 10 is the loading dialog
				activity.showDialog(AppDialogId.DIALOG_LOADING_ID);
				PagingLoadResult<PolicyDTO> value;
				try {
					// Credentials are fetched again from CdaAppData for every page, and the offset
					// and limit come from the loader's current load config.
					value = new SecureProfileRS(activity, CdaAppData.instance.getCredentials(activity), proxyClass).getPolicies(profileId,
							loadConfig.getOffset(), loadConfig.getLimit());
				} catch (FailedLoginException e) {
					activity.startLoginActivityForResult();
					// Every failure branch ends in IncompleteLoadException, the only checked type
					// executeLoad declares, so the loader gets one exception type whatever went
					// wrong; the login-related branches first start the login activity.
					throw new AbsPagingListLoader.IncompleteLoadException(e);
				} catch (FailedActivationException e) {
					activity.startLoginActivityForResult();
					throw new AbsPagingListLoader.IncompleteLoadException(e);
				} catch (HttpResponseException e) {
					// Server failure dialog
					AppDialogUtil.showDialogOnUiThread(activity, AppDialogId.DIALOG_NETWORK_ERROR_ID);
					throw new AbsPagingListLoader.IncompleteLoadException(e);
				} catch (AccountLockedException e) {
					activity.startLoginActivityForResult();
					throw new AbsPagingListLoader.IncompleteLoadException(e);
				}
				return value;
			}

			@Override
			public void onAfterLoad(PagingLoadResult<PolicyDTO> result) {
				super.onAfterLoad(result);
				// Runs after the superclass has applied the result: scroll back to the top of the
				// new page, then dismiss the dialog opened in executeLoad.
				scrollView.fullScroll(View.FOCUS_UP);
				activity.removeDialog(AppDialogId.DIALOG_LOADING_ID);
			}

		};
	}

	public PagingListViewManager<PolicyDTO> getViewManager() {
		return viewManager;
	}

	public void setProfileId(Long profileId) {
		// Read on every load, so a change here applies to the next page request; null is passed
		// through unchanged.
		this.profileId = profileId;
	}

	/*
	 * Fields
	 */

	private LoginReqActivity activity;
	private Long profileId;
	private PagingListViewManager<PolicyDTO> viewManager = new PagingListViewManager<PolicyDTO>();
	private ScrollView scrollView;
	private Class<CdaRsProxy> proxyClass;

}
