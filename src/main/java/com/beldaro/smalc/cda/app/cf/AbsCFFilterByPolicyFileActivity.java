/*
 * Base screen that lists one policy's completed forms page by page, with a search by file name,
 * and passes taps on completed-form entries to a click handler that the subclass supplies.
 * initVars builds a file-metadata paging helper whose loader calls
 * SecurePolicyRS.getCompletedForms for the policy id from extra arg0 and the current search
 * criteria, then refills the row builder's icon cache for that page. onCreate inflates the layout,
 * wires the find button and binds the helper to the scroll view, list and toolbar before loading
 * the first page, or opens login when no credentials exist. Request code 1 relaunches the screen
 * after login, and request code 10 can reload the first page.
 */
package com.beldaro.smalc.cda.app.cf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.acord.model.shared.FileMetadataType;
import com.beldaro.acord.model.shared.PolicyDTO;
import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.AppDialogUtil;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.view.ViewUtils;
import com.beldaro.alc.widget.AbsPagingListLoader;
import com.beldaro.alc.widget.AbsPagingViewManagerLoader;
import com.beldaro.alc.widget.BasePagingToolBarViewManager;
import com.beldaro.alc.widget.ConnReqPagingToolBarViewManager;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.app.LoginActivity;
import com.beldaro.cda.android.app.LoginReqActivity;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.cda.android.net.SecurePolicyRS;
import com.beldaro.cda.android.widget.AbsFileMetadataPagingListActivityHelper0;
import com.beldaro.cda.android.widget.CdaWidgetUtils;
import com.beldaro.cda.android.widget.FileMetadataLinearLayoutBuilder0;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;

import java.util.List;

import org.apache.http.client.HttpResponseException;

public abstract class AbsCFFilterByPolicyFileActivity extends LoginReqActivity {

	// ///////////////////////////////////////////////////////////////////////////////
	// Variable definitions
	// ///////////////////////////////////////////////////////////////////////////////
	protected AbsFileMetadataPagingListActivityHelper0 listActivityHelper;

	// ///////////////////////////////////////////////////////////////////////////////
	// Intent startActivity
	// ///////////////////////////////////////////////////////////////////////////////
	public static void startActivityFrom(Context context, PolicyDTO policy, Class<?> targetClass) {
		Intent intent = new Intent();
		intent.setClass(context, targetClass);
		// policy must not be null; its id is the only extra passed.
		intent.putExtra("arg0", policy.getId());
		context.startActivity(intent);
	}

	// ///////////////////////////////////////////////////////////////////////////////
	// Activity lifecycle
	// ///////////////////////////////////////////////////////////////////////////////
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// //////////
		// Initialize paging list activity
		// //////////
		initVars();
		Long policyId = getIntent().getLongExtra("arg0", -1);
		// listActivityHelper is null until initVars runs, so initVars has to come before this
		// call.
		listActivityHelper.setPolicyId(policyId);

		// //////////
		// Initialize view
		// //////////
		initView();

		// //////////
		// Initialize title text
		// //////////
		initTitleTextView(newHeaderTitle());

		// //////////
		// Initialize find panel
		// //////////
		initFindPanel();

		// //////////
		// Initialize paging list sub-system
		// //////////
		ScrollView scrollView = (ScrollView) findViewById(R.id.view_scroll);
		LinearLayout listView = (LinearLayout) findViewById(R.id.view_list);
		LinearLayout pagingToolbar = (LinearLayout) findViewById(R.id.paging_toolbar);
		// The views above must already exist, so initView runs first; the click listener is built
		// here once for the life of the helper.
		listActivityHelper.init(newOnClickListItemListener(), scrollView, listView, pagingToolbar);

