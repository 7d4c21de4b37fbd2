/*
 * Runs startup checks one after another and hands control to a subclass through onSuccess. init
 * records the start time, reads the app id and version, draws the splash view and starts the
 * version check. The check's callbacks branch three ways. Up to date leads to the accessibility
 * check. Out of date offers a dialog where Update leaves for the market and Skip continues to the
 * accessibility check. Network unavailable goes straight to onAccessible. onAccessible starts a
 * local database update, loads feature setup, fetches the analytics config and then calls
 * onSuccess once the splash has shown for at least two seconds. Errors along this chain show an
 * alert whose button finishes the activity.
 */
package com.beldaro.smalc.app.startup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.beldaro.alc.app.AppUtil;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.app.IntentHelper;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.logical.Cmd;
import com.beldaro.alc.model.AsyncTaskResult;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smalc.app.SmobApp;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.bl.helper.UpdateLocalDatabaseTask;
import com.beldaro.smalc.net.SmsAppRS;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.app.AbsAppHelper;
import com.beldaro.smob.model.shared.GglAnlytcsCfgDTO;
import com.beldaro.smob.model.shared.appBldr.AndrdAppVersionCheck0ResultDTO;
import com.beldaro.smob.model.shared.appBldr.AppAccessibleCheck0ResultDTO;

import java.util.Date;

import org.apache.http.client.HttpResponseException;

/**
 * Subclasses must implement onSuccess and may override the protected steps, for example the
 * offline callback, to change the flow.
 */
public abstract class AbsStartupActivity extends Activity {

    private static final String LOG_TAG = AbsStartupActivity.class.getSimpleName();

    private Long appId;
    private String appVersion;
    /**
     * Milliseconds since the epoch, taken in init and used to work out how much longer the splash
     * must stay.
     */
    private long startTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    protected void init() {
        // Taken before any network work, so the minimum splash time covers the whole startup
        // chain.
        startTime = (new Date()).getTime();
        
        appId = (new AppHelper(this)).getAppId();
        appVersion = AppUtil.getVersionName(this);

        // The view is inflated before the checks start, so the splash is visible while they run.
        initView();
        chkVer();
    }
    
    protected void chkVer() {

        // By default the offline case skips the accessibility check and goes straight to
        // onAccessible.
        Cmd<Void,Void> ntwrkUnavblCb = newChkVerNtwrkUnavblCb();

        Cmd<Void,Void> appUpToDateCb = new Cmd<Void, Void>() {
            public Void exec(Void... params) {
                asyncCheckAccessible();
                return null;
            }
        };

        // params[0] is the version-check result, which carries the package name and web URL that
        // handleVersionUpgrade uses.
        final Cmd<AndrdAppVersionCheck0ResultDTO,Void> appOutOfDateCb = new Cmd<AndrdAppVersionCheck0ResultDTO, Void>() {
            public Void exec(AndrdAppVersionCheck0ResultDTO... params) {
                notifyVersionUpgrade(params[0]);
                return null;
            }
        };

        new AppVerChkCmd(this, appId, appVersion, appUpToDateCb, appOutOfDateCb, ntwrkUnavblCb).execute();
    }

    protected Cmd<Void,Void> newChkVerNtwrkUnavblCb() {
        return new Cmd<Void, Void>() {
            public Void exec(Void... params) {
                onAccessible();
                return null;
            }
        };
    }

    protected void initView() {
        // Parsed with parseBoolean, so any value other than "true" in any letter case counts as
        // false.
        boolean useCustomSplash = Boolean.parseBoolean(getString(R.string.app_use_splash));
        boolean eliminatePoweredBy = getResources().getBoolean(R.bool.eliminate_powered_by);
        (new StartupViewManager0(this, useCustomSplash, eliminatePoweredBy)).inflate();
    }

