/*
 * An abstract Android screen that logs a user in to a remote service and finishes with RESULT_OK
 * on success. onCreate runs a subclass hook, asks the subclass for a contact name, inflates the
 * layout, fills that name into the sign-up label and button, and wires the login button. Login
 * reads the username and password fields, adds the stored activation code, and runs the remote
 * call on an AbsAppAsyncTask. Each expected failure maps to a dialog id that is shown when the
 * task completes. Subclasses supply the contact name and the sign-up click handler.
 */
package com.beldaro.sh.android.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.app.CreateDialogCommand;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.view.ViewUtils;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.R;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.net.CdaRsDefaultProxy;
import com.beldaro.cda.android.net.FailedActivationException;

import java.text.MessageFormat;

import org.apache.http.client.HttpResponseException;

abstract public class ShLoginActivity extends AppSessionActivity {

	private static final String LOG_TAG = ShLoginActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Runs before the layout exists, so a subclass hook here cannot look up views.
		beginOnCreate();
		
		// Must be set before the two sign-up setup calls below, which format their text with it.
		contactName = newContactName();
		
		// The view lookups in the next three calls need this layout to be set first.
		setContentView(R.layout.sh_login);
		
		onCreateLblSignUp();
		onCreateBtnSignUp();
		onCreateBtnLogin();
	}
	
	private String contactName;
	
	/**
	 * Empty by default; subclasses override it for early setup.
	 */
	protected void beginOnCreate() {}
	
	/**
	 * Treats the label's layout text as a MessageFormat pattern: with text "Call {0}" and contact
	 * name "Ann" it becomes "Call Ann". A single quote in the text is consumed as MessageFormat
	 * quoting.
	 */
	private void onCreateLblSignUp() {
		TextView v = (TextView)findViewById(R.id.lbl_sign_up);
		String txt = v.getText().toString();
		txt = MessageFormat.format(txt, this.contactName);
		v.setText(txt);
	}
	
	private void onCreateBtnSignUp() {
		Button btn = (Button)findViewById(R.id.btn_sign_up);
		
		String txt = btn.getText().toString();
		txt = MessageFormat.format(txt, this.contactName);
		btn.setText(txt);

		btn.setOnClickListener(newOnClickSignUpListener());
	}
	
	abstract protected String newContactName();
	
	abstract protected View.OnClickListener newOnClickSignUpListener();
	
	private void onCreateBtnLogin() {
		Button btnLogin = (Button) findViewById(R.id.btn_login);
		btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the soft keyboard before the login starts.
				ViewUtils.hideSoftInputFromWindow(ShLoginActivity.this, v.getWindowToken());
				login();
			}
		});
	}
	
	private void login() {
		// Without a data connection no task is started, and an alert is shown instead.
		if (NetworkUtil.isDataConnectionAvailable(this)) {
			String userName = ((EditText)findViewById(R.id.fld_username)).getText().toString();
			String password = ((EditText)findViewById(R.id.fld_password)).getText().toString();
			final CdaCredentials credentials = new CdaCredentials(userName, password, CdaAppData.instance.getActivationCode());
			
			// Scheme, host and port are read from app resources.
			final CdaRsDefaultProxy proxy = new CdaRsDefaultProxy(this, credentials,
					getResources().getString(R.string.cda_rs_scheme),
					getResources().getString(R.string.cda_rs_host), 
					getResources().getInteger(R.integer.cda_rs_port));

			// The login runs on a worker thread. The task's result is the id of the failure's dialog,
			// or null when the login went through.
			new AbsAppAsyncTask<Void, Void, Integer>(this, new AsyncTaskCompleteListener<Integer>() {
				@Override
				public void onTaskComplete(Integer dialogId) {
					// The activity stays open after a failure so that the user can try again.
					if (dialogId != null) {
						showDialog(dialogId);
						return;
					}
					setResult(RESULT_OK);
					finish();
				}
			}) {
				@Override
				protected Integer doInBackground(Void... params) {
					try {
						proxy.login(credentials);
						return null;
					} catch (FailedLoginException e) {
						return FAILED_LOGIN_DIALOG;
					} catch (HttpResponseException e) {
						// Logs the HTTP status code as the message, then maps the error to its
						// dialog id.
						Log.e(LOG_TAG, String.valueOf(e.getStatusCode()), e);
						return HTTP_RESPONSE_EXCEPTION;
					} catch (FailedActivationException e) {
						return FAILED_ACTIVATION;
					} catch (AccountLockedException e) {
						return ACCOUNT_LOCKED;
					}
				}
			}.execute();
		} else {
			AlertDialog dialog = DialogUtils.newMessageAlertDialog(this, "You are not connected to internet.  Please connect and retry.", true);
			dialog.show();
		}
	}

	/**
	 * Dialog ids returned by the login task; among them, only ACCOUNT_LOCKED has a command
	 * registered in onCreateDialog below.
	 */
	private static final int FAILED_LOGIN_DIALOG = 101;
	private static final int HTTP_RESPONSE_EXCEPTION = 205;
	private static final int FAILED_ACTIVATION = 2101;
	private static final int ACCOUNT_LOCKED = 2102;
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// The superclass result is ignored; the returned dialog comes from the handler built
		// below.
		super.onCreateDialog(id);
		
		// A new handler is built for every dialog request.
		BasicDialogHandler dialogHandler = new BasicDialogHandler();
		
		dialogHandler.putDialogCommand(ACCOUNT_LOCKED, new CreateDialogCommand() {
			@Override
			public Dialog execute(Context context) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				AlertDialog dialog = builder.create();
				dialog.setMessage("Your TellaNor account needs attention.  Please visit TellaNor website or contact Customer Service.");
				dialog.setButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				return dialog;
			}
		});
		
		Dialog dialog = dialogHandler.createDialog(id, this);
		return dialog;
	}
}
