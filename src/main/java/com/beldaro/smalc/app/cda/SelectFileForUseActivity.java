/*
 * Lists shared files a page at a time and lets the user open one or email it. Web-link entries of
 * type WLNK offer only View, so tapping one opens it straight away without the action dialog.
 * Viewing runs on an async task that asks FileSystemRS for a flat-form URL for CF and ACF files
 * and a plain file URL for the rest. The result is opened only when the response code is 1.
 * Emailing stores the chosen id in the shared EmailDeliveryRqst and starts ComposeEmailActivity,
 * and onActivityResult handles a sent email or a re-login.
 */
package com.beldaro.smalc.app.cda;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beldaro.acord.model.shared.EmailDeliveryRqst;
import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.acord.model.shared.PagingListLoadResult;
import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.IntentHelper;
import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.task.AbsActivityAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.AbsArrayPagingListLoader;
import com.beldaro.alc.widget.AbsPagingListLoader;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.app.FileListAdapter;
import com.beldaro.cda.android.app.SelectFileActivity;
import com.beldaro.cda.android.net.CdaRsDefaultProxy;
import com.beldaro.cda.android.net.FileSystemRS;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smob.android.R;

import java.util.ArrayList;
import java.util.List;

public class SelectFileForUseActivity extends SelectFileActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title setter also resets the shared EmailDeliveryRqst, so that reset happens here,
		// before the first page load.
		initTitleTextView("Files");
		loadFirstPage(SelectFileForUseActivity.this);
	}

	private void initTitleTextView(String string) {
		((TextView) findViewById(R.id.txt_title)).setText(string);
		// Besides setting the title, this puts a new EmailDeliveryRqst into CdaAppData. The Email
		// branch of onItemClick needs it to be non-null when it clears and adds attachments.
		CdaAppData.instance.setEmailDeliveryRqst(new EmailDeliveryRqst());

	}

	@Override
	protected ArrayAdapter<FileMetadataDTO> createAdapter() {
		// Starts empty; the pages returned by executeLoad fill it.
		return new FileListAdapter(SelectFileForUseActivity.this,
				new ArrayList<FileMetadataDTO>());
	}

	@Override
	protected AbsArrayPagingListLoader<FileMetadataDTO> createLoader() {
		/* Define a loader and supply a callback function 
		 * that will fill in the FileListAdapter
		 */
		final AbsArrayPagingListLoader<FileMetadataDTO> aLoader = new AbsArrayPagingListLoader<FileMetadataDTO>(
				SelectFileForUseActivity.this, pagingListView) {

			// Same page query as the other pickers, but through getShrdFiles. Offset and limit
			// come from the loader, and credentials, file name filter and profile id come from
			// CdaAppData. A missing login result, criteria or profile makes the chained calls
			// throw.
			@Override
			public PagingLoadResult<FileMetadataDTO> executeLoad(
					PagingLoadConfig loadConfig)
					throws AbsPagingListLoader.IncompleteLoadException {

				BasicRespDTO<PagingListLoadResult<FileMetadataDTO>> rslt = new FileSystemRS(
						SelectFileForUseActivity.this,
						CdaAppData.instance.getCredentials(SelectFileForUseActivity.this),
						CdaRsDefaultProxy.class).getShrdFiles(
						CdaAppData.instance.getLoginResult().getUserName(), 
						CdaAppData.instance.getLoginResult().getPwde(), 
						CdaAppData.instance.getFileCriteria().getFileName(),
						CdaAppData.instance.getProfile().getId(),
						loadConfig.getOffset(), loadConfig.getLimit());

				// Wraps the server page with its first result and total results so the loader can
				// place it and request the next one.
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
	protected void startLoginActivityForResult() {
		Intent intent = new Intent();

	    intent.setClass(SelectFileForUseActivity.this, getLoginActyClass());
	    // Request code 1 sends the login result back to the restart branch of onActivityResult.
	    startActivityForResult(intent, 1);			
	}
	protected Class getLoginActyClass() {
		return ShLoginActivity.class;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        final FileMetadataDTO selectedFile = (FileMetadataDTO) parent.getItemAtPosition(position);
        
        /* whether to email the selected file
         * depends on whether the selected file is a web link
         */
        final List<String> actions = new ArrayList<String>();
        actions.add("View");

        // Web links get no Email action, so the list stays at one entry. A null type would throw
        // here.
        if (!selectedFile.getType().equals("WLNK")) {
        	actions.add("Email");
		} 
        
        // With one action there is nothing to choose, so the file opens directly and no dialog is
        // built.
        if (actions.size()==1) {
        	viewFile(selectedFile);
        } else {
        	
			AlertDialog alert = DialogUtils.newSingleChoiceItemsDialog(
					SelectFileForUseActivity.this, 
					"Choose an action", 
					actions.toArray(new String[actions.size()]), 
					-1,	
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int choice) {
							// Index 0 is View. The else branch can run only when the list also
							// holds Email, because a one-item list never reaches this dialog.
							if (choice == 0) {
								viewFile(selectedFile);
							} else {
								// Clearing and then adding leaves the tapped file as the only
								// attachment.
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
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		switch (requestCode) {
		case 1:
			// logged in again: restart this screen
			if (Activity.RESULT_OK == resultCode) {
				Intent intent = getIntent();
			    startActivity(intent);
			    finish();
			}
			break;			


		// A sent email closes the picker; any other result keeps the list on screen.
		case ACT_COMPOSE_EMAIL_REQ_CODE:
			if (Activity.RESULT_OK == resultCode) {
				finish();
			}
			break;			

		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}		
	}
	/**
	 * Request code for ComposeEmailActivity, kept apart from the login code 1 so that
	 * onActivityResult can tell the two returns apart.
	 */
	public static final int ACT_COMPOSE_EMAIL_REQ_CODE = 1000;
	protected void emlFile() {
        Intent intent = new Intent();
        intent.setClass(SelectFileForUseActivity.this, ComposeEmailActivity.class);
        startActivityForResult(intent, ACT_COMPOSE_EMAIL_REQ_CODE);		
	}

	protected void viewFile(final FileMetadataDTO file) {
    	// Success is judged by rsltCode 1 on the response, not by a non-empty string, and
    	// result.getData() carries the URL to open. Any other code leaves the screen unchanged.
    	AsyncTaskCompleteListener<BasicRespDTO<String>> callback = new AsyncTaskCompleteListener<BasicRespDTO<String>>() {
			@Override
			public void onTaskComplete(BasicRespDTO<String> result) {
				if (result.getRsltCode() == 1) {
					IntentHelper ih = new IntentHelper();
					ih.startActivityViewWeb(SelectFileForUseActivity.this, result.getData());					
				}
			}
    	};
		AbsActivityAsyncTask<Long, Void, BasicRespDTO<String>> task = 
				new AbsActivityAsyncTask<Long, Void, BasicRespDTO<String>>(
				SelectFileForUseActivity.this, AppDialogId.DIALOG_LOADING_ID, callback) {

			protected BasicRespDTO<String> doInBackground(Long... params) {
				BasicRespDTO<String> result = null;
				
				// CF and ACF files use the flat-form URL. Every other type, including WLNK links,
				// uses getFileUrl. Both calls send the stored user name and pwde.
				if (file.getType().equals("CF")
						|| file.getType().equals("ACF")) {
					result = new FileSystemRS(SelectFileForUseActivity.this, 
								CdaAppData.instance.getCredentials(SelectFileForUseActivity.this), 
								CdaRsDefaultProxy.class)
							.getFlatFormUrl(file.getId(),  
									CdaAppData.instance.getLoginResult().getUserName(), 
									CdaAppData.instance.getLoginResult().getPwde());				
				} else {
					result = new FileSystemRS(SelectFileForUseActivity.this, 
								CdaAppData.instance.getCredentials(SelectFileForUseActivity.this), 
								CdaRsDefaultProxy.class)
							.getFileUrl(file.getId(),  
									CdaAppData.instance.getLoginResult().getUserName(), 
									CdaAppData.instance.getLoginResult().getPwde());				
				}
				return result;
			}
		};
		task.execute();			
	}
}
