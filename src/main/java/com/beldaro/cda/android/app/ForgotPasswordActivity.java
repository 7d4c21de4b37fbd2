/*
 * Lets a user enter a username and ask the server, through AccountRS.emailPassword, to email the
 * password. Submit checks for a data connection first, then validates the username field, and only
 * with no errors starts a background task behind a loading dialog. The task's callback chooses
 * between three outcomes. A null result shows the network error dialog, result code 1 shows an
 * "Email Sent" alert that closes the screen, and any other code shows the server's first error.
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

public class ForgotPasswordActivity extends AppSessionActivity
{
   private static final String LOG_TAG = LogUtil.makeLogTag(ForgotPasswordActivity.class);

   /**
    * Uses an explicit intent with no extras.
    */
   public static void startActivityFrom(Context context)
   {
      Intent intent = new Intent();
      intent.setClass(context, ForgotPasswordActivity.class);
      context.startActivity(intent);
   }

   @Override protected void onCreate(Bundle savedInstanceState)
   {
      Log.d(LOG_TAG, "onCreate");
      super.onCreate(savedInstanceState);
      View contentView = LayoutInflater.from(this).inflate(R.layout.cda_forgot_password, null);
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
            if (NetworkUtil.isDataConnectionAvailable(ForgotPasswordActivity.this))
            {
               List<String> errs = validate();
               // Only the first error is shown; validate adds at most one.
               if (0 == errs.size()) { asyncEmail(); }
               else { DialogUtils.newMessageAlertDialog(ForgotPasswordActivity.this, errs.get(0), true).show(); }
            }
            else
            {
               DialogUtils.newMessageAlertDialog(ForgotPasswordActivity.this, "No network connection.  Please connect and try again", true).show();
            }
         }
      });
   }

   protected String getUsernameVal()
   {
      TextView tv = (TextView) findViewById(R.id.fld_username);
      return tv.getText().toString();
   }

   /**
    * The error text is built from the label as shown on screen; if the label reads "Username", the
    * message is "Username is required".
    */
   protected String getUsernameLbl()
   {
      TextView tv = (TextView) findViewById(R.id.lbl_username);
      return tv.getText().toString();
   }

   protected List<String> validate()
   {
      String username = getUsernameVal();

      List<String> errs = new ArrayList<String>();

      // isEmpty fails only null or zero-length text; a username made of spaces passes and is sent.
      if (StringUtils.isEmpty(username)) { errs.add(getUsernameLbl() + " is required"); }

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
            if (rslt.getRsltCode() == 1) { ForgotPasswordActivity.this.onEmailSent(); }
            else { DialogUtils.newMessageAlertDialog(ForgotPasswordActivity.this, rslt.getFirstErr(), true).show(); }
         }
      };
      // execute() passes no Long arguments, and doInBackground doesn't read its params.
      AbsAppAsyncTask<Long, Void, BasicRespDTO<String>> task = new AbsAppAsyncTask<Long, Void, BasicRespDTO<String>>(this, callback)
      {
         @Override protected BasicRespDTO<String> doInBackground(Long... params)
         {
            // When an HttpResponseException is caught, this stays null, so the callback receives
            // null and requests dialog 205.
            BasicRespDTO<String> rslt = null;
            try { rslt = new AccountRS(ForgotPasswordActivity.this).emailPassword(getUsernameVal()); }
            catch (HttpResponseException e) { Log.w(LOG_TAG, "emailPassword failed", e); }

            return rslt;
         }
      };
      task.execute();
   }

   protected void onEmailSent()
   {
      // Tapping the alert's button calls finish, closing this screen.
      DialogUtils.newMessageAlertDialog(this, "Email Sent", true,
            new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) { finish(); } }).show();
   }
}
