/*
 * Handles taps on rows of a file list. A folder row goes to the empty onFolderClick hook, and any
 * other row opens a dialog of actions that depend on the file's type. View fetches a URL in the
 * background and opens it in a browser activity. Edit fetches the form DTO in the background,
 * stores it in the form field, and then runs the editForm hook or shows a message. The file field
 * is set by onClick and read by every action and background task, so the actions only work after a
 * click has set it.
 */
package com.beldaro.smalc.cda.app;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.acord.model.shared.FileMetadataType;
import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.AppDialogUtil;
import com.beldaro.alc.app.IntentHelper;
import com.beldaro.alc.logical.Command;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.app.LoginReqActivity;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.CdaRsProxy;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.cda.android.net.SecureFileSystemRS;
import com.beldaro.smalc.net.fb.f0.F0FormDataRS;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.HttpResponseException;

public class OnClkFileListItemLstnr implements LinearLayoutBuilder0.OnClickListItemListener<FileMetadataDTO> {
  /**
   * The constant names serve both as the labels shown in the dialog and as the keys that the
   * dialog's click handler matches against.
   */
  private static enum Action {
    View,
    Edit,
    Email;
  }
  
  protected LoginReqActivity acty;
  
  protected String cdaAccntId;

  protected Long cdaPolicyId;

  protected Class<? extends CdaRsProxy> cdaRsProxy;
  
  /**
   * Holds the result of the latest asyncRetrieveForm call, and is null when the server found no
   * form for the file.
   */
  protected F0FormDTO form;
  
  /**
   * Replaced on every click, and the background tasks read it when they run rather than when they
   * are created.
   */
  protected FileMetadataDTO file;

  
  public OnClkFileListItemLstnr(final LoginReqActivity acty, final String cdaAccntId, final Long cdaPolicyId, final Class<? extends CdaRsProxy> cdaRsProxy) {
    super();
    this.acty = acty;
    this.cdaAccntId = cdaAccntId;
    this.cdaPolicyId = cdaPolicyId;
    this.cdaRsProxy = cdaRsProxy;
  }
  
  protected void onFolderClick() {
    // Intentional No-op.
  }
  
