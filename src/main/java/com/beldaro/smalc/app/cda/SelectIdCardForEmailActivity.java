/*
 * Lists the ID cards shared with the user a page at a time and offers View or Email for each.
 * Setup runs through the base class hooks: initComponents sets the title and a new
 * EmailDeliveryRqst in CdaAppData, and init starts the first page load. Viewing uses an async task
 * and SecureFileSystemRS to get a flat-form URL for CF and ACF cards and a file URL otherwise, and
 * opens the result only when it is non-empty. Emailing makes the chosen id the single attachment
 * and starts ComposeEmailActivity. onActivityResult closes the screen after a sent email and
 * restarts it after a re-login.
 */
package com.beldaro.smalc.app.cda;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.beldaro.acord.model.shared.EmailDeliveryRqst;
import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.acord.model.shared.PagingListLoadResult;
import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.AppDialogUtil;
import com.beldaro.alc.app.IntentHelper;
import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.task.AbsActivityAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.AbsArrayPagingListLoader;
import com.beldaro.alc.widget.AbsPagingListLoader;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.app.FileListAdapter;
import com.beldaro.cda.android.app.SelectFileActivity;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.CdaRsDefaultProxy;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.cda.android.net.FileSystemRS;
import com.beldaro.cda.android.net.SecureFileSystemRS;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smob.android.R;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.HttpResponseException;

public class SelectIdCardForEmailActivity extends SelectFileActivity {

	/**
	 * Request code for ComposeEmailActivity, distinct from the login code 1 so that
	 * onActivityResult can route each return.
	 */
	public static final int ACT_COMPOSE_EMAIL_REQ_CODE = 1000;
	
	@Override
	protected void init() {
		// Runs the base init before requesting the first page, so the base setup comes ahead of
		// the load.
		super.init();
		loadFirstPage(this);
	}

	@Override
	protected void initComponents() {
		// The base components are built first, and then the title is set on them.
		super.initComponents();
		((TextView)findViewById(R.id.txt_title)).setText("ID Cards");
		// Replaces whatever request another screen left in CdaAppData. The Email branch of
		// onItemClick clears and fills this one.
		initEmailDeliveryRqst();
	}

	private void initEmailDeliveryRqst() {
		CdaAppData.instance.setEmailDeliveryRqst(new EmailDeliveryRqst());
	}

	@Override
	protected FileListAdapter createAdapter() {
		return new FileListAdapter(
				SelectIdCardForEmailActivity.this,
				new ArrayList<FileMetadataDTO>());
	}

	@Override
	protected AbsArrayPagingListLoader<FileMetadataDTO> createLoader() {
		/* Define a loader and supply a callback function that will fill in the
		 * response into the FileListAdapter
		 */
		final AbsArrayPagingListLoader<FileMetadataDTO> aLoader = 
				new AbsArrayPagingListLoader<FileMetadataDTO>(
						SelectIdCardForEmailActivity.this, pagingListView) {
			// Fetches one page with getShrdIdCards. Offset and limit come from the loader, and
			// credentials, file name filter and profile id come from CdaAppData, so a missing
			// login result or profile makes the chained calls throw.
			@Override
			public PagingLoadResult<FileMetadataDTO> executeLoad(
					PagingLoadConfig loadConfig)
					throws AbsPagingListLoader.IncompleteLoadException {

				BasicRespDTO<PagingListLoadResult<FileMetadataDTO>> rslt = new FileSystemRS(
						SelectIdCardForEmailActivity.this,
						CdaAppData.instance.getCredentials(SelectIdCardForEmailActivity.this),
						CdaRsDefaultProxy.class).getShrdIdCards(
						CdaAppData.instance.getLoginResult().getUserName(), 
						CdaAppData.instance.getLoginResult().getPwde(), 
						CdaAppData.instance.getFileCriteria().getFileName(),
						CdaAppData.instance.getProfile().getId(),
						loadConfig.getOffset(), loadConfig.getLimit());

				// The server's first result and total results are handed back as this page's
				// position and the length of the whole list.
				PagingLoadResult<FileMetadataDTO> result = new BasePagingLoadResult<FileMetadataDTO>(
						rslt.getData().getData(), 
						rslt.getData().getFirstResult(),
						(int) rslt.getData().getTotalResults());
				return result;
			}
		};
		return aLoader;
	}	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        // The list holds FileMetadataDTO items from the loader, so the cast matches the adapter's
        // contents.
        final FileMetadataDTO selectedFile = (FileMetadataDTO) parent.getItemAtPosition(position);
        
