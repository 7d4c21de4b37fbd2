/*
 * Offers three navigation buttons (blank forms, completed forms, mobile submissions) plus a sync
 * action, and shows how many local changes are still pending. A sync runs as a chain. Blank forms
 * are synced in a background task. On success, completed forms are synced one record at a time
 * from a queue of ids. When that queue is empty, mobile submissions are synced the same way, and
 * the sync then ends. Any failure ends the sync and shows a dialog, and the rest of the chain is
 * skipped. The steps share the inherited progress dialog, sync text and content layout. Each step
 * opens and closes its own database connection.
 */
package com.beldaro.smalc.cda.app.lcl;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.logical.Cmd;
import com.beldaro.alc.model.AsyncTaskResult;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.smalc.app.lcl.AbsLclDataNavActy;
import com.beldaro.smalc.bl.helper.lcl.Cache0F0FormHlpr;
import com.beldaro.smalc.cda.bl.helper.lcl.CdaCfVerCnflctRslvCmd;
import com.beldaro.smalc.cda.bl.helper.lcl.CdaLclDataHlpr;
import com.beldaro.smalc.cda.bl.helper.lcl.CdaMblF0FormRespVerCnflctRslvCmd;
import com.beldaro.smalc.cda.bl.helper.lcl.SyncCdaCfCmd;
import com.beldaro.smalc.cda.bl.helper.lcl.SyncCdaMblF0FormRespCmd;
import com.beldaro.smalc.db.model.cache0.Cache0CdaCf;
import com.beldaro.smalc.db.model.cache0.Cache0CdaMblF0FormResp;
import com.beldaro.smalc.db.model.cache0.Cache0F0Form;
import com.beldaro.smalc.db.sqlite.cache0.Cache0CdaCfDbOps;
import com.beldaro.smalc.db.sqlite.cache0.Cache0CdaMblF0FormRespDbOps;
import com.beldaro.smalc.db.sqlite.cache0.Cache0F0FormDbOps;
import com.beldaro.smalc.db.sqlite.helper.Cache0SqliteOpenHelper;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.HttpResponseException;

public abstract class AbsCdaLclDataNavActy extends AbsLclDataNavActy {
	private static final String LOG_TAG = LogUtil.makeLogTag(AbsCdaLclDataNavActy.class);
	
	/**
	 * Intent extra key. When true, the activity starts one sync by itself on its first resume.
	 */
	public static final String PARAM_AUTO_SYNC_ONCE = "autoSyncOnce";
	
	/**
	 * Read once in onCreate and cleared after use, so it triggers at most one automatic sync per
	 * activity instance.
	 */
	private boolean autoSyncOnce = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Without extras the flag keeps its default of false, so a plain launch never auto-syncs.
		if(getIntent() != null && getIntent().getExtras() != null) {
			autoSyncOnce = getIntent().getExtras().getBoolean(PARAM_AUTO_SYNC_ONCE, false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the pending-change text is re-read from the database each time
		// the activity comes to the front.
		rfrshSyncState();
		
		if(autoSyncOnce) {
			// Cleared before the sync starts, so later resumes of the same instance do not start
			// another sync.
			autoSyncOnce = false;
			onClickSync();
		}
	}

	@Override
	protected void onCreateMainCntnt() {
		super.onCreateMainCntnt();
		
		// The order of these three calls is the order in which the buttons are added to the main
		// content.
		onCreateItmBfs();
		onCreateItmCfs();
		onCreateItmMblF0FormResps();
	}
	
	protected void rfrshSyncState() {
		if(Log.isLoggable(LOG_TAG, Log.DEBUG)) Log.d(LOG_TAG, "Refreshing sync state");
		
		// A short-lived readable connection is used only for the count and is closed before the
		// text is built.
		SQLiteDatabase db = new Cache0SqliteOpenHelper(this).getReadableDatabase();
		int pngChgCnt = CdaLclDataHlpr.getPngChgCnt(this, db);
		SQLiteDatabaseUtil.closeConnection(db);
		
		String syncTxtStr = "Last sync: "+getLastSyncTimeStr()+"\n";
		
		// With a count of 0 only the last-sync line is shown. 1 gives "1 pending change to sync. "
		// and 3 gives "3 pending changes to sync. ".
		if(pngChgCnt > 0) {
			syncTxtStr += pngChgCnt+" pending change"+(pngChgCnt > 1 ? "s" : "")+" to sync. ";
		}
		
		syncTxt.setText(syncTxtStr);
	}
	
	@Override
	protected void onClickSync() {
		// Connectivity is checked before startSync, so without a connection no sync is begun and
		// only the message dialog appears.
		if(NetworkUtil.isDataConnectionAvailable(this)) {
			startSync();
			// Starts the chain. Every later step is reached only from the completion of the step
			// before it.
			syncF0Forms();
		} else {
			DialogUtils.newMessageAlertDialog(this, "No network connection.  Please connect and try again.", true).show();
		}
	}
	
	@Override
	protected void onCreateItmSync() {
		super.onCreateItmSync();
	}

	/**
	 * Navigates to list of locally available blank-form activity.
	 */
	abstract protected void startLclBfListActy();
	
	protected void onCreateItmBfs() {
		Button btn = new Button(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		btn.setLayoutParams(params);
		btn.setText("Blank Forms");
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startLclBfListActy();
			}
		});
		
