package com.beldaro.cda.android.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.beldaro.acord.constants.CDAConstants;
import com.beldaro.acord.model.shared.ProfileCriteriaDTO;
import com.beldaro.acord.model.shared.ProfileDTO;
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
import com.beldaro.cda.android.net.AccountRS;
import com.beldaro.cda.android.net.CdaRsProxy;
import com.beldaro.cda.android.net.FailedActivationException;

import java.util.List;

import org.apache.http.client.HttpResponseException;

/**
 * The util class for a paging list view of profiles
 *
 */
public class ProfilePagingListActivityHelper0 {
	// view manager for a paging list view of profiles
	private PagingListViewManager<ProfileDTO> viewManager = new PagingListViewManager<ProfileDTO>();

	// scroller to scroll up and down
	private ScrollView scrollView;

	// current activity
	private LoginReqActivity activity;

	// CdaRsProxy class
	private Class<CdaRsProxy> proxyClass;

	/**
	 *
	 * @param activity
	 * @param rsClass
	 */
	public ProfilePagingListActivityHelper0(LoginReqActivity activity,
			Class<?> rsClass) {
		// The cast is unchecked and makes no runtime check; rsClass is only handed on to AccountRS
		// for every load.
		this.activity = activity;
		this.proxyClass = (Class<CdaRsProxy>) rsClass;
	}

	/**
	 * prepare all pieces for a paging list view of profiles
	 *
	 * @param onClickListItemListener
	 * @param scrollView
	 * @param listViewLayout
	 * @param pagingToolbar
	 */
	public void init(
			LinearLayoutBuilder0.OnClickListItemListener<ProfileDTO> onClickListItemListener,
			ScrollView scrollView, LinearLayout listViewLayout,
			LinearLayout pagingToolbar) {
		// Kept so that onAfterLoad can scroll back to the top once a page has loaded.
		this.scrollView = scrollView;

		// config the LinearLayoutBuilder for displaying list views
		ProfileLinearLayoutBuilder0 linearLayoutBuilder = new ProfileLinearLayoutBuilder0(
				activity, listViewLayout);
		linearLayoutBuilder.setOnClickListItemListener(onClickListItemListener);

		// config the PagingToolBarViewManager for displaying paging toolbar
		BasePagingToolBarViewManager pagingToolBarViewManager = new ConnReqPagingToolBarViewManager(
				activity, pagingToolbar);

		// add the LinearLayoutBuilder and the PagingToolBarViewManager into the
		// viewManager
		viewManager.setLinearLayoutBuilder(linearLayoutBuilder);
		// executeLoad casts the builder back to ProfileLinearLayoutBuilder0, so it must stay that
		// type. Criteria are set before the loader is bound because every load reads them from
		// CdaAppData.
		viewManager.setPagingToolBarViewManager(pagingToolBarViewManager);

		// initialize search criteria
		initCriteria();

		// initialize paging list loader and bind it to viewManager
		bindLoader();
	}

	/**
	 * initialize search criteria to simple search criteria
	 */
	protected void initCriteria() {
		// set search criteria to simple search criteria
		ProfileCriteriaDTO profileCriteria = new ProfileCriteriaDTO();
		profileCriteria.setSearchType(CDAConstants.SearchType.SIMPLE);
		// This replaces any earlier criteria in the shared app data. Each page load reads this
		// object again, so later changes to it apply to the next load.
		CdaAppData.instance.setProfileCriteria(profileCriteria);
	}

	/**
	 * initialize a paging list loader and bind it to viewManager
	 */
	protected void bindLoader() {
		// paging list loader to load profiles from the service
		new AbsPagingViewManagerLoader<ProfileDTO>(activity, viewManager) {
			/**
			 * override this method to load profiles from the service
			 */
			@Override
			public PagingLoadResult<ProfileDTO> executeLoad(
					PagingLoadConfig config)
					throws AbsPagingListLoader.IncompleteLoadException {
				// show data loading dialog
				activity.showDialog(AppDialogId.DIALOG_LOADING_ID);

				// Each failure caught below ends in IncompleteLoadException. Login, activation and
				// lock failures open the login activity, and an HTTP error shows dialog 205.
				try {
					// load profiles from the service
					AccountRS accountRs = new AccountRS(activity,
							CdaAppData.instance.getCredentials(activity),
							proxyClass);
					// invoke the service
					PagingLoadResult<ProfileDTO> result = accountRs.getClientProfiles(
							CdaAppData.instance.getLoginResult()
									.getAccountId(),
							CdaAppData.instance.getProfileCriteria(),
							loadConfig.getOffset(), loadConfig.getLimit());

					// load needed images
					@SuppressWarnings("unchecked")
					List<Drawable> cache = ((ProfileLinearLayoutBuilder0) viewManager
							.getLinearLayoutBuilder()).getProfileDrawables();
					// The cache is cleared first so that it holds one drawable per profile of the
					// current page, in result order. An empty page leaves it empty.
					cache.clear();
					Drawable d;
					for (ProfileDTO p : result.getData()) {
						// Images are fetched one after another inside the load, so each photo adds
						// to the load time.
						d = CdaWidgetUtils.getSecureDrawable(context, p
								.getPhoto().getUriString());
						cache.add(d);
					}

					// return the loaded data
					return result;
				} catch (FailedLoginException e) {
					// show login activity
					activity.startLoginActivityForResult();

					// cancel service invocation
					throw new AbsPagingListLoader.IncompleteLoadException(e);
				} catch (FailedActivationException e) {
					// show login activity
					activity.startLoginActivityForResult();

					// cancel service invocation
					throw new AbsPagingListLoader.IncompleteLoadException(e);
				} catch (HttpResponseException e) {
					// show server error dialog
					AppDialogUtil.showDialogOnUiThread(activity, AppDialogId.DIALOG_NETWORK_ERROR_ID);

					// cancel service invocation
					throw new AbsPagingListLoader.IncompleteLoadException(e);
				} catch (AccountLockedException e) {
					// show login activity
					activity.startLoginActivityForResult();

					// cancel service invocation
					throw new AbsPagingListLoader.IncompleteLoadException(e);
				}
			}

			/**
			 * override this method to scroll to the top and close data loading
			 * dialog
			 */
			@Override
			public void onAfterLoad(PagingLoadResult<ProfileDTO> loadResult) {
				// The base handling runs first. Then the view scrolls to the top and the dialog
				// opened in executeLoad is removed.
				super.onAfterLoad(loadResult);

				// make view scroll to the top under vertical direction
				scrollView.fullScroll(View.FOCUS_UP);

				// hide data loading dialog
				activity.removeDialog(AppDialogId.DIALOG_LOADING_ID);
			}
		};
	}

	/**
	 * @return Paging list view manager
	 */
	public PagingListViewManager<ProfileDTO> getViewManager() {
		// This is the same instance that init configures, not a new one.
		return viewManager;
	}
}
