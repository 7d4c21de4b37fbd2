/*
 * Holds the signed-in user's session: the LoginResult in memory, plus the address, target
 * criteria, target profile, canvass transaction and form response currently being worked on. All
 * of it is reachable through the shared static instance. Login state is judged from the in-memory
 * LoginResult only. The canvasser, canvass block and form are read from the local SQLite database
 * on each call, which opens a connection, reads and closes it. LoginResultFileHelper supplies
 * credential conversion and removal of the stored login file.
 */
package com.tellanor.sehcalc.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.tellanor.sehc.da.model.shared.LoginResult;
import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormRespDTO;
import com.tellanor.sehcalc.db.model.Address;
import com.tellanor.sehcalc.db.model.CanvassBlock;
import com.tellanor.sehcalc.db.model.CanvassTransaction;
import com.tellanor.sehcalc.db.model.F0Form;
import com.tellanor.sehcalc.db.model.TargetFlattenedProfile;
import com.tellanor.sehcalc.db.model.User;
import com.tellanor.sehcalc.db.sqlite.helper.SehcSQLiteOpenHelper;
import com.tellanor.sehcalc.db.sqlite.sql.CanvassBlockDbOps;
import com.tellanor.sehcalc.db.sqlite.sql.F0FormDbOps;
import com.tellanor.sehcalc.db.sqlite.sql.UserDbOps;
import com.tellanor.sehcalc.helper.F0FormHelper;
import com.tellanor.sehcalc.model.TargetAddrCriteria;
import com.tellanor.sehcalc.net.SehcCredentials;

public class SessionAppData {

	/**
	 * Created when the class loads and shared by callers. getCanvasser reads the login result from
	 * this object even when it is called on another instance.
	 */
	public static SessionAppData instance = new SessionAppData();
	
	private LoginResult loginResult;
	/**
	 * The workWith fields and the criteria are in-memory slots set and read by callers. This class
	 * never writes them to storage, and logOut leaves them as they are.
	 */
	private Address workWithAddr;
	private TargetAddrCriteria targetAddrCriteria;
	private TargetFlattenedProfile workWithTarget;
	private CanvassTransaction workWithCnvssTrans;
	private F0FormRespDTO workWithFormRespDTO;
	
	public LoginResult getLoginResult() {
		return loginResult;
	}
	
	public void setLoginResult(LoginResult loginResult) {
		this.loginResult = loginResult;
	}
	
	/**
	 * Built from the in-memory login result, not the stored file, so this stays null until
	 * setLoginResult is given a non-null value.
	 */
	public SehcCredentials getCredentials(Context context) {
		return new LoginResultFileHelper(context).toCredentials(loginResult);
	}
	
	/**
	 * Clears both the stored file and the in-memory result, after which isLoggedIn returns false.
	 */
	public void logOut(Context context) {
		new LoginResultFileHelper(context).deleteLoginResult();
		setLoginResult(null);
	}
	
	/**
	 * True exactly when an in-memory login result is set, because toCredentials returns null only
	 * for null input.
	 */
	public boolean isLoggedIn(Context context) {
		return (getCredentials(context) != null);
	}
	
	public User getCanvasser(Context context) {
		SQLiteDatabase db = new SehcSQLiteOpenHelper(context).getReadableDatabase();
		
		// A login result must be set first; otherwise getUserId is called on null and throws
		// NullPointerException.
		Long canvasserUserId = instance.getLoginResult().getUserId();
		User obj = UserDbOps.getInstance().getBySsId(db, canvasserUserId, false);
		
		SQLiteDatabaseUtil.closeConnection(db);
		
		return obj;
	}
	
	public CanvassBlock getCanvassBlock(Context context) {
		CanvassBlock canvassBlock;
		SQLiteDatabase db = new SehcSQLiteOpenHelper(context).getReadableDatabase();
		
		// Only the first stored block is used, and the callers below treat null as no block.
		canvassBlock = CanvassBlockDbOps.getInstance().getFirst(db, true);
	    
	    SQLiteDatabaseUtil.closeConnection(db);
	    
	    return canvassBlock;
	}
	
	public Long getCanvassBlockSsId(Context context) {
		CanvassBlock canvassBlock = getCanvassBlock(context);
		return (canvassBlock != null) ? canvassBlock.getSsId() : null;
	}
	
	/**
	 * The device counts as locked when a stored canvass block has a non-null ssId. No block, or a
	 * block whose ssId is null, means unlocked.
	 */
	public boolean isLocked(Context context) {
		return (getCanvassBlockSsId(context) != null);
	}
	
	public F0FormDTO getFormDTO(Context context) {
	    SQLiteDatabase db = new SehcSQLiteOpenHelper(context).getReadableDatabase();
	    // The form is used below without a null check, so at least one form row must be stored.
	    F0Form form = F0FormDbOps.getInstance().getFirst(db);
	    SQLiteDatabaseUtil.closeConnection(db);
	    // The connection is already closed at this point, and F0FormHelper builds the DTO for that
	    // form's ssId on its own.
	    return new F0FormHelper(context).getForm(form.getSsId());
    }

	public TargetAddrCriteria getTargetAddrCriteria() {
		return targetAddrCriteria;
	}

	public void setTargetAddrCriteria(TargetAddrCriteria targetAddrCriteria) {
		this.targetAddrCriteria = targetAddrCriteria;
	}

	public Address getWorkWithAddr() {
		return workWithAddr;
	}

	public void setWorkWithAddr(Address workWithAddr) {
		this.workWithAddr = workWithAddr;
	}

	public TargetFlattenedProfile getWorkWithTarget() {
		return workWithTarget;
	}

	public void setWorkWithTarget(TargetFlattenedProfile workWithTarget) {
		this.workWithTarget = workWithTarget;
	}

	public CanvassTransaction getWorkWithCnvssTrans() {
		return workWithCnvssTrans;
	}

	public void setWorkWithCnvssTrans(CanvassTransaction workWithCnvssTrans) {
		this.workWithCnvssTrans = workWithCnvssTrans;
	}

	public F0FormRespDTO getWorkWithFormRespDTO() {
		return workWithFormRespDTO;
	}

	public void setWorkWithFormRespDTO(F0FormRespDTO workWithFormRespDTO) {
		this.workWithFormRespDTO = workWithFormRespDTO;
	}
}
