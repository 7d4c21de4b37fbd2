/*
 * Shows one F0 form fetched by its public id, lets the user fill it in, and sends the answers as a
 * canvass transaction. onCreate reads the id and title from the intent and calls load. The load
 * task's background work fills the form and cnvssTrnsctn fields. Only a null task result leads to
 * afterLoad, which builds F0FormViewManager over those fields and wires the save button.
 * onClickSaveDone checks hasChanged and validate, copies view input into the response model, then
 * runs save on a second background task. A successful or change-free save ends the activity with
 * RESULT_OK, while back ends it with RESULT_CANCELED.
 */
package com.beldaro.smalc.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.task.AbsActivityAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.tellanor.sehc.da.model.shared.CanvassTransactionDTO;
import com.tellanor.sehc.da.model.shared.CanvassType;
import com.tellanor.sehc.da.model.shared.RDMRCanvassTransactionDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormRespDTO;
import com.tellanor.sehcalc.model.UserStatusException;
import com.tellanor.sehcalc.model.helper.ModelHelper;
import com.tellanor.sehcalc.net.CanvassDataRS;
import com.tellanor.sehcalc.net.F0FormRS;
import com.tellanor.sehcalc.net.SehcRsDefaultProxy;
import com.tellanor.sehcalc.widget.f0.F0CmpnntDatePickerViewManager;
import com.tellanor.sehcalc.widget.f0.F0FormViewManager;
import com.tellanor.sehcalc.widget.f0.IF0FormPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.HttpResponseException;

public class AppSehcF0FormLnkActivity extends Activity implements IF0FormPresenter {
  public final static String LOG_TAG = LogUtil.makeLogTag(AppSehcF0FormLnkActivity.class);

  /**
   * Public id of the form as a string, or null when the intent carried no id.
   */
  private String formPubId;
  private F0FormDTO form;
  /**
   * Transaction that carries the form response. It is built in the load task and sent by save.
   */
  private CanvassTransactionDTO cnvssTrnsctn;
  /**
   * Null until afterLoad runs, which is why onClickBackButton checks it before asking about
   * changes.
   */
  private F0FormViewManager formViewManager;

  public static void startActivityFrom(Context context, Long formId) {
    context.startActivity(getIntent(context, formId));
  }

  public static Intent getIntent(Context context, Long formId) {
    Intent intent = new Intent(context, AppSehcF0FormLnkActivity.class);
    // The id travels as a string under arg0. A null id stores a null extra, which onCreate then
    // passes on to load.
    intent.putExtra("arg0", formId == null ? null : String.valueOf(formId));
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View contentView = CustomBackgroundHelper.inflate(this, R.layout.smalc_view_sehc_f0_form_lnk);
    setContentView(contentView);

    formPubId = getIntent().getExtras().getString("arg0");
    String viewTitle = getIntent().getExtras().getString("arg1");
    TextView txtTitle = (TextView) findViewById(R.id.smalc_tv_title_id);
    txtTitle.setText(viewTitle);

    // Loading starts at once. Without a connection, load only shows a message and the form area
    // stays empty.
    load(formPubId);
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    // Every id passed to showDialog, including the loading dialog the tasks raise, is turned into
    // a dialog by BasicDialogHandler.
    return (new BasicDialogHandler()).createDialog(id, this);
  }

