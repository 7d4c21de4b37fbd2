/*
 * Base screen for emailing one completed form, identified by a file id, from a small form with
 * recipient, response format and subject fields. onCreate reads the id, an optional recipient and
 * an optional format from the launching intent and copies them into the form. The button validates
 * the three fields, builds an EmailDeliveryRqst from them and sends it on a background task
 * through SecureFileSystemRS, with a loading dialog shown until the callback runs. A SENT status
 * shows a confirmation that closes the screen, and any other status shows an error. Login,
 * activation and lock failures during the send open the login screen with request code 1.
 */
package com.beldaro.smalc.cda.app.cf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.beldaro.acord.model.shared.EmailDeliveryRqst;
import com.beldaro.acord.model.shared.EmailDeliveryRqstConstants.RspFrmt;
import com.beldaro.acord.model.shared.EmailDeliveryRqstResult;
import com.beldaro.acord.model.shared.EmailDeliveryStatus;
import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.AppDialogUtil;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.app.LoginActivity;
import com.beldaro.cda.android.app.LoginReqActivity;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.cda.android.net.SecureFileSystemRS;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.HttpResponseException;

public abstract class AbsCFEmailCompose0Activity extends LoginReqActivity {
	protected static final String LOG_TAG = LogUtil.makeLogTag(AbsCFEmailCompose0Activity.class);

	// ///////////////////////////////////////////////////////////////////////////////
	// Activity args
	// ///////////////////////////////////////////////////////////////////////////////
	protected Long fileId;

	// ///////////////////////////////////////////////////////////////////////////////
	// Intent startActivity
	// ///////////////////////////////////////////////////////////////////////////////
	public static void startActivityFrom(Context context, Long fileId, String toAddress, RspFrmt rspFrmt,
			Class<?> targetClass) {
		// The extras are positional: arg0 holds the file id, arg1 the recipient and arg2 the
		// format's enum name; arg2 is left out when rspFrmt is null, so preload leaves the radio
		// group as inflated.
		Intent intent = new Intent();
		intent.setClass(context, targetClass);
		intent.putExtra("arg0", fileId);
		intent.putExtra("arg1", toAddress);
		if (rspFrmt != null) intent.putExtra("arg2", rspFrmt.name());
		context.startActivity(intent);
	}

	// ///////////////////////////////////////////////////////////////////////////////
	// Activity lifecycle
	// ///////////////////////////////////////////////////////////////////////////////
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d(LOG_TAG, "onCreate");
		super.onCreate(savedInstanceState);
		// A missing arg0 extra yields -1, and that value is what asyncSendEmail later sends as the
		// file id.
		fileId = getIntent().getLongExtra("arg0", -1);

		// //////////
		// Inflate activity content view
		// //////////
		View contentView = CustomBackgroundHelper.inflate(this, R.layout.smalc_cda_cf_eml_compose0);
		// The content view must be set before the title, preload and button steps below, because
		// each of them looks up views by id in this layout.
		setContentView(contentView);

		TextView titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText("Email Completed Form");

		// //////////
		// preload
		// //////////
		preload();

