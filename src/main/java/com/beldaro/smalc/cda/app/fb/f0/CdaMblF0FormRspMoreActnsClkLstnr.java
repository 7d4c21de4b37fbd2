/*
 * Extends the more-actions click handler so it can switch offline access on or off for one cached
 * form response under one account. Enabling runs a sync command that asks for the server version.
 * Its success callback stores the id it is given, refreshes the activity's cached file and shows a
 * toast. Disabling deletes the cached rows directly, then refreshes and shows a toast the same
 * way. isLclAccessEnbl reads the local cache database to report the current state, and both paths
 * mark the activity as having an offline-access change.
 */
package com.beldaro.smalc.cda.app.fb.f0;

import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.logical.Cmd;
import com.beldaro.alc.model.VerChoice;
import com.beldaro.smalc.app.fb.f0.MoreActnsClkLstnr;
import com.beldaro.smalc.cda.bl.helper.lcl.Cache0CdaMblF0FormRspHlpr;
import com.beldaro.smalc.cda.bl.helper.lcl.SyncCdaMblF0FormRespCmd;
import com.beldaro.smalc.db.sqlite.helper.Cache0SqliteOpenHelper;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;

@SuppressWarnings("rawtypes")
public class CdaMblF0FormRspMoreActnsClkLstnr extends MoreActnsClkLstnr {
	
	private static final String LCL_ACCESS_CHNG_MSG = "The mobile submission offline access has been ";
	
	private String cdaAcctId;
	/**
	 * Replaced by the id passed to the enable success callback, so later checks and deletes use
	 * that id rather than the one from the constructor.
	 */
	private Long cdaMblF0FormRspId;
	
	public CdaMblF0FormRspMoreActnsClkLstnr(AbsMblF0FrmRspEditActivity acty, F0FormDTO form, String cdaAcctId, Long cdaMblF0FormRspId) {
		super(acty, form);
		this.cdaAcctId = cdaAcctId;
		this.cdaMblF0FormRspId = cdaMblF0FormRspId;
	}

	private Cmd<Long, Void> newCstmEnblLclAccessSuccessCb() {
		Cmd<Long, Void> successCb = new Cmd<Long, Void>() {
			
			@Override
			public Void exec(Long... params) {
				// The sync command hands back the response id, which overwrites the stored one
				// before the refresh uses it.
				cdaMblF0FormRspId = params[0];
				getActy().rfrshCachedFile(cdaMblF0FormRspId);
				Toast toast = Toast.makeText(acty, LCL_ACCESS_CHNG_MSG + "enabled.", Toast.LENGTH_LONG);
				toast.show();
				return null;
			}
		};
		return successCb;
	}
	
	@Override
	protected Cmd<Void, Void> newEnblLclAccessSuccessCb() {
		// enblLclAccess builds its own callback that takes a Long id, so this no-argument variant
		// is not used here and throws if called.
		throw new UnsupportedOperationException();
	}

	@Override
	protected void enblLclAccess() {
		SyncCdaMblF0FormRespCmd cmd = new SyncCdaMblF0FormRespCmd(acty, form.getId(), cdaAcctId,
							cdaMblF0FormRspId, newCstmEnblLclAccessSuccessCb(),
							newEnblLclAccessFailCb(), null, newEnblLclAccessNtwrkUnavailCb());
		// VerChoice.SRV makes the sync take the server's version of the response.
		cmd.setVerChoice(VerChoice.SRV);
		cmd.exec();	
		// The change flag is set as soon as exec returns, whether or not the success callback has
		// run yet.
		acty.setLclAccessChg(true);
	}
	
	@Override
	protected boolean isLclAccessEnbl() {
		// The database is opened and closed within this call, so no connection outlives the check.
		SQLiteDatabase db = new Cache0SqliteOpenHelper(acty).getReadableDatabase();
		boolean rslt = new Cache0CdaMblF0FormRspHlpr(acty).isHasCache0CdaMblF0FormResp(db, cdaAcctId, cdaMblF0FormRspId);
		SQLiteDatabaseUtil.closeConnection(db);
		return rslt;
	}

	@Override
	protected void dsblLclAccess() {
		SQLiteDatabase db = new Cache0SqliteOpenHelper(acty).getWritableDatabase();
		new Cache0CdaMblF0FormRspHlpr(acty).delByCdaFileId(db, cdaAcctId, cdaMblF0FormRspId);
		SQLiteDatabaseUtil.closeConnection(db);		
		this.getActy().rfrshCachedFile(cdaMblF0FormRspId);
		acty.setLclAccessChg(true);
		Toast toast = Toast.makeText(acty, LCL_ACCESS_CHNG_MSG + "disabled.", Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * acty is held as the superclass type, so this cast assumes the listener was built with an
	 * AbsMblF0FrmRspEditActivity.
	 */
	protected AbsMblF0FrmRspEditActivity getActy() {
		return (AbsMblF0FrmRspEditActivity) acty;
	}

}
