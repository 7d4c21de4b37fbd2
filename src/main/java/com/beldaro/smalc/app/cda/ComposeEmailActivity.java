/*
 * Lets the user write and send a secure email built from a shared EmailDeliveryRqst held in
 * CdaAppData. On open, the form is filled from that request: the from address comes from the app's
 * contact profile, and if the request has no recipients, the account profile is fetched in the
 * background and its address becomes the recipient. Pressing send, or the back key, copies the
 * form fields back into the request. Send then submits the request on a worker thread, and the
 * result is shown in an alert. Confirming the alert clears the shared request and finishes with
 * RESULT_OK.
 */
package com.beldaro.smalc.app.cda;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beldaro.acord.model.shared.EmailDeliveryRqst;
import com.beldaro.acord.model.shared.EmailDeliveryRqstResult;
import com.beldaro.acord.model.shared.EmailDeliveryStatus;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.AppDialogUtil;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.task.AbsActivityAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.view.ViewUtils;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.app.LoginActivity;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.AccountRS;
import com.beldaro.cda.android.net.CdaRsActivationProxy;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.cda.android.net.SecureEmailRS;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.db.model.Profile;
import com.beldaro.smalc.db.model.ProfileDeco;
import com.beldaro.smob.android.R;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.HttpResponseException;

public class ComposeEmailActivity extends Activity {