		// //////////
		// onCreate btn0
		// //////////
		onCreateBtn0();
	}

	/**
	 * Copies the launch extras into the form; an absent or empty extra leaves that field as
	 * inflated, and subclasses may override this to prefill more.
	 */
	protected void preload() {
		//
		// to address
		//
		String toAddress = getIntent().getStringExtra("arg1");
		if (StringUtils.isNotEmpty(toAddress)) {
			setToAddressVal(toAddress);
		}

		//
		// response format
		//
		String rspFrmtStr = getIntent().getStringExtra("arg2");
		if (StringUtils.isNotEmpty(rspFrmtStr)) {
			// valueOf needs the exact constant name, as written by startActivityFrom through
			// name(); any other non-empty string throws IllegalArgumentException.
			RspFrmt rspFrmt = RspFrmt.valueOf(rspFrmtStr);
			setRspFrmtVal(rspFrmt);
		}
	}

	protected void onCreateBtn0() {
		Button btn = (Button) findViewById(R.id.btn0);
		btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Without a data connection the form is not validated at all; only the offline
				// message is shown.
				if (NetworkUtil.isDataConnectionAvailable(AbsCFEmailCompose0Activity.this)) {
					// //////////
					// Validate fields from form
					// //////////
					List<String> errs = validate();
					// Example: a chosen format with a blank recipient and a blank subject gives
					// two messages, recipient first; only that one is shown, so problems surface
					// one per press in the order validate checks them.
					if (errs.size() == 0) {
						// //////////
						// Create dto from screen fields
						// //////////
						EmailDeliveryRqst dlvryRqst = toDlvryRqst();

						// //////////
						// RS -- async send email
						// //////////
						asyncSendEmail(dlvryRqst);
					} else {
						// display first validation error message
						String errMsg = errs.get(0);
						AlertDialog ad = DialogUtils.newMessageAlertDialog(AbsCFEmailCompose0Activity.this, errMsg, true);
						ad.show();
					}
				} else {
					String message = "No network connection.  Please connect and try again";
					AlertDialog ad = DialogUtils.newMessageAlertDialog(AbsCFEmailCompose0Activity.this, message, true);
					ad.show();
				}
			}
		});
	}

	// ///////////////////////////////////////////////////////////////////////////////
	// Field access
	// ///////////////////////////////////////////////////////////////////////////////
	protected String getToAddressLbl() {
		// Labels are read from the layout so validation messages use the same text the user sees
		// beside each field.
		TextView tv = (TextView) findViewById(R.id.lbl_to_address);
		return tv.getText().toString();
	}

	protected String getToAddressVal() {
		TextView tv = (TextView) findViewById(R.id.fld_to_address);
		return tv.getText().toString();
	}

	protected void setToAddressVal(String val) {
		TextView tv = (TextView) findViewById(R.id.fld_to_address);
		tv.setText(val);
	}

	protected String getRspFrmtLbl() {
		TextView tv = (TextView) findViewById(R.id.lbl_rsp_frmt);
		return tv.getText().toString();
	}

	protected RspFrmt getRspFrmtVal() {
		RadioGroup rg = (RadioGroup) findViewById(R.id.fld_rsp_frmt);
		// Maps the checked button to a format; with nothing checked, or with any other button
		// checked, the result is null, which validate reports as missing.
		int id = rg.getCheckedRadioButtonId();
		if (id == R.id.rbtn_lnk) return RspFrmt.LNK;
		else if (id == R.id.rbtn_attm) return RspFrmt.ATCH;
		else return null;
	}

	protected void setRspFrmtVal(RspFrmt rspFrmt) {
		RadioGroup rg = (RadioGroup) findViewById(R.id.fld_rsp_frmt);
		// rspFrmt must not be null here because equals is called on it; preload only calls this
		// after valueOf succeeded, and values other than LNK and ATCH leave the selection
		// unchanged.
		if (rspFrmt.equals(RspFrmt.LNK)) {
			rg.check(R.id.rbtn_lnk);
		} else if (rspFrmt.equals(RspFrmt.ATCH)) {
			rg.check(R.id.rbtn_attm);
		}
	}

	protected String getSubjectLbl() {
		TextView tv = (TextView) findViewById(R.id.lbl_subject);
		return tv.getText().toString();
	}

	protected String getSubjectVal() {
		TextView tv = (TextView) findViewById(R.id.fld_subject);
		return tv.getText().toString();
	}

	// ///////////////////////////////////////////////////////////////////////////////
	// Validation
	// ///////////////////////////////////////////////////////////////////////////////
	protected List<String> validate() {
		String toAddress = getToAddressVal();
		RspFrmt rspFrmt = getRspFrmtVal();
		String subject = getSubjectVal();

		// Errors are added in a fixed order (recipient, format, subject), and an empty list means
		// the form is complete. StringUtils.isEmpty rejects only null and zero-length text, so
		// whitespace-only input passes.
		List<String> errs = new ArrayList<String>();
		if (StringUtils.isEmpty(toAddress)) {
			errs.add(getToAddressLbl() + " is required");
		}
		if (rspFrmt == null) {
			errs.add(getRspFrmtLbl() + " is required");
		}
		if (StringUtils.isEmpty(subject)) {
			errs.add(getSubjectLbl() + " is required");
		}
		return errs;
	}

	// ///////////////////////////////////////////////////////////////////////////////
	// Model
	// ///////////////////////////////////////////////////////////////////////////////
	protected EmailDeliveryRqst toDlvryRqst() {
		// Reads the live field values, so it is meant to run after validate has passed; before
		// that, the format can still be null.
		EmailDeliveryRqst emailDeliveryRqst = new EmailDeliveryRqst();
		emailDeliveryRqst.setRspFrmt(getRspFrmtVal());
		emailDeliveryRqst.addToAddress(getToAddressVal());
		emailDeliveryRqst.setSubject(getSubjectVal());
		return emailDeliveryRqst;
	}

	// ///////////////////////////////////////////////////////////////////////////////
	// Email Delivery RS
	// ///////////////////////////////////////////////////////////////////////////////
	protected void asyncSendEmail(final EmailDeliveryRqst emailDeliveryRqst) {
		// Checked again here so that calls reaching this method from anywhere other than the
		// button still get the offline message.
		if (NetworkUtil.isDataConnectionAvailable(this)) {
			// The loading dialog is built through onCreateDialog below and is removed in the
			// callback.
			showDialog(AppDialogId.DIALOG_LOADING_ID);
			// Asynchronous call to the REST service
			AsyncTaskCompleteListener<EmailDeliveryRqstResult> callback = new AsyncTaskCompleteListener<EmailDeliveryRqstResult>() {
				public void onTaskComplete(EmailDeliveryRqstResult result) {
					// The dialog is removed before the null check, so it also goes away when the
					// background step failed.
					removeDialog(AppDialogId.DIALOG_LOADING_ID);
					// Null means one of the caught failures in doInBackground already reacted,
					// either with the network error dialog or with the login screen, so no further
					// message is shown.
					if (result == null) return;
					if (result.getEmailDeliveryStatus().equals(EmailDeliveryStatus.SENT)) {
						onEmailSent();
					} else {
						AlertDialog ad = DialogUtils.newMessageAlertDialog(AbsCFEmailCompose0Activity.this, "Email could not be sent", true);
						ad.show();
					}
				}
			};
			new AbsAppAsyncTask<Long, Void, EmailDeliveryRqstResult>(this, callback) {
				@Override
				protected EmailDeliveryRqstResult doInBackground(Long... viewId) {
					// The result stays null whenever one of the caught exceptions occurs.
					EmailDeliveryRqstResult result = null;
					try {
						// A new SecureFileSystemRS is made for each send, with the current
						// credentials from CdaAppData and the inherited cdaRsProxy.
						SecureFileSystemRS secureFileSystemRS = new SecureFileSystemRS(AbsCFEmailCompose0Activity.this, CdaAppData.instance.getCredentials(AbsCFEmailCompose0Activity.this), cdaRsProxy);
						result = secureFileSystemRS.emailCompletedForm(fileId, emailDeliveryRqst);
					} catch (HttpResponseException e) {
						// This runs on the background thread, so the error dialog is posted to the
						// UI thread instead of being shown directly.
						AppDialogUtil.showDialogOnUiThread(AbsCFEmailCompose0Activity.this, AppDialogId.DIALOG_NETWORK_ERROR_ID);
					} catch (FailedLoginException e) {
						// Login, activation and account-lock failures are all handled the same
						// way: the send is abandoned and the login screen opens.
						startLoginActivityForResult();
					} catch (FailedActivationException e) {
						startLoginActivityForResult();
					} catch (AccountLockedException e) {
						startLoginActivityForResult();
					}
					return result;
				}
			}.execute();
		} else {
			String message = "No network connection.  Please connect and try again";
			AlertDialog ad = DialogUtils.newMessageAlertDialog(AbsCFEmailCompose0Activity.this, message, true);
			ad.show();
		}
	}

	/**
	 * The dialog's button finishes the activity, so a successful send ends this screen; subclasses
	 * can override this to react differently.
	 */
	protected void onEmailSent() {
		AlertDialog ad = DialogUtils.newMessageAlertDialog(AbsCFEmailCompose0Activity.this, "Email Sent", true, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		ad.show();
	}

	// ///////////////////////////////////////////////////////////////////////////////
	// Callbacks from companion classes
	// ///////////////////////////////////////////////////////////////////////////////
	@Override
	public void startLoginActivityForResult() {
		Intent intent = new Intent();
		intent.setClass(this, loginActivityClass());
		// Request code 1 marks the result as coming from the login screen.
		startActivityForResult(intent, 1);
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
		// network-error ids used above.
		BasicDialogHandler basicDialogHandler = new BasicDialogHandler();
		return basicDialogHandler.createDialog(id, this);
	}
}
