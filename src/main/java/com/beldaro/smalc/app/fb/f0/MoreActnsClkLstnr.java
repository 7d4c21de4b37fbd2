/*
 * Click handler that opens a "Pick an action" list for the current form, rebuilt on each click
 * from two visibility flags. The offline-access entry queries the local cache database to choose
 * between an enable label and a disable label. Enabling goes through CacheF0FormCmd with separate
 * success, failure and no-network callbacks, while disabling updates the cache directly and shows
 * a toast. Both paths mark the activity's offline access as changed. The save-draft entry forwards
 * to a caller-supplied listener, which must be set whenever saveDraftItmVsbl is true.
 */
package com.beldaro.smalc.app.fb.f0;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.logical.Cmd;
import com.beldaro.alc.model.AsyncTaskResult;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.bl.helper.lcl.Cache0F0FormHlpr;
import com.beldaro.smalc.bl.helper.lcl.CacheF0FormCmd;
import com.beldaro.smalc.db.model.cache0.Cache0F0Form;
import com.beldaro.smalc.db.sqlite.cache0.Cache0F0FormDbOps;
import com.beldaro.smalc.db.sqlite.helper.Cache0SqliteOpenHelper;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;

import java.util.ArrayList;
import java.util.List;

public class MoreActnsClkLstnr implements View.OnClickListener {

	private static final String LOG_TAG = LogUtil.makeLogTag(MoreActnsClkLstnr.class);

	/**
	 * Rebuilt by initItems on every click; the chosen dialog index is looked up here, and the
	 * action is picked by comparing label text.
	 */
	protected final List<String> items = new ArrayList<String>();
	protected static final String ITM_LCL_ACCESS_ENBL = "Enable Offline Access";
	protected static final String ITM_LCL_ACCESS_DSBL = "Disable Offline Access";
	protected static final String ITM_SAVE_DRAFT = "Save Draft";
	protected static final String LCL_ACCESS = "Offline Access";
	private static final String LCL_ACCESS_CHNG_MSG = "The blank form offline access has been ";
	protected ViewFormActivity acty;
	protected F0FormDTO form;
	protected View.OnClickListener onSaveDraftClickListener;
	/**
	 * Stays GRP_ID_NONE unless setCache0F0FormGrpId is called; it is used for the cache lookups
	 * and for the cache command.
	 */
	protected String cache0F0FormGrpId = Cache0F0Form.GRP_ID_NONE;
	protected boolean lclAccessItmVsbl = false;
	protected boolean saveDraftItmVsbl = false;

	public MoreActnsClkLstnr(ViewFormActivity acty, F0FormDTO form) {
		this.acty = acty;
		this.form = form;
	}

	public void onClick(View v) {
		initItems();
		AlertDialog.Builder builder = new AlertDialog.Builder(acty);
		builder.setTitle("Pick an action");
		builder.setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) {
				// Forwards to the overload below, which resolves the index against items.
				MoreActnsClkLstnr.this.onClick(dialog, item);
			}

		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	protected void onClick(DialogInterface dialog, int itmIndx) {
		// An index whose label matches none of the three constants does nothing.
		if (items.get(itmIndx).equals(ITM_LCL_ACCESS_ENBL)) {
			enblLclAccess();
		} else if (items.get(itmIndx).equals(ITM_LCL_ACCESS_DSBL)) {
			dsblLclAccess();
		} else if (items.get(itmIndx).equals(ITM_SAVE_DRAFT)) {
			// Passes null as the View because the action comes from a dialog entry, not from a
			// view.
			onSaveDraftClickListener.onClick(null);
		}
	}

	protected void enblLclAccess() {
		new CacheF0FormCmd(acty, cache0F0FormGrpId, newEnblLclAccessSuccessCb(), newEnblLclAccessFailCb(),
				newEnblLclAccessNtwrkUnavailCb()).exec(form.getId());
		// Set whichever of the three callbacks runs, including failure or no network.
		acty.setLclAccessChg(true);
	}

	protected Cmd<Void, Void> newEnblLclAccessNtwrkUnavailCb() {
		Cmd<Void, Void> ntwrkUnavblSb = new Cmd<Void, Void>() {

			public Void exec(Void... params) {
				DialogUtils.newMessageAlertDialog(MoreActnsClkLstnr.this.acty, "No network connection.  Please connect and try again.", true).show();
				return null;
			}

		};
		return ntwrkUnavblSb;
	}

