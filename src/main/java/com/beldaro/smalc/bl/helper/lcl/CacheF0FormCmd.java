/*
 * Runs one form sync as a command. exec checks for a data connection, then runs
 * Cache0F0FormHlpr.sync on an AsyncTask background thread while a modal progress dialog is shown,
 * and reports back through the optional callbacks. The background step opens its own writable
 * cache database and closes it when done. The outcome travels as an AsyncTaskResult code to
 * onPostExecute, which picks the success or fail callback. Without a connection only ntwrkUnavblCb
 * runs and nothing is fetched.
 */
package com.beldaro.smalc.bl.helper.lcl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.logical.Cmd;
import com.beldaro.alc.model.AsyncTaskResult;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.smalc.db.model.cache0.Cache0F0Form;
import com.beldaro.smalc.db.sqlite.helper.Cache0SqliteOpenHelper;

import org.apache.http.client.HttpResponseException;

/**
* Command to sync F0Form.
*/
public class CacheF0FormCmd implements Cmd<Object, Void> {
	// fields
	protected Activity acty;
	/**
	 * Result codes carried in AsyncTaskResult. onPostExecute treats only RSLT_OK as success, so a
	 * fail callback receives RSLT_HTTP_ERR (20) for an HttpResponseException or RSLT_ERR (10) for
	 * any other exception, with the exception attached.
	 */
	private static final int RSLT_OK   = 1;
	private static final int RSLT_ERR  = 10;
	private static final int RSLT_HTTP_ERR = 20;
	protected String grpId;
	protected Cmd<Void, Void> ntwrkUnavblCb;
	protected Cmd<Void, Void> successCb;
	protected Cmd<AsyncTaskResult<Long>, Void> failCb;
	
	// constructors
	public CacheF0FormCmd(
			Activity acty,
			String grpId,
			Cmd<Void, Void> successCb,
			Cmd<AsyncTaskResult<Long>, Void> failCb,
			Cmd<Void, Void> ntwrkUnavblCb
	) {
		this.grpId = Cache0F0Form.GRP_ID_NONE;
 		this.acty = acty;
 		this.grpId = grpId;
 		this.ntwrkUnavblCb = ntwrkUnavblCb;
 		this.successCb = successCb;
 		this.failCb = failCb;
	}
	
	/**
	 * @param para formId - the id of the form to sync
	 */
	@Override
	public Void exec(Object... para) {
		// para[0] must be a non-null Long; an empty array, another type or null fails here, before
		// the network check.
		final long formId = (Long) para[0];
		
		if (NetworkUtil.isDataConnectionAvailable(acty)) {
            AsyncTask<Void, Void, AsyncTaskResult<Long>> task = 
            	new AsyncTask<Void, Void, AsyncTaskResult<Long>>() { 
	            	private ProgressDialog dialog;
	            	
	            	@Override
	                protected void onPreExecute() {
	                	dialog = ProgressDialog.show(acty, "", 
		                        "Syncing. Please wait...", true);
	        			dialog.setCancelable(false);
	            	}
	                @Override
	                protected AsyncTaskResult<Long> doInBackground(Void... ovargs) {
	                	
	                	AsyncTaskResult<Long> rslt = null;
	                	// Opened for each run on the background thread and closed in finally, so a
	                	// failed sync still releases the connection.
	                	SQLiteDatabase dbCache0 = (new Cache0SqliteOpenHelper(acty)).getWritableDatabase();
	                	try {
		                	(new Cache0F0FormHlpr(acty)).sync(dbCache0, grpId, formId, Boolean.TRUE);
	                		rslt = new AsyncTaskResult<Long>(RSLT_OK, null, null);
	                	} catch (HttpResponseException e) {
	                		rslt = new AsyncTaskResult<Long>(RSLT_HTTP_ERR, null, e);
	                	} catch (Exception e) {
	                		rslt = new AsyncTaskResult<Long>(RSLT_ERR, null, e);
	                	} finally {
	                    	SQLiteDatabaseUtil.closeConnection(dbCache0);
	                	}
	                    return rslt;
	                }
	                
	                @Override
	                protected void onPostExecute(AsyncTaskResult<Long> rslt) {
	                	// Runs on the UI thread. The dialog is closed first whatever the result,
	                	// then at most one callback fires.
	                	dialog.dismiss();
	                	if(rslt.getRsltCode() == RSLT_OK) {
	                		if(successCb != null) {
	                			successCb.exec();
	                		}
	                	} else {
	                		if(failCb != null) {
	                			failCb.exec(rslt);
	                		}
	                	}
	                }
	            };
	            task.execute();
		} else {
			if(ntwrkUnavblCb != null) {
				ntwrkUnavblCb.exec();
			}
		}
		
		return null;
	}

	public void setNtwrkUnavblCb(Cmd<Void, Void> ntwrkUnavblCb) {
		this.ntwrkUnavblCb = ntwrkUnavblCb;
	}

	public void setSuccessCb(Cmd<Void, Void> successCb) {
		this.successCb = successCb;
	}

	public void setFailCb(Cmd<AsyncTaskResult<Long>, Void> failCb) {
		this.failCb = failCb;
	}

	public void setGrpId(String grpId) {
		this.grpId = grpId;
	}
	
}
