/*
 * Base screen that lists one profile's policies page by page and hands the tapped policy to a
 * subclass. The profile id from extra arg0 is given to a PolicyPagingListActivityHelper0, which is
 * then bound to the scroll view, list container and paging toolbar of the inflated layout. The
 * first page loads only when credentials exist; otherwise the login screen opens with request code
 * 1. A successful login relaunches this activity with its original intent, so onCreate runs again
 * with credentials. Page loads and taps are both refused with a message while no data connection
 * is available.
 */
package com.beldaro.smalc.cda.app.cf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beldaro.acord.model.shared.PolicyDTO;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.app.LoginActivity;
import com.beldaro.cda.android.app.LoginReqActivity;
import com.beldaro.cda.android.widget.PolicyPagingListActivityHelper0;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;

public abstract class AbsCFFilterByPolicyActivity extends LoginReqActivity {

	// ///////////////////////////////////////////////////////////////////////////////
	// Variable definitions
	// ///////////////////////////////////////////////////////////////////////////////
	protected PolicyPagingListActivityHelper0 listActivityHelper;

	// ///////////////////////////////////////////////////////////////////////////////
	// Intent startActivity
	// ///////////////////////////////////////////////////////////////////////////////
	public static void startActivityFrom(Context context, ProfileDTO profile, Class<?> targetClass) {
		Intent intent = new Intent();
		intent.setClass(context, targetClass);
		// profile must not be null; its id is the only extra passed.
		intent.putExtra("arg0", profile.getId());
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
		listActivityHelper = new PolicyPagingListActivityHelper0(this, cdaRsProxy);
		// A missing arg0 extra yields -1.
		Long profileId = this.getIntent().getLongExtra("arg0", -1);
		listActivityHelper.setProfileId(profileId);

		// //////////
		// Initialize view
		// //////////
		initView();

		// //////////
		// Initialize title text
		// //////////
		initTitleTextView(newHeaderTitle());

		// //////////
		// Initialize paging list sub-system
		// //////////
		ScrollView scrollView = (ScrollView) findViewById(R.id.view_scroll);
		// initView must run before these lookups; a subclass that overrides it has to supply
		// layouts with the view_scroll, view_list, paging_toolbar and txt_title ids.
		LinearLayout listView = (LinearLayout) findViewById(R.id.view_list);
		LinearLayout pagingToolbar = (LinearLayout) findViewById(R.id.paging_toolbar);
		listActivityHelper.init(newOnClickListItemListener(), scrollView, listView, pagingToolbar);

		// //////////
		// Go to first page
		// //////////
		if (CdaAppData.instance.getCredentials(this) != null) {
			// Runs only when stored credentials exist; without them the list stays unloaded until
			// the login result arrives.
			firstPageLoad();
		} else {
			// go to login
			startLoginActivityForResult();
		}
	}

	private void firstPageLoad() {
		if (NetworkUtil.isDataConnectionAvailable(this)) {
			// The load is started through the toolbar's firstPage, the same entry point the paging
			// toolbar uses.
			listActivityHelper.getViewManager().getPagingToolBarViewManager().firstPage();
		} else {
			String message = "No network connection.  Please connect and try again";
			AlertDialog ad = DialogUtils.newMessageAlertDialog(this, message, true);
			ad.show();
		}
	}

	protected void initView() {
		View contentView = CustomBackgroundHelper.inflate(this, R.layout.smalc_cda_cf_filter_policy);
		setContentView(contentView);
	}

	protected String newHeaderTitle() {
		return "Choose a Policy";
	}

	protected void initTitleTextView(String title) {
		TextView titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(title);
	}

	// ///////////////////////////////////////////////////////////////////////////////
	// Android life cycle & ui config
	// ///////////////////////////////////////////////////////////////////////////////
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 1: {
				// Any result other than OK for request code 1 leaves this screen as it is.
				if (resultCode == Activity.RESULT_OK) {
					// restart this activity after a successful login
					Intent intent = this.getIntent();
					startActivity(intent);
					// finish drops the instance that had no credentials, so only the relaunched
					// copy remains.
					finish();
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
		// A new BasicDialogHandler builds the dialog for each id shown through showDialog.
		BasicDialogHandler basicDialogHandler = new BasicDialogHandler();
		return basicDialogHandler.createDialog(id, this);
	}

	// ///////////////////////////////////////////////////////////////////////////////
	// Paging list
	// ///////////////////////////////////////////////////////////////////////////////
	protected LinearLayoutBuilder0.OnClickListItemListener<PolicyDTO> newOnClickListItemListener() {
		return new LinearLayoutBuilder0.OnClickListItemListener<PolicyDTO>() {
			public void onClick(int itemIndex, final PolicyDTO policy) {
				// Navigation happens only with a data connection; otherwise only the message is
				// shown.
				if (NetworkUtil.isDataConnectionAvailable(AbsCFFilterByPolicyActivity.this)) {
					startNextActivity(itemIndex, policy);
				} else {
					String message = "No network connection.  Please connect and try again";
					AlertDialog ad = DialogUtils.newMessageAlertDialog(AbsCFFilterByPolicyActivity.this, message, true);
					ad.show();
				}
			}
		};
	}

	/**
	 * Subclasses choose the next screen for the tapped policy; this is called only when a
	 * connection is available.
	 */
	protected abstract void startNextActivity(int itemIndex, PolicyDTO policy);
}
