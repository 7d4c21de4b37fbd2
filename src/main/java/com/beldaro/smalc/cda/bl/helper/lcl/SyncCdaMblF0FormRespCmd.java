/*
 * Syncs one CdaMblF0FormResp record in the background through Cache0CdaMblF0FormRspHlpr.sync and
 * reports the outcome to callbacks. exec first checks connectivity and, with no connection, only
 * calls the network-unavailable callback. Otherwise an AsyncTask opens a writable cache database,
 * closes it after sync, turns the response or any exception into one of the public result codes,
 * and dispatches on the UI thread. CdaMblF0FormRespVerCnflctRslvCmd fits as verCnflctCb: it sets
 * verChoice and calls exec on the command it receives.
 */
package com.beldaro.smalc.cda.bl.helper.lcl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.logical.Cmd;
import com.beldaro.alc.model.AsyncTaskResult;
import com.beldaro.alc.model.VerChoice;
import com.beldaro.alc.model.VerCnflctExcptn;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smalc.db.sqlite.helper.Cache0SqliteOpenHelper;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.HttpResponseException;

public class SyncCdaMblF0FormRespCmd implements Cmd<Void, Void> {

	/**
	 * These codes are public so a failure callback can compare getRsltCode against them. Only
	 * RSLT_ERR and RSLT_HTTP_ERR ever reach failCb.
	 */
	public static final int RSLT_ERR = 10;
	public static final int RSLT_HTTP_ERR = 20;
	public static final int RSLT_VER_CNFLCT = 30;
	
	public static final int RSLT_OK = 1;
	
	protected Activity acty;
	protected Long formId;
	protected String cdaAcctId;
	protected Long cdaMblF0FormRespId;
	protected Cmd<Long, Void> successCb;
	protected Cmd<AsyncTaskResult<Long>, Void> failCb;
	protected Cmd<SyncCdaMblF0FormRespCmd, Void> verCnflctCb;
	protected Cmd<Void, Void> ntwrkUnavailCb;
	/**
	 * Null means no conflict choice has been made yet. The resolver sets LCL or SRV here before
	 * re-running exec.
	 */
	protected VerChoice verChoice = null;
	protected boolean showDialog = true;

	public SyncCdaMblF0FormRespCmd(Activity acty, Long formId, String cdaAcctId, Long cdaMblF0FormRespId, Cmd<Long, Void> successCb, Cmd<AsyncTaskResult<Long>, Void> failCb, Cmd<SyncCdaMblF0FormRespCmd, Void> verCnflctCb, Cmd<Void, Void> ntwrkUnavailCb) {
		super();
		this.acty = acty;
		this.formId = formId;
		this.cdaAcctId = cdaAcctId;
		this.cdaMblF0FormRespId = cdaMblF0FormRespId;
		this.successCb = successCb;
		this.failCb = failCb;
		this.verCnflctCb = verCnflctCb;
		this.ntwrkUnavailCb = ntwrkUnavailCb;
	}

	@Override
	public Void exec(Void... params) {
		if (NetworkUtil.isDataConnectionAvailable(acty)) {
		
			// A fresh task per exec allows exec to be called again after a conflict, because one
			// AsyncTask instance cannot be executed twice.
			AsyncTask<Void, Void, AsyncTaskResult<Long>> task = new AsyncTask<Void, Void, AsyncTaskResult<Long>>() {

				private ProgressDialog dialog;

				@Override
				protected void onPreExecute() {
					// showDialog is read when the task starts, so changing it later has no effect
					// on a task that is already running.
					if (showDialog) {
						dialog = ProgressDialog.show(acty, "", "Syncing. Please wait...", true);
						dialog.setCancelable(false);
					}
				}

				@Override
				protected AsyncTaskResult<Long> doInBackground(Void... params) {
					
					AsyncTaskResult<Long> rslt;
					
					try {
						// Errors opening the database, or a null sync response, are caught by the
						// last catch and reported as RSLT_ERR.
						SQLiteDatabase db = (new Cache0SqliteOpenHelper(acty)).getWritableDatabase();						
						
						BasicRespDTO<Long> rdmr;
						try {
							rdmr = (new Cache0CdaMblF0FormRspHlpr(acty)).sync(db, formId, cdaAcctId, cdaMblF0FormRespId, verChoice);
						} finally {
							// Runs before the result is mapped, so the connection is released on
							// success, on a conflict and on an HTTP error alike.
							SQLiteDatabaseUtil.closeConnection(db);
						}
						
						if (rdmr.getRsltCode() == 1) {
							rslt = new AsyncTaskResult<Long>(RSLT_OK, rdmr.getData(), null);
						} else {
							// Any response code other than 1 becomes RSLT_ERR. A null or empty
							// first error falls back to the fixed message.
							rslt = new AsyncTaskResult<Long>(RSLT_ERR, null, new Exception(StringUtils.defaultIfEmpty(rdmr.getFirstErr(), "Error 8553. A server error occurred.")));
						}
					} catch (HttpResponseException e) {
						rslt = new AsyncTaskResult<Long>(RSLT_HTTP_ERR, null, e);
					} catch (VerCnflctExcptn e) {
						rslt = new AsyncTaskResult<Long>(RSLT_VER_CNFLCT, null, e);
					} catch (Exception e) {
						rslt = new AsyncTaskResult<Long>(RSLT_ERR, null, e);
					}

					return rslt;
				}

				@Override
				protected void onPostExecute(AsyncTaskResult<Long> rslt) {
					
					// There is no dialog to dismiss when showDialog was false.
					if (dialog != null) {
						dialog.dismiss();
					}
					
					if (rslt.getRsltCode() == RSLT_OK) {
						if (successCb != null) {
							successCb.exec(rslt.getResult());
						}
					} else if (rslt.getRsltCode() == RSLT_VER_CNFLCT) {
						if (verCnflctCb != null) {
							verCnflctCb.exec(SyncCdaMblF0FormRespCmd.this);
						}
					} else {
						// For example, a non-1 response yields code 10 with the server's first
						// error as the exception message.
						if (failCb != null) {
							failCb.exec(rslt);
						}
					}
				}
			};

			task.execute();

		} else {
			if (ntwrkUnavailCb != null) {
				// Runs synchronously before exec returns, and no background work is started.
				ntwrkUnavailCb.exec();
			}
		}
				
		return null;
	}

	public void setNtwrkUnavblCb(Cmd<Void, Void> ntwrkUnavblCb) {
		this.ntwrkUnavailCb = ntwrkUnavblCb;
	}

	public void setSuccessCb(Cmd<Long, Void> successCb) {
		this.successCb = successCb;
	}

	public void setFailCb(Cmd<AsyncTaskResult<Long>, Void> failCb) {
		this.failCb = failCb;
	}

	public VerChoice getVerChoice() {
		return verChoice;
	}

	public void setVerChoice(VerChoice verChoice) {
		this.verChoice = verChoice;
	}

	public Cmd<SyncCdaMblF0FormRespCmd, Void> getVerCnflctCb() {
		return verCnflctCb;
	}

	public void setVerCnflctCb(Cmd<SyncCdaMblF0FormRespCmd, Void> verCnflctCb) {
		this.verCnflctCb = verCnflctCb;
	}

	public boolean isShowDialog() {
		return showDialog;
	}

	public void setShowDialog(boolean showDialog) {
		this.showDialog = showDialog;
	}
	
}