    protected void notifyVersionUpgrade(final AndrdAppVersionCheck0ResultDTO obj) {
        String mssg = "A new version of the app is in the market and should be available for update.";

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(mssg);

        // Update leaves the app; Skip continues exactly as the up-to-date path does.
        builder.setNeutralButton("Update", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                handleVersionUpgrade(obj);
            }
        });

        builder.setNegativeButton("Skip", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                asyncCheckAccessible();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    protected void handleVersionUpgrade(final AndrdAppVersionCheck0ResultDTO obj) {
        try {
            // Tries the market app first and falls back to the web URL if no activity can handle
            // it. finish runs in every case, so startup never goes past this point.
            IntentHelper.launchAndrdMrkt(this, obj.getAndrdPackageName());
        } catch (ActivityNotFoundException e) {
            (new IntentHelper()).startActivityViewWeb(this, obj.getAndrdMrktWebUrl());
        } finally {
            finish();
        }
    }

    protected void asyncCheckAccessible() {
        new AsyncTask<Void, Void, AsyncTaskResult<AppAccessibleCheck0ResultDTO>>() {
            protected AsyncTaskResult<AppAccessibleCheck0ResultDTO> doInBackground(Void... params) {
                AsyncTaskResult<AppAccessibleCheck0ResultDTO> result;

                try {
                    // The result or the HTTP error goes to onPostExecute on the main thread.
                    AppAccessibleCheck0ResultDTO obj = (new SmsAppRS(AbsStartupActivity.this)).check0AppAccessible(appId);
                    result = new AsyncTaskResult<AppAccessibleCheck0ResultDTO>(obj);
                } catch (HttpResponseException e) {
                    result = new AsyncTaskResult<AppAccessibleCheck0ResultDTO>(e);
                }

                return result;
            }

            protected void onPostExecute(AsyncTaskResult<AppAccessibleCheck0ResultDTO> result) {

                // A failed check ends startup: the alert's button finishes the activity.
                if (result.getError() != null) {
                    Exception e = result.getError();
                    Log.e(LOG_TAG, e.getMessage(), e);
                    DialogUtils.newMessageAlertDialog(AbsStartupActivity.this, "An internal error occurred", true,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).show();

                } else {

                    final AppAccessibleCheck0ResultDTO obj = result.getResult();

                    if (obj.isAccessible()) {
                        onAccessible();
                    } else {
                        onNotAccessible(obj);
                    }
                }
            }
        }.execute();
    }

    protected void onNotAccessible(final AppAccessibleCheck0ResultDTO obj) {
        // Finishes so that going back does not return to the startup screen.
        AppNotAccessibleNotifyActivity.startActivityFrom(this, obj);
        finish();
    }

    protected void onAccessible() {

        new AsyncTask<Void,Void,AsyncTaskResult<Boolean>>() {

            protected AsyncTaskResult<Boolean> doInBackground(Void... params) {

                // Started as a separate task, and setup does not wait for it to complete.
                new UpdateLocalDatabaseTask(AbsStartupActivity.this).execute();

                AsyncTaskResult<Boolean> result;
                try {
                    (new StartupAppFtrSetupHelper(AbsStartupActivity.this, appId)).load(AbsAppHelper.getSessionData());
                    result = new AsyncTaskResult<Boolean>(true);
                } catch (StartupAppFtrSetupHelper.StartupAppFtrSetupException e) {
                    result = new AsyncTaskResult<Boolean>(e);
                }

                return result;
            }

            protected void onPostExecute(AsyncTaskResult<Boolean> result) {

                if (result.getError() != null) {

                    final Exception e = result.getError();

                    // A setup exception gets the network message, and any other error is logged
                    // and gets the generic message; both alerts finish the activity.
                    if (e instanceof StartupAppFtrSetupHelper.StartupAppFtrSetupException) {
                        DialogUtils.newMessageAlertDialog(AbsStartupActivity.this,
                                "The application requires network connection to complete initial setup.\n\n" +
                                "No network connection.  Please connect and try again.", true,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).show();
                    } else {
                        Log.e(LOG_TAG, e.getMessage(), e);
                        DialogUtils.newMessageAlertDialog(AbsStartupActivity.this, "An internal error occurred", true,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                }).show();
                    }

                } else {

                    // Only after setup succeeds is the analytics config fetched, and the callback
                    // schedules onSuccess.
                    updGglAnlytcsCfg(new Cmd<Void,Void>() {
                        public Void exec(Void... params) {

                            // keep the startup screen up for at least 2 seconds in total
                            int delay = (int) Math.max(0, 2000L - ((new Date()).getTime() - startTime));

                            // Example: startup that took 1500 ms waits 500 ms more, while startup
                            // that took 3000 ms is clamped to 0 and posts immediately.
                            Log.d(LOG_TAG, "Delay: " + delay);

                            // Created in onPostExecute on the main thread, so onSuccess runs on
                            // the main thread.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    onSuccess();
                                }
                            }, delay);
                            return null;
                        }
                    });
                }
            }

        }.execute();
    }

    /**
     * Called once on the main thread, after every check has passed and the minimum splash time has
     * elapsed.
     */
    protected abstract void onSuccess();

    @Override
	protected Dialog onCreateDialog(int id) {
	    // Dialog creation by id is delegated to the shared handler.
	    return (new BasicDialogHandler()).createDialog(id, this);
	}
    
    private void updGglAnlytcsCfg(final Cmd<Void,Void> cmd) {
        
        // Without a connection only an alert is shown and cmd never runs, so onSuccess is not
        // reached.
        if (!NetworkUtil.isConnAvbl(this)) {
            DialogUtils.newAlrtDlg(this, "No network connection.  Please connect and try again.").show();
        } else {
            new AsyncTask<Void,Void,BasicRespDTO<GglAnlytcsCfgDTO>>() {

                protected BasicRespDTO<GglAnlytcsCfgDTO> doInBackground(Void... params) {
                    BasicRespDTO<GglAnlytcsCfgDTO> resp;
                    try {
                        resp = (new SmsAppRS(AbsStartupActivity.this)).getGglAnlytcsCfg(appId); 
                    } catch (Exception e) {
                        Log.e(LogUtil.makeLogTag(AbsStartupActivity.class), e.getMessage(), e);
                        // A failure is turned into a response with code 2 and an error message, so
                        // onPostExecute handles both outcomes the same way.
                        resp = new BasicRespDTO<GglAnlytcsCfgDTO>(2);
                        resp.getErrs().add("An internal error occurred. [7843521]");
                    }
                    
                    return resp;
                }
                
                protected void onPostExecute(BasicRespDTO<GglAnlytcsCfgDTO> result) {
                    
                    // Only code 1 updates the analytics settings. Any other code still runs cmd,
                    // so an analytics failure does not hold up startup.
                    if (result.getRsltCode() == 1) {
                        ((SmobApp) AbsStartupActivity.this.getApplication()).updAnlytcs(result.getData());
                    }
                    
                    cmd.exec();
                }

            }.execute();
        }
    }
 
}