  /**
   * Runs on the UI thread once the load task has set form and cnvssTrnsctn. The save button is
   * only wired here, so saving cannot start before a form exists.
   */
  private void afterLoad() {
    // save
    Button btnSaveDone = (Button) findViewById(R.id.btn_save_done);
    btnSaveDone.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onClickSaveDone();
      }
    });
    // inflate view from model form
    applyModelForm();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean consumed;
    // Back is always consumed, so the unsaved-changes check runs instead of the default finish.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // An override of the standard back functionality
      onClickBackButton();
      consumed = true;
    } else {
      consumed = super.onKeyDown(keyCode, event);
    }
    return consumed;
  }

  private void onClickBackButton() {
    // Before a successful load there is no view manager and no input to lose, so the activity
    // closes without asking.
    if (formViewManager != null && hasChanged()) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage("Do you want to go back?  Unsaved changes will be lost.");
      builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          setResult(RESULT_CANCELED);
          finish();
        }
      });
      builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Choosing No only closes the prompt and keeps the activity open.
          dialog.cancel();
        }
      });
      AlertDialog alert = builder.create();
      alert.show();
    } else {
      setResult(RESULT_CANCELED);
      finish();
    }
  }

  private List<String> validate() {
    List<String> errs = new ArrayList<String>();

    // One generic message is added when validateAndSetError returns true, so errs holds zero or
    // one entry. Per-field errors are left to the view manager.
    if (formViewManager.validateAndSetError()) {
      errs.add("Please make sure all fields are filled out correctly.");
    }
    return errs;
  }

  private boolean hasChanged() {
    return formViewManager.hasChanged();
  }

  /*
   * 1. check if the user changed anything
   * 2. if nothing changed, then consider the survey result saved 
   * 3. validate the form
   * 4. update the model
   * 5. save the data
   */
  private void onClickSaveDone() {
    // With no edits nothing is sent, and the activity closes as if saved.
    if (hasChanged()) {
      List<String> errs = validate();
      if (errs.size() == 0) {
        // The occurrence time is reset to the moment of saving. The millis copy is taken from that
        // same Date, so the two fields agree.
        cnvssTrnsctn.setOccurrenceDate(new Date());
        cnvssTrnsctn.setOccurrenceDateCalTimeInMillis(cnvssTrnsctn.getOccurrenceDate().getTime());
        // update the form response model
        updateModelForm();
        // save data
        save(this);
      } else {
        // failed validation
        String msg = StringUtils.join(errs.iterator(), "\n\n");
        // Messages are separated by blank lines; with the single message validate produces, the
        // text is just that sentence.
        DialogUtils.newMessageAlertDialog(this, msg, true).show();
      }
    } else {
      // consider the survey result saved
      afterSave();
    }
  }

  private void applyModelForm() {
    LinearLayout formView = (LinearLayout) findViewById(R.id.view_list);
    // The view manager receives both the form definition and the transaction's response, so the
    // response must already be attached; the load task sets it up.
    formViewManager = new F0FormViewManager(this, formView, form, cnvssTrnsctn.getFormResp());
    formViewManager.inflate();
  }

  private void updateModelForm() {
    // Only changed input is copied back into the response model. onClickSaveDone has already
    // checked this, so here it repeats the guard.
    if (formViewManager.hasChanged()) {
      formViewManager.updateRespModel();
    }
  }

  @Override
  public void onClickPickDate(F0CmpnntDatePickerViewManager viewMngr) {
    int dayOfMonth = viewMngr.getNotNullDayOfMonth();
    int monthOfYear = viewMngr.getNotNullMonthOfYear();
    int year = viewMngr.getNotNullYear();
    // viewMngr acts as the date-set listener, so the chosen date goes straight back to that
    // component. monthOfYear follows DatePickerDialog's zero-based months.
    DatePickerDialog dialog = new DatePickerDialog(this, viewMngr, year, monthOfYear, dayOfMonth);
    dialog.show();
  }

  protected void load(String formPubId) {
    if (!NetworkUtil.isDataConnectionAvailable(this)) {
      DialogUtils.newMessageAlertDialog(this, "No network connection.  Please connect and try again.", true).show();
    } else {
      AsyncTaskCompleteListener<Object> callback = new AsyncTaskCompleteListener<Object>() {
        @Override
        public void onTaskComplete(Object rslt) {
          // Only a null result continues. An HTTP, login or user-status failure shows dialog 205, built by
          // BasicDialogHandler in onCreateDialog; any other result leaves the screen without a
          // form.
          if (rslt == null) {
            afterLoad();
          } else if (rslt instanceof HttpResponseException || rslt instanceof FailedLoginException
              || rslt instanceof UserStatusException) {
            showDialog(AppDialogId.DIALOG_NETWORK_ERROR_ID);
          }
        }
      };
      AbsActivityAsyncTask<String, Void, Object> task =
          new AbsActivityAsyncTask<String, Void, Object>(this, AppDialogId.DIALOG_LOADING_ID, callback) {
            @Override
            protected Object doInBackground(String... params) {
              String formPubId = params[0];
              Object rslt = null;
              try {
                // load form from sehc
                F0FormRS formRs = new F0FormRS(context, null, SehcRsDefaultProxy.class);
                // form and cnvssTrnsctn are assigned on the background thread and first read by
                // afterLoad on the UI thread through the callback.
                form = formRs.getForm(formPubId);

                // TODO code to load response from internal db
                // construct the transaction
                cnvssTrnsctn = null;
                // The field was just set to null, so the condition is always true and every load
                // builds a fresh DSTB_VIA_APP transaction stamped with the current time.
                if (cnvssTrnsctn == null || !ModelHelper.isPersistentId(cnvssTrnsctn.getId())) {
                  cnvssTrnsctn = new CanvassTransactionDTO();
                  cnvssTrnsctn.setType(CanvassType.DSTB_VIA_APP);
                  cnvssTrnsctn.setOccurrenceDate(new Date());
                  cnvssTrnsctn.setOccurrenceDateCalTimeInMillis(cnvssTrnsctn.getOccurrenceDate()
                      .getTime());
                }
                // Target profile and user are cleared before the form response is attached.
                cnvssTrnsctn.setTargetProfile(null);
                cnvssTrnsctn.setUser(null);
                F0FormRespDTO formResp = cnvssTrnsctn.getFormResp();
                // A missing response is created and its creation Date mirrored into the millis
                // field, the same Date/millis pairing used for the occurrence date.
                if (formResp == null) {
                  formResp = new F0FormRespDTO();
                  formResp.setDateCreatedCalTimeInMillis(formResp.getDateCreated().getTime());
                  cnvssTrnsctn.setFormResp(formResp);
                }
                formResp.setForm(form);
              } catch (HttpResponseException exc) {
                rslt = exc;
              } catch (FailedLoginException exc) {
                // Login and user-status failures are returned as results, like HTTP failures.
                rslt = exc;
              } catch (UserStatusException exc) {
                rslt = exc;
              }
              // Null means success. Each of the three caught failures is returned instead of
              // thrown, so the callback can choose a dialog.
              return rslt;
            }
          };
      task.setShowDialog(true);
      task.execute(formPubId);
    }
  }

  /**
   * Follows the same pattern as load: it checks the connection, runs the request on an
   * AbsActivityAsyncTask behind the loading dialog, and reports through a callback on the UI
   * thread.
   */
  private void save(Context context) {
    if (!NetworkUtil.isDataConnectionAvailable(this)) {
      DialogUtils.newMessageAlertDialog(this, "No network connection.  Please connect and try again.", true).show();
    } else {
      AsyncTaskCompleteListener<Object> callback = new AsyncTaskCompleteListener<Object>() {
        @Override
        public void onTaskComplete(Object rslt) {
          // On success the activity finishes only after the user dismisses the confirmation,
          // through afterSave.
          if (rslt == null) {
            DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                afterSave();
              }
            };
            DialogUtils.newMessageAlertDialog(AppSehcF0FormLnkActivity.this,
                "Survey submitted successfully.", true, clickListener).show();
          } else {
            if (rslt instanceof FailedLoginException) {
              Exception exc = (Exception) rslt;
              // A login failure during save is rethrown from the callback wrapped in a
              // RuntimeException instead of being shown in a dialog.
              throw new RuntimeException(exc);
            } else if (rslt instanceof HttpResponseException) {
              HttpResponseException httpExc = (HttpResponseException) rslt;
              Log.e(LOG_TAG, httpExc.getMessage(), httpExc);
              showDialog(AppDialogId.DIALOG_NETWORK_ERROR_ID);
            } else if (rslt instanceof UserStatusException) {
              UserStatusException userExc = (UserStatusException) rslt;
              Log.e(LOG_TAG, userExc.getMessage(), userExc);
              showDialog(AppDialogId.DIALOG_NETWORK_ERROR_ID);
            } else {
              // Any other result, including the generic failure built for a non-SUCCESS item, is
              // logged and reported as an internal error.
              Exception exc = (Exception) rslt;
              Log.e(LOG_TAG, exc.getMessage(), exc);
              DialogUtils.newMessageAlertDialog(AppSehcF0FormLnkActivity.this,
                  "Failed to save.  Internal error occurred.", true).show();
            }
          }
        }
      };
      AbsActivityAsyncTask<CanvassTransactionDTO, Void, Object> task =
          new AbsActivityAsyncTask<CanvassTransactionDTO, Void, Object>(this, AppDialogId.DIALOG_LOADING_ID, callback) {
            @Override
            protected Object doInBackground(CanvassTransactionDTO... params) {
              Object rslt = null;
              List<CanvassTransactionDTO> cnvssTrnsctns = new ArrayList<CanvassTransactionDTO>();
              // The single current transaction is sent as a one-element batch.
              cnvssTrnsctns.add(params[0]);
              try {
                CanvassDataRS rs =
                    new CanvassDataRS(context, null, SehcRsDefaultProxy.class);
                List<RDMRCanvassTransactionDTO> rslts =
                    rs.saveOrUpdateSurveyRslts(context, cnvssTrnsctns, false);
                for (RDMRCanvassTransactionDTO dto : rslts) {
                  // The first item whose result is not SUCCESS logs its error text and stops the
                  // loop with a generic failure. With one transaction there is at most one check.
                  if (!dto.getResult().equals(RDMRCanvassTransactionDTO.Result.SUCCESS)) {
                    Log.e(LOG_TAG, dto.getErr());
                    rslt = new Exception("Failed to save");
                    break;
                  }
                }
              } catch (HttpResponseException exc) {
                rslt = exc;
              } catch (FailedLoginException exc) {
                rslt = exc;
              } catch (Exception exc) {
                rslt = exc;
              }
              return rslt;
            }
          };
      task.setShowDialog(true);
      // cnvssTrnsctn arrives as params[0], after onClickSaveDone has updated its date and
      // response.
      task.execute(cnvssTrnsctn);
    }
  }

  private void afterSave() {
    setResult(Activity.RESULT_OK);
    finish();
  }
}