        // Choice 0 in the dialog is View and any other choice is Email, following this order.
        String[] actions = new String[2];
        actions[0] = "View";
        actions[1] = "Email";
        
        AlertDialog alert = DialogUtils.newSingleChoiceItemsDialog(
    			SelectIdCardForEmailActivity.this,
    			"Choose an action", 
    			actions,
    			-1, 
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int choice) {
                    	if (choice == 0) {
                    		viewFile(selectedFile);
                    	} else {
                    		// Clearing first keeps exactly one attachment, the tapped card, even
                    		// after earlier Email choices.
                    		CdaAppData.instance.getEmailDeliveryRqst().getFileMetadataIdAttachmentList().clear();
                    		CdaAppData.instance.getEmailDeliveryRqst().addFileMetadataIdAttachment(selectedFile.getId());

                            emlFile();
                    	}
                        dialog.dismiss();
                    }
                }
    			);
        alert.show();
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		switch (requestCode) {
		// Code 1 is the code startLoginActivityForResult uses; a cancelled login leaves the screen
		// as it is.
		case 1:
			// logged in again: restart this screen
			if (Activity.RESULT_OK == resultCode) {
				Intent intent = getIntent();
			    startActivity(intent);
			    finish();
			}
			break;			

		// A sent email closes the picker; a cancelled one returns to the list.
		case ACT_COMPOSE_EMAIL_REQ_CODE:
			if (Activity.RESULT_OK == resultCode) {
				finish();
			}
			break;			

		// Codes not started here go to the base class.
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}		
	}
	@Override
	protected void startLoginActivityForResult() {
		Intent intent = new Intent();

	    intent.setClass(this, getLoginActyClass());
	    startActivityForResult(intent, 1);			
	}
	/**
	 * Hook for the login screen class used by startLoginActivityForResult.
	 */
	protected Class getLoginActyClass() {
		return ShLoginActivity.class;
	}

	protected void emlFile() {
        Intent intent = new Intent();
        intent.setClass(SelectIdCardForEmailActivity.this, ComposeEmailActivity.class);
        startActivityForResult(intent, ACT_COMPOSE_EMAIL_REQ_CODE);		
	}
	
	/**
	 * Fetches the URL in the background under DIALOG_LOADING_ID, then opens it. Null or empty
	 * results, which include every caught failure, open nothing.
	 */
	protected void viewFile(final FileMetadataDTO file) {
    	AsyncTaskCompleteListener<String> callback = new AsyncTaskCompleteListener<String>() {
			@Override
			public void onTaskComplete(String result) {
				if (StringUtils.isNotEmpty(result)) {
					IntentHelper ih = new IntentHelper();
					ih.startActivityViewWeb(SelectIdCardForEmailActivity.this, result);					
				}
			}
    	};
		AbsActivityAsyncTask<Long, Void, String> task = new AbsActivityAsyncTask<Long, Void, String>(
				SelectIdCardForEmailActivity.this, AppDialogId.DIALOG_LOADING_ID, callback) {

			protected String doInBackground(Long... params) {
				String result = null;
				
				try {
					// CF and ACF cards need the flat-form URL; any other type gets the plain file
					// URL.
					if (file.getType().equals("CF")
							|| file.getType().equals("ACF")) {
						result = new SecureFileSystemRS(
									SelectIdCardForEmailActivity.this, 
									CdaAppData.instance.getCredentials(SelectIdCardForEmailActivity.this), 
									CdaRsDefaultProxy.class).getFlatFormUrl(file.getId(),
										SelectIdCardForEmailActivity.this);				
					} else {
						result = new SecureFileSystemRS(
								SelectIdCardForEmailActivity.this, 
								CdaAppData.instance.getCredentials(SelectIdCardForEmailActivity.this), 
								CdaRsDefaultProxy.class).getFileUrl(file.getId(),
										SelectIdCardForEmailActivity.this);					
					}
				}  catch (FailedLoginException e) {
					// Login, activation and lock failures send the user to log in, and result
					// stays null, so onTaskComplete opens nothing.
					startLoginActivityForResult();
				}  catch (FailedActivationException e) {
					startLoginActivityForResult();
				} catch (HttpResponseException e) {
					// The dialog is posted to the UI thread because doInBackground runs off it.
					AppDialogUtil.showDialogOnUiThread(SelectIdCardForEmailActivity.this, AppDialogId.DIALOG_NETWORK_ERROR_ID);
				} catch (AccountLockedException e) {
					startLoginActivityForResult();
				} 
				return result;
			}
		};
		task.execute();			
	}
}
