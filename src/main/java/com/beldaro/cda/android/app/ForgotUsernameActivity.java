/*
 * Lets a user enter an email address and ask the server, through AccountRS.emailUsername, to email
 * the username for a realm. The realm is "CDA" unless the starting intent carries a non-empty
 * "arg0" extra, which startActivityFrom sets from its realm argument. Submit checks the data
 * connection, validates the address, and only with no errors runs a background task behind a
 * loading dialog. Its callback shows the network error dialog on a null result, an "Email Sent"
 * alert that closes the screen on result code 1, and otherwise the server's first error.
 */
package com.beldaro.cda.android.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.R;
import com.beldaro.cda.android.net.AccountRS;
import com.beldaro.common.model.shared.BasicRespDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.HttpResponseException;

public class ForgotUsernameActivity extends AppSessionActivity
{
   private static final String LOG_TAG = LogUtil.makeLogTag(ForgotUsernameActivity.class);

   public static void startActivityFrom(Context context, String realm)
   {
      Intent intent = new Intent();
      intent.setClass(context, ForgotUsernameActivity.class);
      // A null or empty realm adds no extra, so the screen keeps its default.
      if (StringUtils.isNotEmpty(realm)) { intent.putExtra("arg0", realm); }
      context.startActivity(intent);
   }

   /**
    * Read by doInBackground when the request is sent.
    */
   private String realm = "CDA";

   @Override protected void onCreate(Bundle savedInstanceState)
   {
      Log.d(LOG_TAG, "onCreate");
      super.onCreate(savedInstanceState);

      String argRealm = (String) getIntent().getStringExtra("arg0");
      // For example, an intent built with realm "" has no "arg0", so realm stays "CDA".
      if (StringUtils.isNotEmpty(argRealm)) { realm = argRealm; }

      View contentView = LayoutInflater.from(this).inflate(R.layout.cda_forgot_username, null);
      setContentView(contentView);

      // Runs after setContentView so that findViewById can find the submit button.
      onCreateBtn0();
   }

   protected void onCreateBtn0()
   {
      Button btn = (Button) findViewById(R.id.btn_submit);
      btn.setOnClickListener(new View.OnClickListener()
      {
         public void onClick(View v)
         {
            // Offline, validation is skipped and only the connection alert is shown.
            if (NetworkUtil.isDataConnectionAvailable(ForgotUsernameActivity.this))
            {
               List<String> errs = validate();
               // Only the first error is shown; validate adds at most one.
               if (0 == errs.size()) { asyncEmail(); }
               else { DialogUtils.newMessageAlertDialog(ForgotUsernameActivity.this, errs.get(0), true).show(); }
            }
            else
            {
               DialogUtils.newMessageAlertDialog(ForgotUsernameActivity.this, "No network connection.  Please connect and try again", true).show();
            }
         }
      });
   }

   protected String getEmailAddressVal()
   {
      TextView tv = (TextView) findViewById(R.id.fld_email);
      return tv.getText().toString();
   }

   protected String getEmailAddressLbl()
   {
      TextView tv = (TextView) findViewById(R.id.lbl_email);
      return tv.getText().toString();
   }

   protected List<String> validate()
   {
      String toAddress = getEmailAddressVal();

      List<String> errs = new ArrayList<String>();

      // isEmpty fails only null or zero-length text; an address of spaces passes, and no address
      // format is checked.
      if (StringUtils.isEmpty(toAddress)) { errs.add(getEmailAddressLbl() + " is required"); }

      return errs;
   }

   protected void asyncEmail()
   {
      // The loading dialog opens before the task starts, and the callback removes it before it
      // checks the result.
      showDialog(AppDialogId.DIALOG_LOADING_ID);
      AsyncTaskCompleteListener<BasicRespDTO<String>> callback = new AsyncTaskCompleteListener<BasicRespDTO<String>>()
      {
         @Override public void onTaskComplete(BasicRespDTO<String> rslt)
         {
            removeDialog(AppDialogId.DIALOG_LOADING_ID);
            if (rslt == null) { showDialog(AppDialogId.DIALOG_NETWORK_ERROR_ID); return; }
            if (rslt.getRsltCode() == 1) { ForgotUsernameActivity.this.onEmailSent(); }
            else { DialogUtils.newMessageAlertDialog(ForgotUsernameActivity.this, rslt.getFirstErr(), true).show(); }
         }
      };
      AbsAppAsyncTask<Long, Void, BasicRespDTO<String>> task = new AbsAppAsyncTask<Long, Void, BasicRespDTO<String>>(this, callback)
      {
         @Override protected BasicRespDTO<String> doInBackground(Long... params)
         {
            // When an HttpResponseException is caught, this stays null, so the callback receives
            // null and requests dialog 205.
            BasicRespDTO<String> rslt = null;
            // Sends the realm as settled in onCreate, together with the address read from the
            // field at this point.
            try { rslt = new AccountRS(ForgotUsernameActivity.this).emailUsername(realm, getEmailAddressVal()); }
            catch (HttpResponseException e) { Log.w(LOG_TAG, "emailUsername failed", e); }

            return rslt;
         }
      };
      task.execute();
   }

   protected void onEmailSent()
   {
      // Tapping the alert's button calls finish, closing this screen.
      DialogUtils.newMessageAlertDialog(ForgotUsernameActivity.this, "Email Sent", true,
            new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) { finish(); } }).show();
   }
}
