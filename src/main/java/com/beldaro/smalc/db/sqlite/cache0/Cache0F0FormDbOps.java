/*
 * Reads and writes Cache0F0Form rows in the cache0_f0_form table defined by Cache0F0FormDDL,
 * through one shared instance. toContentValues and load convert between objects and rows, and
 * insertOrUpdate chooses insert or update by whether the object's id is -1. Rows are found by id,
 * by the grp_id and form_id pair that the table keeps unique, or paged by group, where list and
 * isBfEnbl only consider rows whose bf_enbl is 1. Each method works on the SQLiteDatabase passed
 * in and keeps no state between calls.
 */
package com.beldaro.smalc.db.sqlite.cache0;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.alc.database.DatabaseUtil;
import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.smalc.db.model.cache0.Cache0F0Form;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Cache0F0FormDbOps {

	// Singleton
	private static final Cache0F0FormDbOps instance = new Cache0F0FormDbOps();
	
	
	// ---------------------------------------------------------------------------------------------
	// SQLite Specific Utility Methods
	
	//-- Projection map of the table columns
	private static HashMap<String, String> getProjectMap() {
		// Identity mapping of all seven columns, so a null projection selects each of them for
		// load.
		HashMap<String, String> result = new HashMap<String, String>();
		
		result.put(Cache0F0FormDDL.Cols.ID, Cache0F0FormDDL.Cols.ID);
		result.put(Cache0F0FormDDL.Cols.GRP_ID, Cache0F0FormDDL.Cols.GRP_ID);
		result.put(Cache0F0FormDDL.Cols.FORM_ID, Cache0F0FormDDL.Cols.FORM_ID);
		result.put(Cache0F0FormDDL.Cols.NAME, Cache0F0FormDDL.Cols.NAME);
		result.put(Cache0F0FormDDL.Cols.CACHED_DATA, Cache0F0FormDDL.Cols.CACHED_DATA);
		result.put(Cache0F0FormDDL.Cols.SRV_VER, Cache0F0FormDDL.Cols.SRV_VER);
		result.put(Cache0F0FormDDL.Cols.BF_ENBL, Cache0F0FormDDL.Cols.BF_ENBL);
		
		return result;
	}
	
	// ---------------------------------------------------------------------------------------------
	private static ContentValues toContentValues(Cache0F0Form obj) {
		// id is omitted, so SQLite assigns it on insert and update leaves it unchanged.
		ContentValues rslt = new ContentValues();
		
		rslt.put(Cache0F0FormDDL.Cols.GRP_ID, obj.getGrpId());
		
		rslt.put(Cache0F0FormDDL.Cols.FORM_ID, obj.getFormId());
		rslt.put(Cache0F0FormDDL.Cols.NAME, obj.getName());
		rslt.put(Cache0F0FormDDL.Cols.CACHED_DATA, obj.getCachedData());

		rslt.put(Cache0F0FormDDL.Cols.SRV_VER, obj.getSrvVer());
		// A Boolean in ContentValues is bound as the integer 1 or 0, which is what list, isBfEnbl
		// and load compare against.
		rslt.put(Cache0F0FormDDL.Cols.BF_ENBL, obj.isBfEnbl());
		
		return rslt;
	}
	
	// -- Instance Methods -------------------------------------------------------------------------
	public static Cache0F0FormDbOps getInstance() {
		return instance;		
	}

	private Cache0F0FormDbOps() {
		
	}

	public long insert(SQLiteDatabase db, Cache0F0Form obj) {
		ContentValues values = toContentValues(obj);
		
		// Because of the table's ON CONFLICT REPLACE rule, a duplicate grp_id and form_id replaces
		// the older row instead of throwing, and the id returned is the new row's.
		long rowId = db.insertOrThrow(Cache0F0FormDDL.TABLE_NAME, null, values);
		// Only the low 32 bits of the row id are kept.
		obj.setId(new Long(rowId).intValue());
		
		return rowId;
	}
	
	public int update(SQLiteDatabase db, Cache0F0Form obj) {
		ContentValues values = toContentValues(obj);
		
		String[] whereArgs = { String.valueOf(obj.getId()) };
		
		return db.update(Cache0F0FormDDL.TABLE_NAME, values, Cache0F0FormDDL.Cols.ID + "=?", whereArgs);
	}
	
	public void insertOrUpdate(SQLiteDatabase db, Cache0F0Form obj) {
		// -1 means never saved; any other id is sent to update, which changes nothing when no row
		// has it.
		if(obj.getId() == -1) {
			// perform insert
			insert(db, obj);
		} else {
			update(db, obj);
		}
	}

	
	public Cache0F0Form get(SQLiteDatabase db, long id){
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(Cache0F0FormDDL.TABLE_NAME);
		qb.setProjectionMap(getProjectMap());
		
		String slctn = Cache0F0FormDDL.Cols.ID + "=" + id;

		//Query the database and retrieve the cursor holding the matching record.			
		Cursor cursor = qb.query(db, null, slctn, null, null, null, null);
		
		Cache0F0Form result = null;
		SimpleDateFormat dateFmt = SQLiteDatabaseUtil.newDateTimeFmt2();
		// Returns null when no row has this id.
		if(cursor.getCount() > 0) {
			if(cursor.moveToFirst()){
				result = load(cursor, dateFmt);
			}
		}
		
		DatabaseUtil.closeCursor(cursor);
		
		return result;
	}
	
	
	/**
	 * Retrieves a page of the enabled forms of a group, ordered by name
	 * 
	 * @param db
	 * 		The SQLiteDatabase object to use
	 * @param grpId
	 * 		The group whose forms are listed
	 * @param ofst
	 * 		The offset to get records from, -1 together with lmt -1 for all records
	 * @param lmt
	 * 		The maximum number of records returned
	 * @return
	 * 		The page of Cache0F0Form that matches the filter
	 */
	public BasePagingLoadResult<Cache0F0Form> list(SQLiteDatabase db, String grpId, int ofst, int lmt) {

		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(Cache0F0FormDDL.TABLE_NAME);
		qb.setProjectionMap(getProjectMap());
		StringBuilder slctnBldr = new StringBuilder();		
		slctnBldr.append(Cache0F0FormDDL.Cols.GRP_ID).append(" = ? ");
		// Rows whose bf_enbl is 0 are left out of both the page and the total.
		slctnBldr.append(" AND ").append(Cache0F0FormDDL.Cols.BF_ENBL).append(" = 1 ");
		String slctn = slctnBldr.toString();
		// For example ofst 0 and lmt 25 give "0,25", the first 25 rows by name; both -1 remove the
		// limit, and a single -1 is rejected by SQLiteQueryBuilder.
		String lmtStr = ofst + "," + lmt;
		if(ofst == -1 && lmt == -1) {
			lmtStr = null;
		}
		//Query the database and retrieve the cursor holding the form records of the group.			
		Cursor crsr = qb.query(db,
								null,
								slctn,
								new String[] { String.valueOf(grpId) },
								null,
								null,
								Cache0F0FormDDL.Cols.NAME, lmtStr);

		List<Cache0F0Form> list = new ArrayList<Cache0F0Form>();
		SimpleDateFormat dateFmt = SQLiteDatabaseUtil.newDateTimeFmt2();
		if(crsr.getCount() > 0) {
			while(crsr.moveToNext()) {
				list.add(load(crsr, dateFmt));				
			}
		}
		
		DatabaseUtil.closeCursor(crsr);
		
		// Query for the total.
		crsr = qb.query(db, null, slctn, new String[] { String.valueOf(grpId) }, null, null, null);
		int ttl = crsr.getCount();
		DatabaseUtil.closeCursor(crsr);
		
		//Once the list is populated and the cursor closed, return the list.
		BasePagingLoadResult<Cache0F0Form> rslt = new BasePagingLoadResult<Cache0F0Form>(list, ofst == -1 ? 0: ofst, ttl);
		
		return rslt;
	}
	
	
	
	
	public Cache0F0Form getByFormId(SQLiteDatabase db, String grpId, Long formId){
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(Cache0F0FormDDL.TABLE_NAME);
		qb.setProjectionMap(getProjectMap());
		
		// grpId is bound as an argument while formId is written in as a number; a null formId
		// throws NullPointerException here.
		String slctn = Cache0F0FormDDL.Cols.GRP_ID + "=? AND " + Cache0F0FormDDL.Cols.FORM_ID + '=' + formId.toString();

		//Query the database and retrieve the cursor holding the matching record.			
		Cursor cursor = qb.query(db, null, slctn, new String[] { String.valueOf(grpId) }, null, null, null);
		
		Cache0F0Form rslt = null;
		SimpleDateFormat dateFmt = SQLiteDatabaseUtil.newDateTimeFmt2();
		// The unique grp_id and form_id pair means at most one row can match; null is returned
		// when none does.
		if(cursor.getCount() > 0){
			cursor.moveToNext();
			rslt = load(cursor, dateFmt);
		}
		
		DatabaseUtil.closeCursor(cursor);
		
		return rslt;
	}
	
	/**
	 * Returns false both when the form is missing for the group and when its bf_enbl is 0.
	 */
	public boolean isBfEnbl(SQLiteDatabase db, String grpId, Long formId){
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(Cache0F0FormDDL.TABLE_NAME);
		qb.setProjectionMap(getProjectMap());
		
		StringBuilder slctnBldr = new StringBuilder();		
		slctnBldr.append(Cache0F0FormDDL.Cols.GRP_ID).append("=? ");
		slctnBldr.append(" AND ").append(Cache0F0FormDDL.Cols.FORM_ID).append("=").append(formId.toString());
		slctnBldr.append(" AND ").append(Cache0F0FormDDL.Cols.BF_ENBL).append(" = 1 ");
		String slctn = slctnBldr.toString();

		//Query the database and retrieve the cursor holding the matching record.			
		Cursor cursor = qb.query(db, null, slctn, new String[] { String.valueOf(grpId) }, null, null, null);
		
		boolean rslt = false;
		if(cursor.getCount() > 0){
			rslt = true;
		}
		
		DatabaseUtil.closeCursor(cursor);
		return rslt;
	}
	
	
	// ---------------------------------------------------------------------------------------------
	private Cache0F0Form load(Cursor crsr, SimpleDateFormat dateFmt) {
		// The cursor must already be on a row; every column is found by name.
		int idColIdx = crsr.getColumnIndex(Cache0F0FormDDL.Cols.ID);
		int grpIdColIdx = crsr.getColumnIndex(Cache0F0FormDDL.Cols.GRP_ID);
		int formColIdx = crsr.getColumnIndex(Cache0F0FormDDL.Cols.FORM_ID);
		int nameIdx = crsr.getColumnIndex(Cache0F0FormDDL.Cols.NAME);
		int cachedDataColIdx = crsr.getColumnIndex(Cache0F0FormDDL.Cols.CACHED_DATA);
		int srvVerColIdx = crsr.getColumnIndex(Cache0F0FormDDL.Cols.SRV_VER);
		int bfEnblColIdx = crsr.getColumnIndex(Cache0F0FormDDL.Cols.BF_ENBL);
		
		// rebuild the data model.
		Cache0F0Form rslt = new Cache0F0Form();
		rslt.setId(crsr.getInt(idColIdx));
		rslt.setGrpId(crsr.getString(grpIdColIdx));
		rslt.setFormId(crsr.getLong(formColIdx));
		rslt.setName(crsr.getString(nameIdx));//Read string data with no need for conversions.	
		rslt.setCachedData(crsr.getString(cachedDataColIdx));
		rslt.setSrvVer(crsr.getLong(srvVerColIdx));
		rslt.setBfEnbl(crsr.getInt(bfEnblColIdx) == 1 ? true : false);
		
		return rslt;
	}
	
	
	
	/**
	 * Deletes by the unique pair; a null formId is appended as "null", which matches no row, so
	 * nothing is deleted.
	 */
	public void delUniq(SQLiteDatabase db, String grpId, Long formId) {
		StringBuilder qsBldr =  new StringBuilder();
		qsBldr.append(" DELETE FROM ").append(Cache0F0FormDDL.TABLE_NAME);
		qsBldr.append(" WHERE ").append(Cache0F0FormDDL.Cols.GRP_ID).append(" =? ");
		qsBldr.append(" AND ").append(Cache0F0FormDDL.Cols.FORM_ID).append(" = ").append(formId);
		
		db.execSQL(qsBldr.toString(), new Object[] { String.valueOf(grpId) });
	}
	
	/**
	 * Deleting an id with no row is not an error.
	 */
	public void del(SQLiteDatabase db, int id){
		StringBuilder qsBldr =  new StringBuilder();
		qsBldr.append(" DELETE FROM ").append(Cache0F0FormDDL.TABLE_NAME);
		qsBldr.append(" WHERE ").append(Cache0F0FormDDL.Cols.ID).append("=").append(id);
		db.execSQL(qsBldr.toString());
	}

}
