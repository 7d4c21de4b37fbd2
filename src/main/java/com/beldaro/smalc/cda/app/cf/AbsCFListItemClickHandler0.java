package com.beldaro.smalc.cda.app.cf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.AppDialogUtil;
import com.beldaro.alc.app.IntentHelper;
import com.beldaro.alc.logical.Command;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.app.LoginReqActivity;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.CdaRsProxy;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.cda.android.net.SecureFileSystemRS;
import com.beldaro.smalc.net.fb.f0.F0FormDataRS;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.HttpResponseException;

/**
 * Handles a tap on a file in a list. It first fetches the form linked to that file, then offers
 * View and Email, and adds Edit only when a form was found.
 */
public abstract class AbsCFListItemClickHandler0
{
    protected LoginReqActivity activity;
    /**
     * file and form hold the state of the most recent tap. form is overwritten by each retrieval.
     */
    protected FileMetadataDTO file;
    protected F0FormDTO form;
    
    protected String cdaAccntId;
    protected Long cdaPolicyId;
    protected Class<? extends CdaRsProxy> cdaRsProxy;
    
    public AbsCFListItemClickHandler0(LoginReqActivity parentActivity,
                                      String cdaAccntId,
                                      Long cdaPolicyId,
                                      Class<? extends CdaRsProxy> rsProxy)
    {
        this.activity = parentActivity;
        this.cdaAccntId = cdaAccntId;
        this.cdaPolicyId = cdaPolicyId;
        this.cdaRsProxy = rsProxy;
    }
    
    public void onClick(int index, FileMetadataDTO model)
    {
        // file is set before the background task starts, because both the task and the action menu
        // read it.
        this.file = model;
        
        if (NetworkUtil.isDataConnectionAvailable(activity))
        {            
            // Dialog id 10 is the busy dialog. It must be provided by the activity's
            // onCreateDialog, and it is removed in the completion command.
            activity.showDialog(AppDialogId.DIALOG_LOADING_ID);
            
            asyncRetrieveForm(new Command()
            {
                @Override
                public void execute()
                {
                    activity.removeDialog(AppDialogId.DIALOG_LOADING_ID);
                    
                    // A null result means no form is linked to this file, so the menu without Edit
                    // is shown.
                    if (form == null)
                    {
                        displayHasNoFormActionItemsDialog();
                    }
                    else
                    {
                        displayHasFormActionItemsDialog();
                    }
                }
            });
        }
        else
        {
            DialogUtils.newMessageAlertDialog(activity,
                                              "No network connection.  Please connect and try again",
                                              true).show();
        }
    }
    
    private void asyncRetrieveForm(Command postFn)
    {
        AsyncTaskCompleteListener<F0FormDTO> callback0 = newAsyncRetrieveFormCallback(postFn);
        new AbsAppAsyncTask<Long, Void, F0FormDTO>(activity, callback0)
        {
            protected F0FormDTO doInBackground(Long... param)
            {
                // The app id comes from the integer resource app_id, boxed as a Long for the
                // request.
                Long appId = Long.valueOf(context.getResources().getInteger(R.integer.app_id));
                F0FormDataRS client = new F0FormDataRS(activity);
                F0FormDTO form = client.getFormByCdaCF(true, file.getId(), appId, cdaAccntId);
                return form;
            }
        }.execute();
    }
    
    private AsyncTaskCompleteListener<F0FormDTO> newAsyncRetrieveFormCallback(Command postFn)
    {
        final Command postFn0 = postFn;
        
        AsyncTaskCompleteListener<F0FormDTO> callback0 = new AsyncTaskCompleteListener<F0FormDTO>()
        {
            @Override
            public void onTaskComplete(F0FormDTO result)
            {
                // The result is stored before postFn runs, so the menu choice sees the new form,
                // or null.
                form = result;
                
                if (postFn0 != null)
                {
                    postFn0.execute();
                }
            }
        };
        return callback0;
    }
    
    /*--------------------------------------------------------------------------------------------*/
    