  /**
   * View is always offered, Edit only for CF and ACF, and Email for CF, ACF and ROF. For example,
   * an ROF file gets the list [View, Email], so tapping index 1 picks Email. The handler matches
   * on the label, not a fixed index, because positions shift with the type.
   */
  protected AlertDialog buildActionDialog() {
    final List<String> items = new ArrayList<String>();
    items.add(Action.View.name());
    if (file.getType().equals(FileMetadataType.CF.name()) || file.getType().equals(FileMetadataType.ACF.name())) {
      items.add(Action.Edit.name());
    }
    if (file.getType().equals(FileMetadataType.CF.name()) || file.getType().equals(FileMetadataType.ACF.name()) || file.getType().equals(FileMetadataType.ROF.name())) {
      items.add(Action.Email.name());
    }
    
    final AlertDialog.Builder builder = new AlertDialog.Builder(acty);
    builder.setTitle("Pick an Action");
    builder.setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(final DialogInterface dialog, final int idx) {
        dialog.dismiss();
        // idx indexes the same list that was turned into the array shown, so each label lines up
        // with the row that was tapped.
        final String action = items.get(idx);
        if (action.equals(Action.View.name())) {
          viewFile();
        }
        else if (action.equals(Action.Edit.name())) {
          editFile();
        }
        else if (action.equals(Action.Email.name())) {
          emailFile();
        }
      }
    });
    return builder.create();
  }
  
  /**
   * View is offered for every type that is not a folder, but only CF, ACF and ROF files act; any
   * other type leaves the dialog closed with nothing shown.
   */
  protected void viewFile() {
    if (file.getType().equals(FileMetadataType.CF.name()) || file.getType().equals(FileMetadataType.ACF.name()) || file.getType().equals(FileMetadataType.ROF.name())) {
      asyncViewForm();
    }
  }
  
  protected void editFile() {
    if (file.getType().equals(FileMetadataType.CF.name()) || file.getType().equals(FileMetadataType.ACF.name())) {
      // This command runs from the task's completion callback, after the form field has already
      // been replaced with the fetched value.
      asyncRetrieveForm(new Command() {
        @Override
        public void execute() {
          if (form != null) {
            editForm();
          }
          else {
            DialogUtils.newMessageAlertDialog(acty, "A form does not exist for this file.", true, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
              }
            }).show();
          }
        }
      });
    }
  }
  
  protected void editForm() {
    // Intentional No-op
  }
  
  protected void emailFile() {
    if (file.getType().equals(FileMetadataType.CF.name()) || file.getType().equals(FileMetadataType.ACF.name()) || file.getType().equals(FileMetadataType.ROF.name())) {
      emailForm();
    }
  }
  
  protected void emailForm() {
    // Intentional No-op
  }
  
  /**
   * The loading dialog is shown before the task starts and removed in its callback. A null or
   * empty URL, which is what an error leaves behind, only removes the dialog.
   */
  protected void asyncViewForm() {
    if (NetworkUtil.isDataConnectionAvailable(acty)) {
      acty.showDialog(AppDialogId.DIALOG_LOADING_ID);
      AsyncTaskCompleteListener<String> callback = new AsyncTaskCompleteListener<String>() {
        @Override
        public void onTaskComplete(final String url) {
          acty.removeDialog(AppDialogId.DIALOG_LOADING_ID);
          if (StringUtils.isNotEmpty(url)) {
            new IntentHelper().startActivityViewWeb(acty, url);
          }
        }
      };
      new AbsAppAsyncTask<Long, Void, String>(acty, callback) {
        @Override
        protected String doInBackground(Long ... viewId) {
          String result = null;
          try {
            result = new SecureFileSystemRS(acty, CdaAppData.instance.getCredentials(acty), cdaRsProxy).getFlatFormUrl(file.getId(), acty);
          }
          catch (HttpResponseException e) {
            AppDialogUtil.showDialogOnUiThread(acty, AppDialogId.DIALOG_NETWORK_ERROR_ID);
          }
          catch (FailedLoginException | FailedActivationException | AccountLockedException e) {
            // Login, activation or lock failures send the user to the login screen, and the
            // callback still gets null.
            acty.startLoginActivityForResult();
          }
          return result;
        }
      }.execute();
    }
    else {
      DialogUtils.newMessageAlertDialog(acty, "No network connection.  Please connect and try again.", true).show();
    }
  }
  
  /**
   * postFn may be null, in which case the fetched form is only stored in the form field.
   */
  protected void asyncRetrieveForm(final Command postFn) {
    if (NetworkUtil.isDataConnectionAvailable(acty)) {
      acty.showDialog(AppDialogId.DIALOG_LOADING_ID);
      AsyncTaskCompleteListener<F0FormDTO> callback = new AsyncTaskCompleteListener<F0FormDTO>() {
        @Override
        public void onTaskComplete(final F0FormDTO form) {
          acty.removeDialog(AppDialogId.DIALOG_LOADING_ID);
          OnClkFileListItemLstnr.this.form = form;
          if (postFn != null) {
            postFn.execute();
          }
        }
      };
      new AbsAppAsyncTask<Long, Void, F0FormDTO>(acty, callback) {
        @Override
        protected F0FormDTO doInBackground(Long ... viewId) {
          // The app id comes from an integer resource and is widened to a Long for the request.
          Long appId = (long) context.getResources().getInteger(R.integer.app_id);
          // The result may be null. editFile's command handles that case by showing a message
          // instead of calling editForm.
          F0FormDTO form = new F0FormDataRS(acty).getFormByCdaCF(true, file.getId(), appId, cdaAccntId);
          return form;
        }
      }.execute();
    }
    else {
      DialogUtils.newMessageAlertDialog(acty, "No network connection.  Please connect and try again.", true).show();
    }
  }
  
  @Override
  public void onClick(final int itemIndex, final FileMetadataDTO file) {
    this.file = file;
    // Only the FOLD type skips the action dialog. Every other type gets one, even if it only
    // offers View.
    if (file.getType().equals(FileMetadataType.FOLD.name())) {
      onFolderClick();
    }
    else {
      buildActionDialog().show();
    }
  }

}