		// //////////
		// Go to first page
		// //////////
		if (CdaAppData.instance.getCredentials(this) != null) {
			// Runs only when stored credentials exist; otherwise loading waits for the login
			// result on request code 1.
			firstPageLoad();
		} else {
			//
			// go to login
			//
			startLoginActivityForResult();
		}
	}

	/**
	 * Creates the helper as an anonymous subclass that supplies the toolbar manager and the page
	 * loader; subclasses may override it to build a different helper.
	 */
	protected void initVars() {
		listActivityHelper = new AbsFileMetadataPagingListActivityHelper0(this) {
			@Override
			protected BasePagingToolBarViewManager newBasePagingToolBarViewManagerInstance(LinearLayout pagingToolbar) {
				// Uses ConnReqPagingToolBarViewManager in place of the base toolbar manager.
				return new ConnReqPagingToolBarViewManager(activity, pagingToolbar);
			}

			@Override
			public void bindLoader() {
				// The loader is created with the activity and the helper's view manager, and no
				// reference to it is kept here.
				new AbsPagingViewManagerLoader<FileMetadataDTO>(activity, viewManager) {
					@Override
					public PagingLoadResult<FileMetadataDTO> executeLoad(PagingLoadConfig pagingLoadConfig) throws AbsPagingListLoader.IncompleteLoadException {
						// The loading dialog opens at the start of every page load and is removed
						// in onAfterLoad.
						activity.showDialog(AppDialogId.DIALOG_LOADING_ID);
						PagingLoadResult<FileMetadataDTO> pagingLoadResult = null;
						try {
							SecurePolicyRS securePolicyRS = new SecurePolicyRS(activity, CdaAppData.instance.getCredentials(activity), AbsCFFilterByPolicyFileActivity.this.cdaRsProxy);
							// Each page is fetched with a new SecurePolicyRS using the current
							// credentials, filtered by the helper's fileCriteria and limited by
							// the current offset and limit.
							pagingLoadResult = securePolicyRS.getCompletedForms(policyId, fileCriteria, loadConfig.getOffset(), loadConfig.getLimit());
							// cache icon drawables in the list builder
							List<Drawable> cache = ((FileMetadataLinearLayoutBuilder0) viewManager.getLinearLayoutBuilder()).getDrawables();
							// The cache is emptied and refilled, so it ends with one drawable per
							// returned file, in the same order as the page data.
							cache.clear();
							for (FileMetadataDTO f : pagingLoadResult.getData()) {
								Drawable d = CdaWidgetUtils.getSecureDrawable(context, f.getIconUrl());
								cache.add(d);
							}
						} catch (FailedLoginException e) {
							// Each caught failure is rethrown as IncompleteLoadException carrying
							// the cause, so a result is returned only after a successful fetch;
							// login, activation and lock failures also open the login screen.
							activity.startLoginActivityForResult();
							throw new AbsPagingListLoader.IncompleteLoadException(e);
						} catch (FailedActivationException e) {
							activity.startLoginActivityForResult();
							throw new AbsPagingListLoader.IncompleteLoadException(e);
						} catch (HttpResponseException e) {
							// This runs off the UI thread, so the network-error dialog is posted
							// to the UI thread.
							AppDialogUtil.showDialogOnUiThread(activity, AppDialogId.DIALOG_NETWORK_ERROR_ID);
							throw new AbsPagingListLoader.IncompleteLoadException(e);
						} catch (AccountLockedException e) {
							activity.startLoginActivityForResult();
							throw new AbsPagingListLoader.IncompleteLoadException(e);
						}
						return pagingLoadResult;
					}

					@Override
					public void onAfterLoad(PagingLoadResult<FileMetadataDTO> result) {
						super.onAfterLoad(result);
						// After each page is shown the list scrolls back to the top, and then the
						// loading dialog closes.
						scrollView.fullScroll(View.FOCUS_UP);
						activity.removeDialog(AppDialogId.DIALOG_LOADING_ID);
					}
				};
			}
		};
	}

	private void firstPageLoad() {
		// Without a data connection no load starts and only the message is shown.
		if (NetworkUtil.isDataConnectionAvailable(this)) {
			listActivityHelper.getViewManager().getPagingToolBarViewManager().firstPage();
		} else {
			String message = "No network connection.  Please connect and try again";
			AlertDialog ad = DialogUtils.newMessageAlertDialog(this, message, true);
			ad.show();
		}
	}

	protected void initView() {
		View contentView = CustomBackgroundHelper.inflate(this, R.layout.smalc_cda_cf_filter_policy_file);
		setContentView(contentView);
	}

	protected String newHeaderTitle() {
		return "Choose a Completed Form";
	}

	protected void initTitleTextView(String title) {
		TextView titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(title);
	}

	protected void initFindPanel() {
		// The find button stores the search text and restarts paging from the first page.
		Button btnFind = (Button) findViewById(R.id.btn_find);
		btnFind.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// //////////
				// hide soft-keypad
				// //////////
				ViewUtils.hideSoftInputFromWindow(v);

				// //////////
				// set file name criteria from the find field
				// //////////
				EditText fldFind = (EditText) findViewById(R.id.fld_find);
				// The text goes into the helper's fileCriteria, which the next executeLoad reads;
				// empty text sets an empty file name.
				listActivityHelper.getFileCriteria().setFileName(fldFind.getText().toString());

				// //////////
				// go back to the first page
				// //////////
				firstPageLoad();
			}
		});
	}

	// ///////////////////////////////////////////////////////////////////////////////
	// Android life cycle & ui config
	// ///////////////////////////////////////////////////////////////////////////////
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 1: {
				// After a successful login the screen relaunches with its original intent, so
				// onCreate runs again with credentials.
				if (resultCode == Activity.RESULT_OK) {
					// restart this activity after a successful login
					Intent intent = this.getIntent();
					startActivity(intent);
					finish();
				}
				break;
			}
			case 10: {
				if (resultCode == Activity.RESULT_OK) {
					// When the refreshReq extra is absent it defaults to true, so an OK result for
					// request code 10 reloads the first page unless the extra is explicitly false.
					boolean refresh = data.getBooleanExtra("refreshReq", true);
					if (refresh) {
						firstPageLoad();
					}
				}
				break;
			}
			default: {
				// The super class might accept results, be sure to give it a chance.
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	// ///////////////////////////////////////////////////////////////////////////////
	// Callbacks from companion class(es)
	// ///////////////////////////////////////////////////////////////////////////////
	@Override
	public void startLoginActivityForResult() {
		Intent intent = new Intent();
		intent.setClass(this, loginActivityClass());
		// Request code 1 matches the case handled in onActivityResult.
		this.startActivityForResult(intent, 1);
	}

	/**
	 * Subclasses override this to send the user to a different login screen.
	 */
	protected Class<?> loginActivityClass() {
		return LoginActivity.class;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// A new BasicDialogHandler builds the dialog for each id, including the loading and
		// network-error ids used by the loader.
		BasicDialogHandler basicDialogHandler = new BasicDialogHandler();
		return basicDialogHandler.createDialog(id, this);
	}

	// ///////////////////////////////////////////////////////////////////////////////
	// Paging list
	// ///////////////////////////////////////////////////////////////////////////////
	protected LinearLayoutBuilder0.OnClickListItemListener<FileMetadataDTO> newOnClickListItemListener() {
		// The handler is created once when the listener is built and is shared by every tap.
		final AbsCFListItemClickHandler0 clickHndlr = newItemClickHndlrInstance();
		return new LinearLayoutBuilder0.OnClickListItemListener<FileMetadataDTO>() {
			public void onClick(int itemIndex, final FileMetadataDTO file) {
				// Only entries whose type string equals the CF constant's name reach the handler;
				// taps on other types do nothing.
				if (file.getType().equals(FileMetadataType.CF.name())) {
					clickHndlr.onClick(itemIndex, file);
				}
			}
		};
	}

	/**
	 * Subclasses supply the handler that acts on a tapped completed form.
	 */
	protected abstract AbsCFListItemClickHandler0 newItemClickHndlrInstance();
}