    private void displayHasNoFormActionItemsDialog()
    {
        // The positions here must match the index checks below: 0 is View and 1 is Email.
        CharSequence[] actns = new CharSequence[]
        {
            "View",
            "Email",
        };
        

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle("Pick an Action");
        dialog = dialog.setItems(actns, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int optionIndex)
            {
                dialog.dismiss();
                
                if (optionIndex == 0)
                {
                    viewCdaCF();
                }
                else if (optionIndex == 1)
                {
                    // The file's id is passed as formId.
                    emailCdaCF(file.getId());
                }
            }
        });
        dialog.create().show();
    }
    
    private void displayHasFormActionItemsDialog()
    {
        // The positions must match the checks below: 0 is View, 1 is Edit and 2 is Email.
        // Inserting an item shifts every later index.
        CharSequence[] actns = new CharSequence[]
        {
            "View",
            "Edit",
            "Email",
        };
        
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle("Pick an Action");
        dialog = dialog.setItems(actns, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int optionIndex)
            {
                dialog.dismiss();
                
                if (optionIndex == 0)
                {
                    viewCdaCF();
                }
                else if (optionIndex == 1)
                {
                    editCdaCF();
                }
                else if (optionIndex == 2)
                {
                    emailCdaCF(file.getId());
                }
            }
        });
        dialog.create().show();
    }
    
    /*--------------------------------------------------------------------------------------------*/
    
    private void viewCdaCF()
    {
        asyncViewCdaCF();
    }
    
    protected abstract void editCdaCF();
    
    protected abstract void emailCdaCF(Long formId);
    
    /*--------------------------------------------------------------------------------------------*/
    
    private void asyncViewCdaCF()
    {
        if (NetworkUtil.isDataConnectionAvailable(activity))
        {
            activity.showDialog(AppDialogId.DIALOG_LOADING_ID);
            
            AsyncTaskCompleteListener<String> callback0 = newAsyncViewCdaCfCallback();
            new AbsAppAsyncTask<Long, Void, String>(activity, callback0)
            {
                @Override
                protected String doInBackground(Long... ids)
                {
                    // This stays null after any caught failure, so the callback opens nothing.
                    String rstn = null;
                    try
                    {
                        SecureFileSystemRS client = new SecureFileSystemRS(activity,
                                CdaAppData.instance.getCredentials(activity), cdaRsProxy);
                        rstn = client.getFlatFormUrl(file.getId(), activity);

                    }
                    catch (HttpResponseException cause)
                    {
                        // An HTTP error shows dialog 205. Login, activation and account-lock
                        // failures send the user back to login instead.
                        AppDialogUtil.showDialogOnUiThread(activity, AppDialogId.DIALOG_NETWORK_ERROR_ID);
                    }
                    catch (FailedLoginException cause)
                    {
                        activity.startLoginActivityForResult();
                    }
                    catch (FailedActivationException cause)
                    {
                        activity.startLoginActivityForResult();
                    }
                    catch (AccountLockedException cause)
                    {
                        activity.startLoginActivityForResult();
                    }
                    return rstn;
                }
            }.execute();
        }
        else
        {
            DialogUtils.newMessageAlertDialog(activity,
                "No network connection.  Please connect and try again",
                true).show();
        }
    }
    
    private AsyncTaskCompleteListener<String> newAsyncViewCdaCfCallback()
    {
        AsyncTaskCompleteListener<String> callback0 = new AsyncTaskCompleteListener<String>()
        {
            @Override
            public void onTaskComplete(String url)
            {
                // The busy dialog is removed on both success and failure.
                activity.removeDialog(AppDialogId.DIALOG_LOADING_ID);
                
                // A null or empty URL means the lookup failed, so no browser is started.
                if (StringUtils.isNotEmpty(url))
                {
                    IntentHelper intentHelper = new IntentHelper();
                    intentHelper.startActivityViewWeb(activity, url);
                }
            }
        };
        return callback0;
    }
    
    /*--------------------------------------------------------------------------------------------*/
}
