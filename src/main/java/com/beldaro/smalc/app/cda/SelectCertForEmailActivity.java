/*
 * Lists the certificates shared with the logged-in user, a page at a time, and lets the user view
 * one or email it. onCreate sets the title, starts the first page load through the inherited
 * loadFirstPage, and then puts a new EmailDeliveryRqst into CdaAppData. The Email choice in
 * onItemClick later fills that request with the selected file id before ComposeEmailActivity
 * opens. Viewing runs on an async task that asks the server for a URL and opens a non-empty one in
 * a web view. onActivityResult closes this screen after a successful email and restarts it after a
 * successful re-login.
 */
package com.beldaro.smalc.app.cda;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.beldaro.acord.model.shared.EmailDeliveryRqst;
import com.beldaro.acord.model.shared.FileCriteriaDTO;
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

public class SelectCertForEmailActivity extends SelectFileActivity {

	
	/**
	 * Request code for ComposeEmailActivity. onActivityResult matches it to finish this screen on
	 * RESULT_OK, so it must differ from the 1 used for the login screen.
	 */
	protected static final int ACT_COMPOSE_EMAIL_REQ_CODE = 1000;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initTitleTextView("Certificates");
		
		// The first page is requested before the email request is replaced. executeLoad never
		// reads that request, and the Email branch runs only on a user tap after onCreate returns,
		// so by then the new request is in place.
		loadFirstPage(this);
		// Replaces any request another screen left in the shared CdaAppData, so its attachments do
		// not carry over into this one.
		initEmailDeliveryRqst();
	}

	/**
	 * R.id.txt_title must be in the current content view; if findViewById returns null, setText
	 * throws.
	 */
	private void initTitleTextView(String string) {
		TextView aTextView = (TextView)findViewById(R.id.txt_title);
		aTextView.setText(string);
	}

	@Override
	protected FileListAdapter createAdapter() {

		/* Set the adapter with blank array list 
		 * since the data will be filled in by the loader
		 */
		return new FileListAdapter(SelectCertForEmailActivity.this,
				new ArrayList<FileMetadataDTO>());
	}

	@Override
	protected AbsArrayPagingListLoader<FileMetadataDTO> createLoader() {

		/* Define a loader and supply a callback function 
		 * that will fill in the FileListAdapter
		 */
		final AbsArrayPagingListLoader<FileMetadataDTO> aLoader = new AbsArrayPagingListLoader<FileMetadataDTO>(
				SelectCertForEmailActivity.this, pagingListView) {
			
			// Fetches one page. Offset and limit come from the loader's config, and the user name,
			// pwde, file name filter and profile id come from CdaAppData. A missing login result,
			// file criteria or profile there makes these chained calls throw.
			@Override
			public PagingLoadResult<FileMetadataDTO> executeLoad(
					PagingLoadConfig loadConfig) throws AbsPagingListLoader.IncompleteLoadException {

				BasicRespDTO<PagingListLoadResult<FileMetadataDTO>> rslt = new FileSystemRS(
						SelectCertForEmailActivity.this,
						CdaAppData.instance.getCredentials(SelectCertForEmailActivity.this), 
						CdaRsDefaultProxy.class).getShrdCerts(
								CdaAppData.instance.getLoginResult().getUserName(),
								CdaAppData.instance.getLoginResult().getPwde(),
								CdaAppData.instance.getFileCriteria().getFileName(),
								CdaAppData.instance.getProfile().getId(), 
								loadConfig.getOffset(), loadConfig.getLimit());
				
				// The server's first result and total results are passed through unchanged as this
				// page's position and the length of the whole list.
				PagingLoadResult<FileMetadataDTO> result = 
						new BasePagingLoadResult<FileMetadataDTO>(rslt
								.getData().getData(), rslt.getData()
								.getFirstResult(), (int) rslt.getData()
								.getTotalResults());
				return result;
			}
		};
		return aLoader;
	}	
	/**
	 * Gives executeLoad a new FileCriteriaDTO to read the file name from, replacing any filter
	 * stored by another screen.
	 */
	@Override
	protected void initFileCriteria() {
		FileCriteriaDTO fileCriteria = new FileCriteriaDTO();
		CdaAppData.instance.setFileCriteria(fileCriteria);
	}
	
	private void initEmailDeliveryRqst() {
		CdaAppData.instance.setEmailDeliveryRqst(new EmailDeliveryRqst());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        // The adapter holds FileMetadataDTO items filled by the loader, so the cast matches what
        // the list contains.
        final FileMetadataDTO selectedFile = (FileMetadataDTO) parent.getItemAtPosition(position);
		
        // Dialog indices follow this array: choice 0 is View and any other choice is Email.
        String[] actions = new String[2];
        actions[0] = "View";
        actions[1] = "Email";
        
    	AlertDialog alert = DialogUtils.newSingleChoiceItemsDialog(
    			SelectCertForEmailActivity.this,
    			"Choose an action", 
    			actions,
    			-1, 
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int choice) {
                    	if (choice == 0) {
                    		viewFile(selectedFile);
                    	} else {
                    		// Clearing before adding leaves exactly one attachment, the tapped
                    		// file, even if an earlier Email choice on this screen already added
                    		// one.
                    		CdaAppData.instance.getEmailDeliveryRqst().getFileMetadataIdAttachmentList().clear();
                    		CdaAppData.instance.getEmailDeliveryRqst().addFileMetadataIdAttachment(selectedFile.getId());
                            emlFile();
                    	}
                        // The dialog closes after either branch, so the user is not left with it
                        // open behind the viewer or compose screen.
                        dialog.dismiss();
                    }
                }
    			);
        alert.show();		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		switch (requestCode) {
		// Code 1 is the one startLoginActivityForResult uses. A result other than RESULT_OK leaves
		// this screen as it was.
		case 1:
			// logged in again: restart this screen
			if (Activity.RESULT_OK == resultCode) {
				Intent intent = getIntent();
			    startActivity(intent);
			    finish();
			}
			break;			

		// A cancelled compose returns to the list, and the request still holds the chosen id until
		// another Email choice replaces it.
		case ACT_COMPOSE_EMAIL_REQ_CODE:
			if (Activity.RESULT_OK == resultCode) {
				finish();
			}
			break;			

		// Codes this screen does not start go to SelectFileActivity, so the base class still
		// handles its own requests.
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
	 * Hook for the login screen class, so a subclass can change the target without rewriting
	 * startLoginActivityForResult.
	 */
	protected Class getLoginActyClass() {
		return ShLoginActivity.class;
	}
	protected void emlFile() {
        Intent intent = new Intent();
        intent.setClass(SelectCertForEmailActivity.this, ComposeEmailActivity.class);
        startActivityForResult(intent, ACT_COMPOSE_EMAIL_REQ_CODE);		
		
	}	
	
	/**
	 * Fetches the viewing URL off the UI thread while DIALOG_LOADING_ID is shown, then
	 * onTaskComplete opens it. Each caught failure leaves result null, and the isNotEmpty check
	 * skips null or empty values. A failed fetch therefore ends in a login screen or a network
	 * error dialog, never a web view.
	 */
	protected void viewFile(final FileMetadataDTO file) {
    	AsyncTaskCompleteListener<String> callback = new AsyncTaskCompleteListener<String>() {
			@Override
			public void onTaskComplete(String result) {
				if (StringUtils.isNotEmpty(result)) {
					IntentHelper ih = new IntentHelper();
					ih.startActivityViewWeb(SelectCertForEmailActivity.this, result);					
				}
			}
    	};
		AbsActivityAsyncTask<Long, Void, String> task = new AbsActivityAsyncTask<Long, Void, String>(
				SelectCertForEmailActivity.this, AppDialogId.DIALOG_LOADING_ID, callback) {

			protected String doInBackground(Long... params) {
				String result = null;
				
				try {
					result = new SecureFileSystemRS(SelectCertForEmailActivity.this, 
												CdaAppData.instance.getCredentials(SelectCertForEmailActivity.this), 
												CdaRsDefaultProxy.class).getFlatFormUrl(file.getId(),
													SelectCertForEmailActivity.this);				
					
				}  catch (FailedLoginException e) {
					// Login, activation and lock failures all lead to the login screen. Its result
					// comes back as request code 1 in onActivityResult.
					startLoginActivityForResult();
				}  catch (FailedActivationException e) {
					startLoginActivityForResult();
				} catch (HttpResponseException e) {
					// HTTP errors show the network error dialog. It is posted to the UI thread
					// because this code runs in the background.
					AppDialogUtil.showDialogOnUiThread(SelectCertForEmailActivity.this, AppDialogId.DIALOG_NETWORK_ERROR_ID);
				} catch (AccountLockedException e) {
					startLoginActivityForResult();
				} 
				return result;
			}
		};
		task.execute();			
	}
	
}
