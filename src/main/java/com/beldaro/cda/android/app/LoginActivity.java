package com.beldaro.cda.android.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.app.CreateDialogCommand;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.view.ViewUtils;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.R;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.net.CdaRsActivationProxy;
import com.beldaro.cda.android.net.FailedActivationException;

import org.apache.http.client.HttpResponseException;

/**
 * 
 * A basic Activity for user login.
 * 
 */
public class LoginActivity extends Activity {

	/**
	 * Tag for this activity's log output.
	 */
	private static final String LOG_TAG = LoginActivity.class.getSimpleName();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cda_login);
		
		Button btnLogin = (Button) findViewById(R.id.btn_login);
		// The keyboard is hidden first, before login() may show a dialog or finish the activity.
		btnLogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				ViewUtils.hideSoftInputFromWindow(LoginActivity.this, v.getWindowToken());
				login();
			}
		});
	}

	/**
	 * Logs in with the entered user name and password plus the stored activation code. On success
	 * it returns RESULT_OK to the caller and finishes. Each failure type shows its own dialog id
	 * and leaves the form open for another try. Without a data connection nothing is sent. The
	 * request runs on a worker thread; its answer is handled on the UI thread.
	 */
	private void login() {

		if (NetworkUtil.isDataConnectionAvailable(this)) {
			String userName = ((EditText) findViewById(R.id.fld_username)).getText().toString();
			String password = ((EditText) findViewById(R.id.fld_password)).getText().toString();

			// The activation code comes from the app-wide CdaAppData, not from the form.
			final CdaCredentials credentials = new CdaCredentials(userName, password, CdaAppData.instance.getActivationCode());  
			
			final CdaRsActivationProxy rsProxy = new CdaRsActivationProxy(this, credentials, 
					getResources().getString(R.string.cda_rs_scheme), 
					getResources().getString(R.string.cda_rs_host), 
					getResources().getInteger(R.integer.cda_rs_port));

			// The task's result is the id of the failure's dialog, or null when the login went through.
			new AbsAppAsyncTask<Void, Void, Integer>(this, new AsyncTaskCompleteListener<Integer>() {
				@Override
				public void onTaskComplete(Integer dialogId) {
					if (dialogId != null) {
						showDialog(dialogId);
						return;
					}
					setResult(Activity.RESULT_OK);
					finish();
				}
			}) {
				@Override
				protected Integer doInBackground(Void... params) {
					try {
						// Blocks this worker until the server answers. The result is set and finish()
						// is called only if no exception is thrown.
						rsProxy.login(credentials);
						return null;
					}
					catch (FailedLoginException e) {
						return AppDialogId.DIALOG_LOGIN_FAIL_ID;
					}
					catch (HttpResponseException e) {
						// The HTTP status code is logged as the message before the dialog is shown.
						Log.e(LOG_TAG, String.valueOf(e.getStatusCode()), e);
						return AppDialogId.DIALOG_NETWORK_ERROR_ID;
					}
					catch (FailedActivationException e) {
						return CdaAppDialogId.DIALOG_ACTIVATION_FAIL_ID;
					}
					catch (AccountLockedException e) {
						return CdaAppDialogId.DIALOG_ACCOUNT_NO_ACCESS_ID;
					}
				}
			}.execute();
		}
		else {
			DialogUtils.newMessageAlertDialog(this, "You are not connected to internet.  Please connect and retry.", true).show();
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		
		// The result of super is discarded; the dialog comes only from dialogHandler.
		super.onCreateDialog(id);
		
		// A new handler is built on each call. Android calls onCreateDialog once per id and reuses
		// that dialog on later showDialog calls.
		BasicDialogHandler dialogHandler = new BasicDialogHandler();
		
		dialogHandler.putDialogCommand(
				CdaAppDialogId.DIALOG_ACTIVATION_FAIL_ID, 
				new CreateDialogCommand() {
					
					@Override
					public Dialog execute(Context context) {
						AlertDialog dialog = new AlertDialog.Builder(context).create();
						dialog.setMessage("The credentials you have provided link to a Cap-Dat-Acord account that cannot be accessed from this app.  Please try again.");
						dialog.setButton("OK",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});
						return dialog;
					}
				});
		
		dialogHandler.putDialogCommand(
				CdaAppDialogId.DIALOG_ACCOUNT_NO_ACCESS_ID, 
				new CreateDialogCommand() {
					
					@Override
					public Dialog execute(Context context) {
						AlertDialog dialog = new AlertDialog.Builder(context).create();
						dialog.setMessage("Your Cap-Dat-Acord account needs attention.  Please visit Cap-Dat-Acord website or contact Customer Service.");
						dialog.setButton("OK",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});
						return dialog;
					}
				});

		// Only 2101 and 2102 are registered here; any other id is passed to the handler as it is.
		Dialog dialog = dialogHandler.createDialog(id, this);
		return dialog;
	}
}
