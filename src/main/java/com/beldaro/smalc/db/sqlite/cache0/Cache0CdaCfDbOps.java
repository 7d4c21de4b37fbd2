/*
 * Reads and writes Cache0CdaCf rows in the cache0_cda_cf table through a SQLiteDatabase supplied
 * by the caller, and is exposed as a stateless singleton. Writes pass through toContentValues,
 * which omits id so that SQLite assigns it on insert and update never changes it. Reads use
 * SQLiteQueryBuilder or plain queries, and load turns each positioned cursor row into a bean. Most
 * lookups filter by cda_acct_id and bind it as an argument. On the normal path, each cursor is
 * closed before the method returns.
 */
package com.beldaro.smalc.db.sqlite.cache0;

import static com.beldaro.smalc.db.sqlite.cache0.Cache0CdaCfDDL.TABLE_NAME;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.alc.database.DatabaseUtil;
import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.smalc.db.model.cache0.Cache0CdaCf;
import com.beldaro.smalc.db.sqlite.cache0.Cache0CdaCfDDL.Cols;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Cache0CdaCfDbOps {
	
	private static final Cache0CdaCfDbOps instance = new Cache0CdaCfDbOps();
	
	/**
	 * Maps each column name to itself. With a null projection, SQLiteQueryBuilder then selects all
	 * mapped columns, which is what load expects to find.
	 */
	private static HashMap<String,String> getProjectMap(){
		HashMap<String,String> result = new HashMap<String,String>();
		result.put(Cols.ID, Cols.ID);
		result.put(Cols.CDA_ACCT_ID, Cols.CDA_ACCT_ID);
		result.put(Cols.FORM_ID, Cols.FORM_ID);
		result.put(Cols.CDA_FILE_ID, Cols.CDA_FILE_ID);
		result.put(Cols.ORIG_CDA_FILE_ID, Cols.ORIG_CDA_FILE_ID);
		result.put(Cols.CDA_PLCY_ID, Cols.CDA_PLCY_ID);
		result.put(Cols.NAME, Cols.NAME);
		result.put(Cols.SERIAL_FILE_METADATA, Cols.SERIAL_FILE_METADATA);
		result.put(Cols.SERIAL_CMPNNT_FILE_MAPS, Cols.SERIAL_CMPNNT_FILE_MAPS);
		result.put(Cols.SRV_VER, Cols.SRV_VER);
		result.put(Cols.MDFD, Cols.MDFD);
		return result;
	}
	
	private static ContentValues toContentValues(Cache0CdaCf obj){
		ContentValues result = new ContentValues();
		result.put(Cols.CDA_ACCT_ID, obj.getCdaAcctId());
		result.put(Cols.FORM_ID, obj.getFormId());
		result.put(Cols.CDA_FILE_ID, obj.getCdaFileId());
		result.put(Cols.ORIG_CDA_FILE_ID, obj.getOrigCdaFileId());
		result.put(Cols.CDA_PLCY_ID, obj.getCdaPlcyId());
		result.put(Cols.NAME, obj.getName());
		result.put(Cols.SERIAL_FILE_METADATA, obj.getSerialFileMetadata());
		result.put(Cols.SERIAL_CMPNNT_FILE_MAPS, obj.getSerialCmpnntFileMaps());
		result.put(Cols.SRV_VER, obj.getSrvVer());
		// The flag is stored as 1 or 0, the same values that countMdfd and load compare against.
		result.put(Cols.MDFD, obj.isMdfd()?1:0);
		return result;
	}
	
	public static Cache0CdaCfDbOps getInstance(){
		return instance;
	}
	
	private Cache0CdaCfDbOps(){}
	
	public long insert(SQLiteDatabase db, Cache0CdaCf obj) {
		ContentValues values = toContentValues(obj);
		// insertOrThrow throws SQLException on a failed insert instead of returning -1. The new
		// row id is narrowed to int and written back, so a later insertOrUpdate takes the update
		// path.
		long rowId = db.insertOrThrow(TABLE_NAME, null, values);
		obj.setId(new Long(rowId).intValue());
		return rowId;
	}

	public int update(SQLiteDatabase db, Cache0CdaCf obj) {
		ContentValues values = toContentValues(obj);
		String[] whereArgs = { String.valueOf(obj.getId()) };
		// Returns the number of rows changed, which is 0 when no row has this id.
		return db.update(TABLE_NAME, values, "id=?", whereArgs);
	}
	
	public void insertOrUpdate(SQLiteDatabase db, Cache0CdaCf obj) {
		// The bean's -1 default decides the branch. For example, a newly constructed object is
		// inserted, while one returned by get or insert is updated by its id.
		if (obj.getId() == -1) {
			this.insert(db, obj);
		} else {
			this.update(db, obj);
		}
	}

	public Cache0CdaCf get(SQLiteDatabase db, long id) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(TABLE_NAME);
		qb.setProjectionMap(getProjectMap());
		// The id is concatenated into the selection; if no row matches, rslt stays null.
		Cursor cursor = qb.query(db, null, Cols.ID+"="+id, null, null, null, null);
		Cache0CdaCf rslt = null;
		if (cursor.getCount() > 0) {
			if(cursor.moveToFirst()){
				rslt = load(cursor);
			}
		}
		DatabaseUtil.closeCursor(cursor);
		return rslt;  
	}
	
	public Cache0CdaCf getByCdaFileId(SQLiteDatabase db, String cdaAcctId, Long cdaFileId){
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(TABLE_NAME);
		qb.setProjectionMap(getProjectMap());
		StringBuilder slctnBldr = new StringBuilder();
		slctnBldr.append(Cols.CDA_ACCT_ID).append("=? ");
		// The account id is bound as an argument, but the file id is inlined through toString, so
		// a null cdaFileId throws NullPointerException. If several rows match, only the first is
		// loaded.
		slctnBldr.append(" AND ").append(Cols.CDA_FILE_ID).append("=").append(cdaFileId.toString());
		String slctn = slctnBldr.toString();
		String[] slctnArgs = { String.valueOf(cdaAcctId) };
		Cursor crsr = qb.query(db, null, slctn, slctnArgs, null, null, null);
		Cache0CdaCf rslt = null;
		if (crsr.getCount() > 0) {
			crsr.moveToNext();
			rslt = load(crsr);
		}
		crsr.close();		
		return rslt;
	}

	public BasePagingLoadResult<Cache0CdaCf> list(SQLiteDatabase db, String acctId, 
			int ofst, int lmt){
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(TABLE_NAME);
		qb.setProjectionMap(getProjectMap());
		StringBuilder slctnBldr = new StringBuilder();
		slctnBldr.append(Cols.CDA_ACCT_ID).append("=? ");
		String slctn = slctnBldr.toString();
		String[] slctnArgs = { String.valueOf(acctId) };
		// SQLite reads "offset,count" as LIMIT in offset-then-count order. For example, ofst 20
		// and lmt 10 give "20,10", which is rows 21 to 30 by name. Only when both are -1 is the
		// limit removed.
		String lmtStr = ofst+","+lmt;
		if ( ofst==-1 && lmt==-1 ){
			lmtStr = null;
		}
		Cursor crsr = qb.query(db, null, slctn, slctnArgs, null, null, Cols.NAME, lmtStr);
		List<Cache0CdaCf> list = new ArrayList<Cache0CdaCf>();
		if ( crsr.getCount()>0 ){
			while ( crsr.moveToNext() ){
				list.add(load(crsr));
			}
		}
		DatabaseUtil.closeCursor(crsr);
		// Repeats the query without a limit to get the account's total row count for paging.
		crsr = qb.query(db, null, slctn, slctnArgs, null, null, null);
		int ttl = crsr.getCount();
		DatabaseUtil.closeCursor(crsr);
		return new BasePagingLoadResult<Cache0CdaCf>(list, ofst, ttl);  
	}
	
	public List<Integer> listIds(SQLiteDatabase db, String acctId){
		List<Integer> list = new ArrayList<Integer>();
		StringBuilder slctnBldr = new StringBuilder();
		slctnBldr.append(Cols.CDA_ACCT_ID).append("=? ");
		String slctn = slctnBldr.toString();
		String[] slctnArgs = { String.valueOf(acctId) };
		String[] colsToSlct = {
			Cols.ID
		};
		// Only id is selected, so getInt(0) reads it, and the results come in ascending id order.
		Cursor crsr = db.query(TABLE_NAME, colsToSlct, slctn, slctnArgs, null, null, Cols.ID);
		while ( crsr.moveToNext() ){
			list.add(Integer.valueOf(crsr.getInt(0)));
		}
		crsr.close();
		return list;
	}
	
	public int countMdfd(SQLiteDatabase db, String acctId, boolean mdfd) {
		StringBuilder qsBldr = new StringBuilder();
		qsBldr.append("SELECT COUNT(").append(Cols.ID).append(") ");
		qsBldr.append(" FROM ").append(TABLE_NAME);
		qsBldr.append(" WHERE ").append(Cols.CDA_ACCT_ID).append("=? ");
		qsBldr.append(" AND ").append(Cols.MDFD).append(" = ").append(mdfd?"1":"0");
		String qs = qsBldr.toString();
		String[] qsArgs = { String.valueOf(acctId) };
		Cursor crsr = db.rawQuery(qs, qsArgs);
		// COUNT always yields exactly one row, so moveToFirst succeeds even when nothing matches
		// and count is 0.
		crsr.moveToFirst();
    	int count = crsr.getInt(0);
    	crsr.close();
    	return count;
	}
	
	/**
	 * Reads the row the cursor is already positioned on, so callers must move the cursor first.
	 * Indices are looked up by name, so the cursor must include every column in Cols.
	 */
	private Cache0CdaCf load(Cursor crsr) {
		
		// setup column indices
    	int idColIdx = crsr.getColumnIndex(Cols.ID);
    	int cdaAcctIdColIdx = crsr.getColumnIndex(Cols.CDA_ACCT_ID);
    	int formIdColIdx = crsr.getColumnIndex(Cols.FORM_ID);
    	int cdaFileIdColIdx = crsr.getColumnIndex(Cols.CDA_FILE_ID);
    	int origCdaFileIdColIdx = crsr.getColumnIndex(Cols.ORIG_CDA_FILE_ID);
    	int cdaPlcyIdColIdx = crsr.getColumnIndex(Cols.CDA_PLCY_ID);
    	int nameIdx = crsr.getColumnIndex(Cols.NAME);
    	int cdaFileMetadataXmlColIdx = crsr.getColumnIndex(Cols.SERIAL_FILE_METADATA);
    	int cmpnntFileMapsXmlColIdx = crsr.getColumnIndex(Cols.SERIAL_CMPNNT_FILE_MAPS);
    	int srvVerColIdx = crsr.getColumnIndex(Cols.SRV_VER);
    	int mdfdColIdx = crsr.getColumnIndex(Cols.MDFD);
        
        // set values
    	Cache0CdaCf rslt = new Cache0CdaCf();
        rslt.setId(crsr.getInt(idColIdx));
        rslt.setCdaAcctId(crsr.getString(cdaAcctIdColIdx));
        rslt.setFormId(crsr.getLong(formIdColIdx));
        rslt.setCdaFileId(crsr.getLong(cdaFileIdColIdx));
        rslt.setOrigCdaFileId(crsr.getLong(origCdaFileIdColIdx));
        rslt.setCdaPlcyId(crsr.getLong(cdaPlcyIdColIdx));
        rslt.setName(crsr.getString(nameIdx));
        rslt.setSerialFileMetadata(crsr.getString(cdaFileMetadataXmlColIdx));
        rslt.setSerialCmpnntFileMaps(crsr.getString(cmpnntFileMapsXmlColIdx));
        rslt.setSrvVer(crsr.getLong(srvVerColIdx));
        // Any stored value other than 1 reads as false.
        rslt.setMdfd(crsr.getInt(mdfdColIdx)==1?true:false);
		
        return rslt;
	}
	
	public void del(SQLiteDatabase db, int id){
		// Deletes by id; an id with no row deletes nothing and raises no error.
		String qs = "DELETE FROM "+TABLE_NAME+" where id = "+id;
		db.execSQL(qs);
	}
	
	public boolean isUseForm(SQLiteDatabase db, Long formId){
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(TABLE_NAME);
		// Checks rows of every account, not just one. The form id is inlined, so a null formId
		// yields form_id=null, which SQL never matches, and the method returns false.
		Cursor crsr = qb.query(db, new String[]{Cols.ID}, Cols.FORM_ID+"="+formId, null, null, null, null);
		boolean result = false;
		if ( crsr.getCount() > 0 ){
			result = true;
		}
		DatabaseUtil.closeCursor(crsr);
		return result;
	}

}