	/**
	 * Assigned in hookEvents; the send flow is wired only through this button's listener.
	 */
	private Button sendEmailButton;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set first, because every prefill step looks up its field by id.
		setContentView(R.layout.cda_email_compose_v1);
		initView();
	}

	private void initView() {
		initTitleTextView("Compose Mail");
		prefill();

		hookEvents();
	}

	private void initTitleTextView(String title) {
		TextView titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(title);
	}

	private void prefill() {
		// With no recipients, the "to" field is filled later by the async callback, while the
		// other fields are filled at once.
		if (CdaAppData.instance.getEmailDeliveryRqst().getToAddressList().size() == 0) {
			getRecipientAddress(); //fetch the account's address asynchronously, then prefill the to address
		} else {
			prefillToAddressField();
		}
		prefillFromAddressField();
		prefillSubjectField();
		prefillMessageField();
	}
	
	private void prefillFromAddressField() {
		// The from address is the first email address of the app's contact profile after its
		// outrigger attributes are loaded.
		Profile profile = new AppHelper(this).getAppContactProfile();
		Profile.init(profile, this, Profile.OutriggerAttribute.values());

		String fromEmailAddress = new ProfileDeco(profile).getFirstEmailAddress();

		TextView tv = (TextView)findViewById(R.id.fld_email_from_address);
		tv.setText(fromEmailAddress);
		// A found address locks the field, so the sender can't be edited; an empty one leaves it
		// editable.
		if (StringUtils.isNotEmpty(fromEmailAddress)) {
			tv.setEnabled(false);
		}
	}

	private void prefillToAddressField() {
		List<String> toAddressList = CdaAppData.instance.getEmailDeliveryRqst().getToAddressList();
		if (toAddressList.size() > 0) {
			TextView tv = (TextView)findViewById(R.id.fld_email_to_address);
			tv.setText(StringUtils.join(toAddressList.iterator(), ","));
		}		
	}

	private void prefillSubjectField() {
		String subject = CdaAppData.instance.getEmailDeliveryRqst().getSubject();
		
		if (StringUtils.isNotEmpty(subject)) {
			TextView tv = (TextView)findViewById(R.id.fld_email_subject);
			tv.setText(subject);
		}
	}
	
	private void prefillMessageField() {
		String message = CdaAppData.instance.getEmailDeliveryRqst().getMessage();
		
		if (StringUtils.isNotEmpty(message)) {
			TextView tv = (TextView)findViewById(R.id.fld_email_message);
			tv.setText(message);
		}
	}
	
	private void getRecipientAddress() {

		// A null result means the fetch failed and has already been reported, so the field stays
		// empty.
		AsyncTaskCompleteListener<ProfileDTO> callback = new AsyncTaskCompleteListener<ProfileDTO>() {

			@Override
			public void onTaskComplete(ProfileDTO result) {
				if (result == null) return;
				// The address is added to the shared request first and the field is then rebuilt
				// from that list.
				CdaAppData.instance.getEmailDeliveryRqst().addToAddress(result.getContact().getEmail());
				prefillToAddressField();
			};
		};

		AbsActivityAsyncTask<Long, Void, ProfileDTO> mailTask = new AbsActivityAsyncTask<Long, Void, ProfileDTO>(
				this, AppDialogId.DIALOG_LOADING_ID, callback) {

			@Override
			protected ProfileDTO doInBackground(Long... params) {
				ProfileDTO result = null;
				try {
					// Failures leave result null: login-type exceptions start the login screen,
					// and HTTP errors show the network-error dialog on the UI thread.
					result = new AccountRS(ComposeEmailActivity.this, 
							CdaAppData.instance.getCredentials(ComposeEmailActivity.this),
							CdaRsActivationProxy.class)
							.getAccountProfile(CdaAppData.instance.getLoginResult().getAccountId());
				} catch (FailedLoginException e) {
					startLoginActivityForResult();
				} catch (HttpResponseException e) {
					AppDialogUtil.showDialogOnUiThread(ComposeEmailActivity.this, AppDialogId.DIALOG_NETWORK_ERROR_ID);
				} catch (FailedActivationException e) {
					startLoginActivityForResult();
				} catch (AccountLockedException e) {
					startLoginActivityForResult();
				}
				return result;
			}
		};

		mailTask.execute();
	}

	private void hookEvents() {

		sendEmailButton = (Button) findViewById(R.id.send_email_button);
		sendEmailButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// The form is copied into the shared request before the task starts, because
				// doInBackground sends that request object, not the field values.
				updateModel();
				// The send runs on a worker thread; a failure leaves the result null.
				new AbsActivityAsyncTask<Long, Void, EmailDeliveryRqstResult>(ComposeEmailActivity.this,
						AppDialogId.DIALOG_LOADING_ID, new AsyncTaskCompleteListener<EmailDeliveryRqstResult>() {
					@Override
					public void onTaskComplete(EmailDeliveryRqstResult result) {
						if (result == null) return;
						handleResult(result);

						// The keyboard is hidden only after a non-null result, that is after the
						// alert has been raised.
						ViewUtils.hideSoftInputFromWindow(v);
					}
				}) {
					@Override
					protected EmailDeliveryRqstResult doInBackground(Long... params) {
						// Every caught failure falls through to return null, which makes the
						// completion callback skip the result dialog.
						try {
							return new SecureEmailRS(
									ComposeEmailActivity.this, CdaAppData.instance.getCredentials(ComposeEmailActivity.this),
									CdaRsActivationProxy.class)
									.sendEmail(CdaAppData.instance.getEmailDeliveryRqst());
						} catch (HttpResponseException e) {
							AppDialogUtil.showDialogOnUiThread(ComposeEmailActivity.this, AppDialogId.DIALOG_NETWORK_ERROR_ID);
						} catch (FailedLoginException e) {
							startLoginActivityForResult();
						} catch (FailedActivationException e) {
							startLoginActivityForResult();
						} catch (AccountLockedException e) {
							startLoginActivityForResult();
						}
						return null;
					}
				}.execute();
			}

		});
	}

    private void startLoginActivityForResult() {
        // Login runs under request code 1.
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivityForResult(intent, 1);
    }

	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialogs requested by id are built by BasicDialogHandler.
		return new BasicDialogHandler().createDialog(id, this);
	}
	
	private void updateModel() { 
		// Writes into the request held by CdaAppData, so the fields' values survive this screen
		// and are read by the send task.
		EmailDeliveryRqst emailDeliveryRqst = CdaAppData.instance.getEmailDeliveryRqst();

		emailDeliveryRqst.setFromAddress(
				StringUtils.defaultIfEmpty(getFromAddressTextViewVal(), ""));
		
		// The old recipients are cleared before re-adding, so an address removed from the field
		// doesn't remain in the request.
		emailDeliveryRqst.getToAddressList().clear();
		for (String toAddress: StringUtils.split(StringUtils.defaultIfEmpty(getToAddressTextViewVal(), ""), ",;")) {
			emailDeliveryRqst.addToAddress(toAddress);
		}
		emailDeliveryRqst.setSubject(
				StringUtils.defaultIfEmpty(getSubjectTextViewVal(), ""));
		emailDeliveryRqst.setMessage(
				StringUtils.defaultIfEmpty(getMessageTextViewVal(), ""));
	}

	private String getFromAddressTextViewVal() {
		TextView tv = (TextView)findViewById(R.id.fld_email_from_address);
		return tv.getText().toString();
	}

	private String getToAddressTextViewVal() {
		TextView tv = (TextView)findViewById(R.id.fld_email_to_address);
		return tv.getText().toString();
	}
	
	private String getSubjectTextViewVal() {
		TextView tv = (TextView)findViewById(R.id.fld_email_subject);
		return tv.getText().toString();
	}

	private String getMessageTextViewVal() {
		TextView tv = (TextView)findViewById(R.id.fld_email_message);
		return tv.getText().toString();
	}

	private void handleResult(EmailDeliveryRqstResult result) {

		// Only SENT and FAILED set a message; for FAILED the server's explanation comes first,
		// then the retry hint.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		if (result.getEmailDeliveryStatus().equals(EmailDeliveryStatus.SENT)) {
			builder.setMessage("Your email has been delivered.");
		} else if (result.getEmailDeliveryStatus().equals(EmailDeliveryStatus.FAILED)) {
			builder.setMessage(result.getExplanation() + "  Please try again later.");
		}

		builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				
				// The shared request is cleared only after the user confirms, so the next compose
				// starts from a new request.
				CdaAppData.instance.setEmailDeliveryRqst(null);

				ComposeEmailActivity.this.setResult(Activity.RESULT_OK);
				ComposeEmailActivity.this.finish();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Saving the fields on back keeps the unsent draft in CdaAppData for when the screen is
		// opened again.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			updateModel();
		}
		
        return super.onKeyDown(keyCode, event);
	}

}
