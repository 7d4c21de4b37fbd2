/*
 * Base screen for a paged, scrollable list of file metadata that needs a logged-in user. onCreate
 * reads the search criteria and the find-panel visibility from the launching intent, builds the
 * paging helper and inflates the layout. It then loads the first page, or starts the login screen
 * when no credentials are stored. Each page is fetched through the subclass's getPg, which also
 * drives the loading dialog and the per-file icons. Login-type failures send the user to login,
 * and a successful login restarts the screen with the same intent. Subclasses also decide what the
 * find button does.
 */
package com.beldaro.smalc.cda.app;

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

import com.beldaro.acord.model.shared.FileCriteriaDTO;
import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.AppDialogUtil;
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
import com.beldaro.cda.android.widget.AbsFileMetadataPagingListActivityHelper0;
import com.beldaro.cda.android.widget.CdaWidgetUtils;
import com.beldaro.cda.android.widget.FileMetadataLinearLayoutBuilder0;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;

import java.util.List;

import org.apache.http.client.HttpResponseException;

public abstract class AbsFilePgListActy extends LoginReqActivity 
		implements LinearLayoutBuilder0.OnClickListItemListener<FileMetadataDTO>{
	// fields
	protected AbsFileMetadataPagingListActivityHelper0 listActivityHelper;
	protected FileCriteriaDTO critr;
	protected int findVisibility;
	
	// static methods
	public static void startActivityFrom(Context ctx, final FileCriteriaDTO critr, Integer findVisibility, Class<?> clazz) {
    	// Extras are keyed arg0 and arg1 to match onCreate. When findVisibility is null, arg1 is
    	// left out and the find panel defaults to View.VISIBLE.
    	Intent intent = new Intent();
    	intent.setClass(ctx, clazz);
    	intent.putExtra("arg0", critr);
    	if(findVisibility != null){
    		intent.putExtra("arg1", findVisibility);
    	}
    	ctx.startActivity(intent);    	
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		critr = (FileCriteriaDTO) getIntent().getSerializableExtra("arg0");
		findVisibility = getIntent().getIntExtra("arg1", View.VISIBLE);
		// Order matters: the helper must exist and the layout must be set before the views below
		// are looked up and handed to listActivityHelper.init.
		initVars();
		initView();
		initTitleTextView(newHeaderTitle());
		initFindPanel();
		
		ScrollView viewScroll = (ScrollView) findViewById(R.id.view_scroll);
		LinearLayout viewList = (LinearLayout) findViewById(R.id.view_list);
		LinearLayout pgToolbar = (LinearLayout) findViewById(R.id.paging_toolbar);
		listActivityHelper.init(this, viewScroll, viewList, pgToolbar);
		
		// show list
		if(CdaAppData.instance.getCredentials(this) != null) {			
			// load first page
			firstPageLoad();
		} else {
			startLoginActivityForResult();
		}
	}
	
	@SuppressWarnings("unchecked")
	protected void initVars() {
		listActivityHelper = new AbsFileMetadataPagingListActivityHelper0(this) {
			@Override
			protected BasePagingToolBarViewManager newBasePagingToolBarViewManagerInstance(LinearLayout pgToolbar) {
				return new ConnReqPagingToolBarViewManager(activity, pgToolbar);
			}

			@Override
			public void bindLoader() {
		        // Define loader
				new AbsPagingViewManagerLoader<FileMetadataDTO>(
						activity, viewManager) {
					
					@Override
					public void onAfterLoad(PagingLoadResult<FileMetadataDTO> rslt) {
						super.onAfterLoad(rslt);
						// Each newly loaded page is shown from its top rather than at the previous
						// scroll position.
						scrollView.fullScroll(ScrollView.FOCUS_UP);
		                
						// Removes the loading dialog that executeLoad shows before fetching.
						activity.removeDialog(AppDialogId.DIALOG_LOADING_ID);
					}
					
					@Override
					public PagingLoadResult<FileMetadataDTO> executeLoad(
							PagingLoadConfig config)
							throws AbsPagingListLoader.IncompleteLoadException {
						
						activity.showDialog(AppDialogId.DIALOG_LOADING_ID);
						
						try {
							PagingLoadResult<FileMetadataDTO> rslt =
								getPg(critr, loadConfig.getOffset(), loadConfig.getLimit());
			                
			    			// update icons
			    			List<Drawable> drawables = ((FileMetadataLinearLayoutBuilder0) viewManager.getLinearLayoutBuilder()).getDrawables();
			    			// The builder's drawable list is rebuilt for every page, one icon per
			    			// file in the same order as rslt.getData(), so the indices line up
			    			// with the rows.
			    			drawables.clear();
							for(FileMetadataDTO file: rslt.getData()) {
								Drawable iconDrawable = CdaWidgetUtils.getSecureDrawable(context, file.getIconUrl());
								drawables.add(iconDrawable);
			    			}
							return rslt;
						} catch (FailedLoginException e) {
							activity.startLoginActivityForResult();
							throw new AbsPagingListLoader.IncompleteLoadException(e);
						} catch (FailedActivationException e) {
							activity.startLoginActivityForResult();
							throw new AbsPagingListLoader.IncompleteLoadException(e);
						} catch (HttpResponseException e) {
							// Network errors show a dialog instead of the login screen; the call
							// posts it to the UI thread.
							AppDialogUtil.showDialogOnUiThread(activity, AppDialogId.DIALOG_NETWORK_ERROR_ID);
							throw new AbsPagingListLoader.IncompleteLoadException(e);
						} catch (AccountLockedException e) {
							activity.startLoginActivityForResult();
							throw new AbsPagingListLoader.IncompleteLoadException(e);
						}
					};
				};
			}
		};		
	}
	
	/**
	 * Loads the first page if a data connection is available; otherwise shows a message.
	 */
    private void firstPageLoad() {
    	// Without a data connection nothing is requested and the user only sees an alert.
    	if(NetworkUtil.isDataConnectionAvailable(this)) {
    		listActivityHelper.getViewManager().
			getPagingToolBarViewManager().firstPage();
    	} else {
    		DialogUtils.newMessageAlertDialog(this, "No network connection.  Please connect and try again.", true)
    				.show();
    	}
    }
		
	protected void initView() {
		View v = CustomBackgroundHelper.inflate(this, R.layout.smalc_cda_file_pg_list);
		setContentView(v);
	}

	/**
	 * Empty by default; subclasses override it to set the header text applied in
	 * initTitleTextView.
	 */
	protected String newHeaderTitle() {
		return "";
	}

	protected void initTitleTextView(String headerTitle) {
		TextView txtTitle = (TextView) findViewById(R.id.txt_title);
		txtTitle.setText(headerTitle);	
	}

	protected void initFindPanel() {
		Button btnFind = (Button) findViewById(R.id.btn_find);
		btnFind.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v) {
				ViewUtils.hideSoftInputFromWindow(v);
				// The typed name is captured and the field is cleared, with the keyboard already
				// hidden, before the subclass handler runs.
				EditText fldFind = (EditText) findViewById(R.id.fld_find);
				final String fileName = fldFind.getText().toString();
				fldFind.setText("");
				findClickHndlr(v, fileName);
			}
    	});
		
    	View v = findViewById(R.id.find);
    	v.setVisibility(findVisibility);
	}
	
	protected abstract void findClickHndlr(View v, final String fileName);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the one startLoginActivityForResult uses. Code 10 results refresh the
		// list from page one unless the returning intent sets refreshReq to false. Other codes go
		// to the superclass.
		switch(requestCode) {
			case 1: 
				if(resultCode == RESULT_OK) {
		        	// restart this activity now that login succeeded
		        	Intent intent = getIntent();
		        	// Relaunching with the original intent keeps arg0 and arg1, so onCreate runs
		        	// again with the new credentials, and finishing drops the old instance.
		        	startActivity(intent);
		        	finish();
				}
			break;
			case 10:
				if(resultCode == RESULT_OK) {
					boolean refreshReq = data.getBooleanExtra("refreshReq", true);
					if(refreshReq){
						firstPageLoad();
					}
				}
			break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	@Override
    public void startLoginActivityForResult() {
    	Intent i = new Intent();
    	i.setClass(this, loginActivityClass());
		startActivityForResult(i, 1);
    }
	
	
	/**
	 * Override to send login to another activity; startLoginActivityForResult uses this class.
	 */
	protected Class<?> loginActivityClass() {
		return LoginActivity.class;
	}

	/**
	 * Returns one page of files matching critr, starting at offset with at most limit items.
	 * executeLoad maps each declared exception to either the login screen or the network error
	 * dialog.
	 */
	protected abstract PagingLoadResult<FileMetadataDTO> getPg(final FileCriteriaDTO critr, int offset,
			int limit) throws HttpResponseException, FailedLoginException, FailedActivationException, AccountLockedException;
	

}
