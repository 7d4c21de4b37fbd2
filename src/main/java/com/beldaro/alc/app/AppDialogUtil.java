/*
 * Static factories that build the app's loading, progress and error dialogs for a given context.
 * createDialog maps an AppDialogId value to one of these factories, and showDialogOnUiThread posts
 * activity.showDialog so it can be called off the UI thread. The activity then builds the dialog,
 * typically through createDialog.
 */
package com.beldaro.alc.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AppDialogUtil implements AppDialogId {

    /**
     * Shows the activity's dialog for the id from any thread, by posting the call to its UI thread.
     */
    public static void showDialogOnUiThread(final Activity activity, final int dialogId) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.showDialog(dialogId);
            }
        });
    }

    /**
     * Returns null for any id without a case. For example, DIALOG_LOGIN_ID (100) is declared in
     * AppDialogId but matches no case here, so it yields null.
     */
    public static Dialog createDialog(int dialogId, Context context) {
        Dialog result = null;
        switch(dialogId) {
          case DIALOG_LOADING_ID:
              result = newLoadingDialog(context);
              break;
          case DIALOG_DB_UPDATE_ID:
              result = newDbUpdateDialog(context);
              break;
          case DIALOG_LOGIN_FAIL_ID:
              result = newLoginFailedDialog(context);
              break;
          case DIALOG_NETWORK_CALL_ID:
              result = newNetworkCallDialog(context);
              break;
          case DIALOG_NETWORK_ERROR_ID:
              // This last case needs no break, but a case added after it would need one before it.
              result = newNetworkErrorDialog(context);
        }
        return result;
    }

    public static AlertDialog newLoadingDialog(Context context) {
        // ProgressDialog extends AlertDialog, which lets this method declare AlertDialog as its
        // return type.
        ProgressDialog result = new ProgressDialog(context);
        result.setMessage("Loading...");
        result.setIndeterminate(true);
        // Cancelable, so the back key can dismiss the spinner without the work finishing.
        result.setCancelable(true);
        return result;
    }

    public static AlertDialog newDbUpdateDialog(Context context) {
        ProgressDialog result = new ProgressDialog(context);
        result.setMessage("Please wait while updating app database...");
        result.setIndeterminate(true);
        result.setCancelable(true);
        return result;
    }
    
    public static AlertDialog newLoginFailedDialog(Context context) {
        // The builder only creates the dialog; the message and button are then set on the dialog
        // itself.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setMessage("Incorrect username or password.");
        dialog.setButton("OK", new DialogInterface.OnClickListener() {
            // The single OK button only dismisses the dialog, and no other action follows.
            public void onClick(DialogInterface dlg, int arg1) {
                dlg.dismiss();
            }
        });
        return dialog;
    }
    
    public static AlertDialog newNetworkErrorDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setMessage("Network error, please try again later.");
        dialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dlg, int arg1) {
                dlg.dismiss();
            }
        });
        return dialog;
    }

    public static ProgressDialog newNetworkCallDialog(Context context) {
        ProgressDialog result = new ProgressDialog(context);
        result.setMessage("Please wait while making service call...");
        result.setIndeterminate(true);
        result.setCancelable(true);
        return result;
    }

}