		mainCntnt.addView(btn);
	}
	
	/**
	 * Navigates to list of locally available completed-form activity.
	 */
	abstract protected void startLclCfListActy();
	
	protected void onCreateItmCfs() {
		Button btn = new Button(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		btn.setLayoutParams(params);
		btn.setText("Completed Forms");
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startLclCfListActy();
			}
		});
		
		mainCntnt.addView(btn);
	}
	
	/**
	 * Navigates to list of locally available mobile form response activity.
	 */
	abstract protected void startLclMblF0FormRespListActy();
	
	protected void onCreateItmMblF0FormResps() {
		Button btn = new Button(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		btn.setLayoutParams(params);
		btn.setText("Mobile Submissions");
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startLclMblF0FormRespListActy();
			}
		});
		
		mainCntnt.addView(btn);
	}
	
	/**
	 * Lists the account's cached blank forms, passing -1 for offset and limit, and syncs each one
	 * in order on a background thread over one writable connection. The first exception stops the
	 * loop and becomes a false result that carries the error. The connection is closed in finally
	 * in every case.
	 */
	protected void syncF0Forms() {
		dialog.setMessage("Syncing blank forms...");
		
		AsyncTask<Void, Void, AsyncTaskResult<Boolean>> task = new AsyncTask<Void, Void, AsyncTaskResult<Boolean>>() {
			@Override
			protected AsyncTaskResult<Boolean> doInBackground(Void... params) {
				SQLiteDatabase db = new Cache0SqliteOpenHelper(AbsCdaLclDataNavActy.this).getWritableDatabase();
				try {
					List<Cache0F0Form> cForms = Cache0F0FormDbOps.getInstance()
							.list(db, getCdaAcctId(), -1, -1)
							.getData();
					for(Cache0F0Form cForm : cForms) {
						new Cache0F0FormHlpr(AbsCdaLclDataNavActy.this)
								.sync(db, getCdaAcctId(), cForm.getFormId(), true);
					}
					return new AsyncTaskResult<Boolean>(true);
				} catch(HttpResponseException e) {
					return new AsyncTaskResult<Boolean>(false, e);
				} catch(Exception e) {
					return new AsyncTaskResult<Boolean>(false, e);
				} finally {
					SQLiteDatabaseUtil.closeConnection(db);
				}
				
			}
			
			@Override
			protected void onPostExecute(AsyncTaskResult<Boolean> rslt) {
				// Runs on the UI thread. Success moves on to completed forms; failure ends the
				// sync and shows the exception's message.
				if(rslt.getResult()) {
					syncCdaCfs();
				} else {
					endSync();
					showSyncFailDlg(rslt.getError().getMessage());
				}
			}
		};
		task.execute();
	}
	
	/**
	 * Takes a snapshot of the account's completed-form ids into a queue. That same list is then
	 * consumed by the command callbacks, one id per step.
	 */
	protected void syncCdaCfs() {
		LinkedList<Integer> recIds = new LinkedList<Integer>();
		SQLiteDatabase db = new Cache0SqliteOpenHelper(this).getReadableDatabase();
		recIds.addAll(Cache0CdaCfDbOps.getInstance().listIds(db, CdaAppData.instance.getLoginResult().getAccountId()));
		SQLiteDatabaseUtil.closeConnection(db);
		
		SyncCdaCfCmd cmd = newSyncCdaCfCmd(recIds);
		// A null command means there were no completed forms, so the chain goes straight on to
		// mobile submissions.
		if(cmd != null) {
			cmd.exec();
		} else {
			syncCdaMblF0FormResps();
		}
	}
	
	/**
	 * Polls the next id from the shared queue and builds a sync command for it, or returns null
	 * when the queue is empty. The success callback calls this method again on the same list. For
	 * ids [4, 7], record 4 is synced, then 7, then poll returns null and mobile submissions start.
	 * Each record therefore waits for the previous one to succeed.
	 */
	protected SyncCdaCfCmd newSyncCdaCfCmd(final LinkedList<Integer> recIds) {
		SyncCdaCfCmd cmd = null;
		
		Integer recId = recIds.poll();
		if(recId != null) {
			Cmd<Long, Void> successCb = new Cmd<Long, Void>() {
				@Override
				public Void exec(Long... params) {
					SyncCdaCfCmd cmd = newSyncCdaCfCmd(recIds);
					if(cmd != null) {
						cmd.exec();
					} else {
						syncCdaMblF0FormResps();
					}
					return null;
				}
			};
			// Logs the error if one is passed, then ends the whole sync. Ids still in the queue
			// are left unsynced.
			Cmd<AsyncTaskResult<Long>, Void> failCb = new Cmd<AsyncTaskResult<Long>, Void>() {
				@Override
				public Void exec(AsyncTaskResult<Long>... params) {
					if(params.length > 0) {
						Exception e = params[0].getError();
						Log.e(LOG_TAG, e.getMessage(), e);
					}
					endSync();
					showSyncFailDlg("Error 19748. An internal error occurred.");
					return null;
				}
			};
			Cmd<Void, Void> ntwrkUnavailCb = new Cmd<Void, Void>() {
				@Override
				public Void exec(Void... params) {
					endSync();
					showSyncFailDlg("No network connection.  Please connect and try again.");
					return null;
				}
			};
			
			// The record is loaded only for its name and the ids the command needs. The name is
			// abbreviated to at most 30 characters for the progress message.
			SQLiteDatabase db = new Cache0SqliteOpenHelper(this).getReadableDatabase();
			Cache0CdaCf rec = Cache0CdaCfDbOps.getInstance().get(db, recId);
			SQLiteDatabaseUtil.closeConnection(db);
			
			dialog.setMessage("Syncing completed form:\n"+StringUtils.abbreviate(rec.getName(), 30));
			
			cmd = new SyncCdaCfCmd(this, rec.getFormId(), getCdaAcctId(), rec.getCdaFileId(), rec
					.getCdaPlcyId(), successCb, failCb, null, ntwrkUnavailCb);
			// Version conflicts are handed to the conflict-resolving command.
			cmd.setVerCnflctCb(new CdaCfVerCnflctRslvCmd(this));
			// The command's own dialog is turned off; progress is shown through the shared dialog
			// message set above.
			cmd.setShowDialog(false);
		} else {
			cmd = null;
		}
		
		return cmd;
	}
	
	/**
	 * Reads the account id from the app-wide login result, the same value syncCdaCfs and
	 * syncCdaMblF0FormResps read directly.
	 */
	protected String getCdaAcctId() {
		return CdaAppData.instance.getLoginResult().getAccountId();
	}
	
	/**
	 * Final stage of the chain. With no submissions queued, the sync ends right away.
	 */
	protected void syncCdaMblF0FormResps() {
		LinkedList<Integer> recIds = new LinkedList<Integer>();
		SQLiteDatabase db = new Cache0SqliteOpenHelper(this).getReadableDatabase();
		recIds.addAll(Cache0CdaMblF0FormRespDbOps.getInstance().listIds(db, CdaAppData.instance.getLoginResult().getAccountId()));
		SQLiteDatabaseUtil.closeConnection(db);
		
		SyncCdaMblF0FormRespCmd cmd = newSyncCdaMblF0FormRespCmd(recIds);
		if(cmd != null) {
			cmd.exec();
		} else {
			endSync();
		}
	}
	
	/**
	 * Works like newSyncCdaCfCmd, except that after the last successful submission the sync ends
	 * instead of moving to another stage.
	 */
	protected SyncCdaMblF0FormRespCmd newSyncCdaMblF0FormRespCmd(final LinkedList<Integer> recIds) {
		SyncCdaMblF0FormRespCmd cmd = null;
		
		Integer recId = recIds.poll();
		if(recId != null) {
			Cmd<Long, Void> successCb = new Cmd<Long, Void>() {
				@Override
				public Void exec(Long... params) {
					SyncCdaMblF0FormRespCmd cmd = newSyncCdaMblF0FormRespCmd(recIds);
					if(cmd != null) {
						cmd.exec();
					} else {
						endSync();
					}
					return null;
				}
			};
			Cmd<AsyncTaskResult<Long>, Void> failCb = new Cmd<AsyncTaskResult<Long>, Void>() {
				@Override
				public Void exec(AsyncTaskResult<Long>... params) {
					if(params.length > 0) {
						Exception e = params[0].getError();
						Log.e(LOG_TAG, e.getMessage(), e);
					}
					endSync();
					// As with completed forms, one failure ends the sync and any remaining queued
					// submissions are skipped.
					showSyncFailDlg("Error 12035. An internal error occurred.");
					return null;
				}
			};
			Cmd<Void, Void> ntwrkUnavailCb = new Cmd<Void, Void>() {
				@Override
				public Void exec(Void... params) {
					endSync();
					showSyncFailDlg("No network connection.  Please connect and try again.");
					return null;
				}
			};
			
			SQLiteDatabase db = new Cache0SqliteOpenHelper(this).getReadableDatabase();
			Cache0CdaMblF0FormResp rec = Cache0CdaMblF0FormRespDbOps.getInstance().get(db, recId);
			SQLiteDatabaseUtil.closeConnection(db);
			
			dialog.setMessage("Syncing mobile submission:\n"+StringUtils.abbreviate(rec.getName(), 30));
			
			cmd = new SyncCdaMblF0FormRespCmd(this, rec.getFormId(), getCdaAcctId(), rec.getSrvId(),
					successCb, failCb, null, ntwrkUnavailCb);
			cmd.setVerCnflctCb(new CdaMblF0FormRespVerCnflctRslvCmd(this));
			cmd.setShowDialog(false);
		} else {
			cmd = null;
		}
		
		return cmd;
	}
	
	@Override
	protected void endSync() {
		super.endSync();
		rfrshSyncState();
	}
}
