/*
 * Runs Cache0CdaCfHlpr.sync for one set of ids off the UI thread and reports the outcome through
 * callbacks the caller supplies. Without a data connection only the network-unavailable callback
 * runs. Otherwise an AsyncTask optionally shows a blocking progress dialog, syncs against a
 * freshly opened writable cache database, and maps the response or exception to a result code.
 * Back on the UI thread it hands that code to the success, conflict or failure callback. A
 * conflict passes this command itself, so the handler can set verChoice and call exec again.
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

public class SyncCdaCfCmd implements Cmd<Void, Void> {

	/**
	 * These codes are private, so a failure callback sees only 10 or 20 from getRsltCode. Code 30
	 * never reaches it, because conflicts are routed to verCnflctCb instead.
	 */
	private static final int RSLT_ERR = 10;
	private static final int RSLT_HTTP_ERR = 20;
	private static final int RSLT_VER_CNFLCT = 30;
	
	private static final int RSLT_OK = 1;
	
	protected Activity acty;
	protected Long formId;
	protected String cdaAcctId;
	protected Long cdaCfId;
	protected Long cdaPlcyId;
	protected Cmd<Long, Void> successCb;
	protected Cmd<AsyncTaskResult<Long>, Void> failCb;
	protected Cmd<SyncCdaCfCmd, Void> verCnflctCb;
	protected Cmd<Void, Void> ntwrkUnavailCb;
	/**
	 * Stays null on the first attempt and is passed to sync unchanged. A conflict handler sets it
	 * before calling exec again.
	 */
	protected VerChoice verChoice = null;
	protected boolean showDialog = true;

	public SyncCdaCfCmd(Activity acty, Long formId, String cdaAcctId, Long cdaCfId, Long cdaPlcyId, Cmd<Long, Void> successCb, Cmd<AsyncTaskResult<Long>, Void> failCb, Cmd<SyncCdaCfCmd, Void> verCnflctCb, Cmd<Void, Void> ntwrkUnavailCb) {
		super();
		this.acty = acty;
		this.formId = formId;
		this.cdaAcctId = cdaAcctId;
		this.cdaCfId = cdaCfId;
		this.cdaPlcyId = cdaPlcyId;
		this.successCb = successCb;
		this.failCb = failCb;
		this.verCnflctCb = verCnflctCb;
		this.ntwrkUnavailCb = ntwrkUnavailCb;
	}

	@Override
	public Void exec(Void... params) {
		if (NetworkUtil.isDataConnectionAvailable(acty)) {
		
			// A new task is built on every exec, because an AsyncTask instance can run only once.
			// This is what lets a conflict handler re-run the same command.
			AsyncTask<Void, Void, AsyncTaskResult<Long>> task = new AsyncTask<Void, Void, AsyncTaskResult<Long>>() {

				private ProgressDialog dialog;

				@Override
				protected void onPreExecute() {
					if (showDialog) {
						dialog = ProgressDialog.show(acty, "", "Syncing. Please wait...", true);
						dialog.setCancelable(false);
					}
				}

				@Override
				protected AsyncTaskResult<Long> doInBackground(Void... params) {
					
					AsyncTaskResult<Long> rslt;
					
					try {
						// A failure to open the database, or a null response from sync, falls to
						// the catch-all below and becomes RSLT_ERR.
						SQLiteDatabase db = (new Cache0SqliteOpenHelper(acty)).getWritableDatabase();						
						
						BasicRespDTO<Long> rdmr;
						try {
							rdmr = (new Cache0CdaCfHlpr(acty)).sync(db, formId, cdaAcctId, cdaCfId, cdaPlcyId, verChoice);
						} finally {

							// Closes the connection before the response is examined, even when
							// sync throws a conflict or an HTTP exception.
							SQLiteDatabaseUtil.closeConnection(db);
						}
						
						if (rdmr.getRsltCode() == 1) {
							rslt = new AsyncTaskResult<Long>(RSLT_OK, rdmr.getData(), null);
						} else {
							// defaultIfEmpty replaces both a null and an empty first error, so
							// failCb gets an exception that carries a message.
							rslt = new AsyncTaskResult<Long>(RSLT_ERR, null, new Exception(StringUtils.defaultIfEmpty(rdmr.getFirstErr(), "Error 39303. A server error occurred.")));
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
					
					// dialog is null when showDialog was false at the time onPreExecute ran.
					if (dialog != null) {
						dialog.dismiss();
					}
					
					if (rslt.getRsltCode() == RSLT_OK) {
						if (successCb != null) {
							successCb.exec(rslt.getResult());
						}
					} else if (rslt.getRsltCode() == RSLT_VER_CNFLCT) {
						if (verCnflctCb != null) {
							verCnflctCb.exec(SyncCdaCfCmd.this);
						}
					} else {
						// Both RSLT_ERR and RSLT_HTTP_ERR end up here. For example, an
						// HttpResponseException arrives as code 20 with that exception attached.
						if (failCb != null) {
							failCb.exec(rslt);
						}
					}
				}
			};

			task.execute();

		} else {
			// Nothing is queued in this case, and this callback runs on the caller's thread before
			// exec returns.
			if (ntwrkUnavailCb != null) {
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

	public Cmd<SyncCdaCfCmd, Void> getVerCnflctCb() {
		return verCnflctCb;
	}

	public void setVerCnflctCb(Cmd<SyncCdaCfCmd, Void> verCnflctCb) {
		this.verCnflctCb = verCnflctCb;
	}

	public boolean isShowDialog() {
		return showDialog;
	}

	public void setShowDialog(boolean showDialog) {
		this.showDialog = showDialog;
	}
}
