/*
 * Static factories that build dialogs and return them without showing them, so callers must call
 * show(). They cover message alerts with an optional OK button, single-choice lists, loading and
 * progress dialogs, and yes/no prompts. The constants hold shared message texts for callers.
 */
package com.beldaro.alc.widget;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils {
  /**
   * The text shown when there is no network connection.
   */
  public static final String MSG_NO_NETWORK = "No network connection.  Please connect and try again.";
  /**
   * Messages for an internal error, a server error and an unsupported action.
   */
  public static final String MSG_INT_ERR = "An internal error occurred.";
  public static final String MSG_INT_SRV_ERR = "A server error occurred.";
  public static final String MSG_ACTION_NOT_SUPPORT_ERR = "Action is not supported on this device.";

  public static AlertDialog newMessageAlertDialog(Context context, String message, boolean showOkButton) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(message);

    // When this is false, the dialog is built with no buttons at all.
    if (showOkButton) {
      builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      });
    }

    final AlertDialog alert = builder.create();
    return alert;
  }

  /**
   * The caller's listener takes the place of the dismiss-only handler; when showOkButton is false,
   * the listener is not used.
   */
  public static AlertDialog newMessageAlertDialog(Context context, String message, boolean showOkButton,
      DialogInterface.OnClickListener onClickListener) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(message);

    if (showOkButton) {
      builder.setNeutralButton("OK", onClickListener);
    }

    final AlertDialog alert = builder.create();
    return alert;
  }

  public static AlertDialog newSingleChoiceItemsDialog(Context context, String dialogTitle, String[] items,
      int selectedItemIndex, DialogInterface.OnClickListener onClickListener) {
    AlertDialog.Builder szBuilder = new AlertDialog.Builder(context);
    szBuilder.setTitle(dialogTitle);
    // The listener's which argument is the index of the tapped item. An index of -1 checks no item
    // at first.
    szBuilder.setSingleChoiceItems(items, selectedItemIndex, onClickListener);

    return szBuilder.create();
  }

  public static ProgressDialog newLoadingDialog(Context ctx) {
    // An empty title, an indeterminate spinner and a dialog that can be cancelled.
    return newProgressDialog(ctx, "", "Loading...", true, true);
  }

  public static ProgressDialog newProgressDialog(Context ctx, String title, String message, boolean indeterminate,
      boolean cancelable) {
    ProgressDialog progressDialog = new ProgressDialog(ctx);
    progressDialog.setTitle(title);
    progressDialog.setMessage(message);
    progressDialog.setIndeterminate(indeterminate);
    progressDialog.setCancelable(cancelable);
    return progressDialog;
  }

  public static AlertDialog newYnDlg(Context ctx, String title, String msg,
      DialogInterface.OnClickListener yesCb, DialogInterface.OnClickListener noCb) {
    AlertDialog.Builder dlg = new AlertDialog.Builder(ctx);
    dlg.setTitle(title);
    dlg.setMessage(msg);
    // The yes and no callbacks are attached to the positive and negative buttons.
    dlg.setPositiveButton("Yes", yesCb);
    dlg.setNegativeButton("No", noCb);

    return dlg.create();
  }

  /**
   * Builds the same dialog as newMessageAlertDialog(ctx, msg, true).
   */
  public static AlertDialog newAlrtDlg(Context ctx, String msg) {
    AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
    builder.setMessage(msg);
    builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    AlertDialog alert = builder.create();
    return alert;
  }
}