	protected Cmd<AsyncTaskResult<Long>, Void> newEnblLclAccessFailCb() {
		Cmd<AsyncTaskResult<Long>, Void> failSb = new Cmd<AsyncTaskResult<Long>, Void>() {

			public Void exec(AsyncTaskResult<Long>... params) {
				// Logs only when a result is passed; the user sees the same generic message either
				// way.
				if (params.length > 0) {
					Exception e = params[0].getError();
					Log.e(LOG_TAG, e.getMessage(), e);
				}
				DialogUtils.newMessageAlertDialog(MoreActnsClkLstnr.this.acty, "An internal error occurred.", true).show();
				return null;
			}

		};
		return failSb;
	}

	protected Cmd<Void, Void> newEnblLclAccessSuccessCb() {
		Cmd<Void, Void> successCb = new Cmd<Void, Void>() {

			public Void exec(Void... params) {
				// Shares the message prefix with the disable path, so the two toasts differ only
				// in their last word.
				Toast toast = Toast.makeText(MoreActnsClkLstnr.this.acty, LCL_ACCESS_CHNG_MSG + " enabled.", Toast.LENGTH_LONG);
				toast.show();
				return null;
			}

		};
		return successCb;
	}

	protected void dsblLclAccess() {
		// Persist
		SQLiteDatabase db = new Cache0SqliteOpenHelper(acty).getWritableDatabase();
		// The cache row is looked up by group id and form id, and whatever is returned is handed
		// to dsblOrDel.
		Cache0F0Form cff = Cache0F0FormDbOps.getInstance().getByFormId(db, cache0F0FormGrpId, form.getId());
		new Cache0F0FormHlpr(acty).dsblOrDel(db, cff);
		SQLiteDatabaseUtil.closeConnection(db);
		// Set flag
		acty.setLclAccessChg(true);
		// Notify
		Toast toast = Toast.makeText(acty, LCL_ACCESS_CHNG_MSG + " disabled.", Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * Clearing first keeps repeated clicks from piling up entries; the offline-access entry always
	 * comes before the save-draft entry.
	 */
	protected void initItems() {
		items.clear();
		addLclAccessItm();
		addSaveDraftItm();
	}

	protected void addLclAccessItm() {
		if (lclAccessItmVsbl) {
			// Queries the database on each click, so the label reflects any change made by the
			// previous action.
			if (!isLclAccessEnbl()) {
				items.add(ITM_LCL_ACCESS_ENBL);
			} else {
				items.add(ITM_LCL_ACCESS_DSBL);
			}
		}
	}

	protected void addSaveDraftItm() {
		if (saveDraftItmVsbl) {
			items.add(ITM_SAVE_DRAFT);
		}
	}

	protected boolean isLclAccessEnbl() {
		SQLiteDatabase db = new Cache0SqliteOpenHelper(acty).getReadableDatabase();
		// Opens a readable database for this single check and closes it before returning.
		boolean rslt = Cache0F0FormDbOps.getInstance().isBfEnbl(db, cache0F0FormGrpId, form.getId());
		db.close();
		return rslt;
	}

	public F0FormDTO getForm() {
		return form;
	}

	public void setForm(F0FormDTO form) {
		this.form = form;
	}

	public void setCache0F0FormGrpId(String cache0f0FormGrpId) {
		this.cache0F0FormGrpId = cache0f0FormGrpId;
	}

	public View.OnClickListener getOnSaveDraftClickListener() {
		return onSaveDraftClickListener;
	}

	public void setOnSaveDraftClickListener(View.OnClickListener onSaveDraftClickListener) {
		this.onSaveDraftClickListener = onSaveDraftClickListener;
	}

	public boolean isLclAccessItmVsbl() {
		return lclAccessItmVsbl;
	}

	public void setLclAccessItmVsbl(boolean lclAccessItmVsbl) {
		this.lclAccessItmVsbl = lclAccessItmVsbl;
	}

	public boolean isSaveDraftItmVsbl() {
		return saveDraftItmVsbl;
	}

	public void setSaveDraftItmVsbl(boolean saveDraftItmVsbl) {
		this.saveDraftItmVsbl = saveDraftItmVsbl;
	}

}
