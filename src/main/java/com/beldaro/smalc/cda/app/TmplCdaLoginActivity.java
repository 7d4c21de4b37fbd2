/*
 * Abstract login screen. onCreate sets the layout, wires the login, forgot-password,
 * forgot-username and sign-up buttons, loads static intro HTML into a WebView, and reads a target
 * activity class name from the "arg0" extra. Subclasses supply login() and the sign-up listener.
 * When the screen is destroyed other than by the back key or a configuration change, it starts the
 * target activity. onCreateDialog supplies the dialog for the account-no-access id.
 */
package com.beldaro.smalc.cda.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.app.CreateDialogCommand;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.view.ViewUtils;
import com.beldaro.cda.android.app.CdaAppDialogId;
import com.beldaro.cda.android.app.ForgotPasswordActivity;
import com.beldaro.cda.android.app.ForgotUsernameActivity;
import com.beldaro.smob.android.R;

import org.apache.commons.lang.StringUtils;

public abstract class TmplCdaLoginActivity extends AppSessionActivity {
  protected static final String LOG_TAG = LogUtil.makeLogTag(TmplCdaLoginActivity.class);
  
  /**
   * Set by the first back press and never cleared, so once it is true this instance will not
   * launch the target.
   */
  private boolean backKeyPressed;
  
  /**
   * Fully qualified class name. When it is null or empty, onDestroy launches nothing.
   */
  private String targetActivityClassName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    Log.d(LOG_TAG, "onCreate");
    super.onCreate(savedInstanceState);
    // The layout must be set before the onCreateBtn methods run, because findViewById returns null
    // without it and setting a listener would throw.
    setContentView(R.layout.smalc_cda_acord_one);
    onCreateBtnLogin();
    onCreateBtnForgotPassword();
    onCreateBtnForgotUsername();
    onCreateBtnSignUp();
    loadIntro();
    // Read only in onDestroy, so it is enough that it is set once during creation.
    targetActivityClassName = getIntent().getStringExtra("arg0");
  }
  
  /**
   * Builds fixed HTML in pieces and loads it as text/html with no explicit encoding, and it
   * touches no state other than the intro view.
   */
  protected void loadIntro() {
    final StringBuilder builder = new StringBuilder();
    builder.append("<p align=\"center\"><strong>Mobile Fillable ACORD Forms</strong></p>");
    builder.append("<p align=\"center\"><strong>One Form at a Time or Unlimited Monthly Forms</strong></p>");
    
    builder.append("<p><strong>Why Sign Up?</strong></p>");
    builder.append("<ul>");
    builder.append("<li>You have to create a free account to see the service. We save any work you do on any forms and we want your work to be private, safe and secure. </li>");
    builder.append("<li>We promise to never share your sign up information with anyone.</li>");
    builder.append("<li>We may use your information to contact you if there is a problem.</li>");
    builder.append("<li>We respect your privacy as if it were our privacy.</li>");
    builder.append("</ul>");
    
    builder.append("<p><strong>When Do I Pay?</strong></p>");
    builder.append("<p><u>One Form at a Time is $2.99 a form</u> and you only pay when you are ready to email the completed form.<br /><br />");
    builder.append("<u>Unlimited monthly forms is $49.95 a month</u>  you pay when you sign up. Then we auto bill you each month.<br /><br />");
    builder.append("There is no long term committment. You can cancel the monthly billing at any time. We do not refund any un-used portion of a month. You will have access for the remainder of the billing period for which you have paid.</p>");
    builder.append("</p>");
    
    builder.append("<p><strong>Can I change Plans?</strong></p>");
    builder.append("<p>Yes, you can change plans at any time.</p>");
    
    ((WebView)findViewById(R.id.intro)).loadData(builder.toString(), "text/html", null);
  }
  
  protected void onCreateBtnLogin() {
    final Button btnLogin = (Button)findViewById(R.id.btn_login);
    btnLogin.setOnClickListener(loginClickListener());
  }
  
  protected abstract void login();
  
  protected View.OnClickListener loginClickListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        // Hides the soft keyboard using the tapped view's window token before handing off to the
        // subclass's login().
        ViewUtils.hideSoftInputFromWindow(TmplCdaLoginActivity.this, v.getWindowToken());
        login();
      }
    };
  }
  
  protected abstract View.OnClickListener signUpClickListener();
  
  protected void onCreateBtnSignUp() {
    final Button btnLogin = (Button)findViewById(R.id.btn_sign_up);
    btnLogin.setOnClickListener(signUpClickListener());
  }
  
  protected void onCreateBtnForgotPassword() {
    final Button btn = (Button)findViewById(R.id.btn_forgotPassword);
    btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        ForgotPasswordActivity.startActivityFrom(TmplCdaLoginActivity.this);
      }
    });
  }
  
  protected void onCreateBtnForgotUsername() {
    final Button btn = (Button)findViewById(R.id.btn_forgotUsername);
    btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        // Passes null as the second argument, whose meaning is defined by ForgotUsernameActivity.
        ForgotUsernameActivity.startActivityFrom(TmplCdaLoginActivity.this, null);
      }
    });
  }
  
  @Override
  protected Dialog onCreateDialog(int id) {
    // The result from the superclass is discarded, so the returned dialog comes only from the
    // handler built below. That handler is rebuilt on every call.
    super.onCreateDialog(id);
    
    final BasicDialogHandler dialogHandler = new BasicDialogHandler();
    // Registers only the account-no-access id, and its dialog has a single OK button that just
    // dismisses it.
    dialogHandler.putDialogCommand(CdaAppDialogId.DIALOG_ACCOUNT_NO_ACCESS_ID, new CreateDialogCommand() {
      @Override
      public Dialog execute(final Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setMessage("Your Acme account needs attention.  Please visit Acme website or contact Customer Service.");
        dialog.setButton("OK", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(final DialogInterface dialog, final int which) {
            dialog.dismiss();
          }
        });
        return dialog;
      }
    });
    final Dialog dialog = dialogHandler.createDialog(id, this);
    return dialog;
  }
  
  @Override
  public boolean onKeyDown(final int keyCode, final KeyEvent event) {
    // A repeat count of zero counts only the first press, not the key auto-repeating while held.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      backKeyPressed = true;
    }
    // If application is exit, let onDestroy launching the target activity if need.
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  protected void onDestroy() {
    // On any other way out, such as finishing after login, the target is started; a rotation or
    // other configuration change makes a new login screen instead.
    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance and closes the activities above it.
    if (!backKeyPressed && !isChangingConfigurations() && StringUtils.isNotEmpty(targetActivityClassName)) {
      Intent intent = new Intent();
      try {
        // A name that does not resolve to a class throws ClassNotFoundException, which is rethrown
        // unchecked while the activity is being destroyed.
        intent.setClass(this, Class.forName(targetActivityClassName));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      }
      catch (ClassNotFoundException e) {
        throw new RuntimeException(e);
      }
      startActivity(intent);
    }
    // The superclass teardown runs after the target has been started.
    super.onDestroy();
  }
  
}
