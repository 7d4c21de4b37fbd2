/*
 * Maps Cache0CdaMblF0FormResp objects to and from rows of the cache0_cda_mbl_f0_form_resp table
 * through one shared instance. toContentValues turns an object into column values for insert and
 * update, and load rebuilds an object from the cursor's current row. The query methods select rows
 * by id, by cda_acct_id with srv_id, by cda_acct_id alone (paged or as ids), or by form_id.
 * insertOrUpdate picks insert when the object's id is -1, and insert writes the new row id back
 * into the object so a later call updates that row instead. Every method works on the
 * SQLiteDatabase passed in, and the class keeps no state between calls.
 */
package com.beldaro.smalc.db.sqlite.cache0;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.alc.database.DatabaseUtil;
import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.smalc.db.model.cache0.Cache0CdaMblF0FormResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Cache0CdaMblF0FormRespDbOps {

	// Singleton
	private static final Cache0CdaMblF0FormRespDbOps instance = new Cache0CdaMblF0FormRespDbOps();
	
	
	// ---------------------------------------------------------------------------------------------
	// SQLite Specific Utility Methods
	
	//-- Projection map of the table columns
	private static HashMap<String, String> getProjectMap() {
		// Each column maps to itself, so with a null projection SQLiteQueryBuilder selects exactly
		// these ten columns, and load finds each of them by name.
		HashMap<String, String> result = new HashMap<String, String>();
		
		result.put("id", "id");
		result.put("cda_acct_id", "cda_acct_id");
		
		result.put("form_id", "form_id");
		result.put("name", "name");

		result.put("srv_id", "srv_id");
		result.put("orig_srv_id", "orig_srv_id");
		
		result.put("serial_mbl_form_resp", "serial_mbl_form_resp");
		result.put("serial_cmpnnt_file_maps", "serial_cmpnnt_file_maps");
		
		result.put("srv_ver", "srv_ver");
		result.put("mdfd", "mdfd");
		
		return result;
	}
	
	// ---------------------------------------------------------------------------------------------
	private static ContentValues toContentValues(Cache0CdaMblF0FormResp obj) {
		// id is left out, so an insert lets SQLite assign the key and an update never changes it.
		ContentValues result = new ContentValues();
		
		result.put("cda_acct_id", obj.getCdaAcctId());
		
		result.put("form_id", obj.getFormId());
		result.put("name", obj.getName());
		
		result.put("srv_id", obj.getSrvId());
		result.put("orig_srv_id", obj.getOrigSrvId());
		
		result.put("serial_mbl_form_resp", obj.getSerialMblFormResp());
		result.put("serial_cmpnnt_file_maps", obj.getSerialCmpnntFileMaps());
		
		result.put("srv_ver", obj.getSrvVer());
		// mdfd is stored as 1 or 0; load turns 1 back into true and any other value into false,
		// and countMdfd filters on the same two literals.
		result.put("mdfd", obj.isMdfd() ? 1 : 0);
		
		return result;
	}
	
	
	// -- Instance Methods -------------------------------------------------------------------------
	public static Cache0CdaMblF0FormRespDbOps getInstance() {
		// Always the same instance; the private constructor below prevents any other.
		return instance;		
	}

	private Cache0CdaMblF0FormRespDbOps() {
		
	}

	
	public long insert(SQLiteDatabase db, Cache0CdaMblF0FormResp obj) {
		ContentValues values = toContentValues(obj);
		
		// insertOrThrow raises an SQLException on failure instead of returning -1, so the id
		// written back below is always a real row id.
		long rowId = db.insertOrThrow("cache0_cda_mbl_f0_form_resp", null, values);
		// The long row id is narrowed to int, keeping only its low 32 bits.
		obj.setId(new Long(rowId).intValue());
		
		return rowId;
	}
	
	public int update(SQLiteDatabase db, Cache0CdaMblF0FormResp obj) {
		ContentValues values = toContentValues(obj);
		
		String[] whereArgs = { String.valueOf(obj.getId()) };
		
		// Returns the number of rows changed, 0 when no row has the object's id.
		return db.update("cache0_cda_mbl_f0_form_resp", values, "id" + "=?", whereArgs);
	}
	
	public void insertOrUpdate(SQLiteDatabase db, Cache0CdaMblF0FormResp obj) {
		// -1 marks an object that was never saved; any other id, including 0, goes to update,
		// which changes nothing when no row matches.
		if(obj.getId() == -1) {
			// perform insert
			insert(db, obj);
		} else {
			update(db, obj);
		}
	}

	
	public Cache0CdaMblF0FormResp get(SQLiteDatabase db, long id){
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("cache0_cda_mbl_f0_form_resp");
		qb.setProjectionMap(getProjectMap());
		
		// id is a long, so concatenation always produces a plain numeric literal.
		String slctn = "id" + "=" + id;

		//Query the database and retrieve the cursor holding the matching record.			
		Cursor cursor = qb.query(db, null, slctn, null, null, null, null);
		
		Cache0CdaMblF0FormResp rslt = null;
		// Returns null when no row has this id.
		if(cursor.getCount() > 0 && cursor.moveToFirst()) {
			rslt = load(cursor);
		}
		
		DatabaseUtil.closeCursor(cursor);
		return rslt;
	}

	public Cache0CdaMblF0FormResp getBySrvId(SQLiteDatabase db, String cdaAcctId, Long srvId) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("cache0_cda_mbl_f0_form_resp");
		qb.setProjectionMap(getProjectMap());
		
		StringBuilder slctnBldr = new StringBuilder();		
		slctnBldr.append("cda_acct_id").append("=? ");
		// cdaAcctId is bound as an argument, while srvId is written in as a number; a null srvId
		// throws NullPointerException here, and a null cdaAcctId becomes the text "null" through
		// String.valueOf.
		slctnBldr.append(" AND ").append("srv_id").append("=").append(srvId.toString());
		String slctn = slctnBldr.toString();

		//Query the database and retrieve the cursor holding the matching record.			
		Cursor crsr = qb.query(db, null, slctn, new String[] { String.valueOf(cdaAcctId) }, null, null, null);
		
		Cache0CdaMblF0FormResp rslt = null;
		// If several rows match, only the first is read.
		if(crsr.getCount() > 0){
			crsr.moveToNext();
			rslt = load(crsr);
		}
		
		crsr.close();
		return rslt;
	}
	
	public BasePagingLoadResult<Cache0CdaMblF0FormResp> list(SQLiteDatabase db, String acctId, int ofst, int lmt) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("cache0_cda_mbl_f0_form_resp");
		qb.setProjectionMap(getProjectMap());
		
		StringBuilder slctnBldr = new StringBuilder();		
		slctnBldr.append("cda_acct_id").append("=? ");
		String slctn = slctnBldr.toString();
		
		// SQLite reads "a,b" as offset a then count b; for example ofst 20 and lmt 10 give
		// "20,10", the 21st to 30th rows by name. Both -1 drop the limit; SQLiteQueryBuilder
		// accepts only non-negative numbers here, so a single -1 is rejected.
		String lmtStr = ofst + "," + lmt;
		if(ofst == -1 && lmt == -1) {
			lmtStr = null;
		}

		//Query the database and retrieve the cursor holding the records of the account.			
		Cursor crsr = qb.query(db,
								null,
								slctn,
								new String[] { String.valueOf(acctId) },
								null,
								null,
								"name",
								lmtStr);
		
		List<Cache0CdaMblF0FormResp> list = new ArrayList<Cache0CdaMblF0FormResp>();
		if(crsr.getCount() > 0) {
			while(crsr.moveToNext()) {
				list.add(load(crsr));				
			}
		}
		
		DatabaseUtil.closeCursor(crsr);
		
		// Query for the total
		crsr = qb.query(db, null, slctn, new String[] { String.valueOf(acctId) }, null, null, null);
		int ttl = crsr.getCount();
				
		DatabaseUtil.closeCursor(crsr);
		
		//Once the list is populated and the cursor closed, return the list.
		return new BasePagingLoadResult<Cache0CdaMblF0FormResp>(list, ofst, ttl);
	}
	
	public List<Integer> listIds(SQLiteDatabase db, String acctId) {
		List<Integer> list = new ArrayList<Integer>();
		
		StringBuilder slctnBldr = new StringBuilder();		
		slctnBldr.append("cda_acct_id").append("=? ");
		String slctn = slctnBldr.toString();
		
		// Only the id column is read, in ascending id order; an account with no rows gives an
		// empty list.
		Cursor crsr = db.query("cache0_cda_mbl_f0_form_resp",
								new String[] { "id" },
								slctn,
								new String[] { String.valueOf(acctId) },
								null,
								null,
								"id");
		
		while(crsr.moveToNext()) {
			list.add(crsr.getInt(0));				
		}
		
		crsr.close();
		return list;
	}
	
	public int countMdfd(SQLiteDatabase db, String acctId, boolean mdfd) {
		StringBuilder qsBldr =  new StringBuilder();
		qsBldr.append("SELECT COUNT(").append("id").append(") ");
		qsBldr.append(" FROM ").append("cache0_cda_mbl_f0_form_resp");
		qsBldr.append(" WHERE ").append("cda_acct_id").append("=? ");
		// The flag becomes the literal 1 or 0, matching how toContentValues stores mdfd.
		qsBldr.append(" AND ").append("mdfd").append(" = ").append(mdfd ? "1" : "0");
		
		Cursor crsr = db.rawQuery(qsBldr.toString(), new String[] { String.valueOf(acctId) });
		
		// COUNT always yields exactly one row, so moveToFirst succeeds and the result is 0 when
		// nothing matches.
		crsr.moveToFirst();
		int count = crsr.getInt(0); 
		
		crsr.close();
		
		return count;
	}
	
	
	// ---------------------------------------------------------------------------------------------
	private Cache0CdaMblF0FormResp load(Cursor crsr) {
		// The cursor must already be on a row; columns are looked up by name, so their order in
		// the query does not matter.
		int idColIdx = crsr.getColumnIndex("id");
		int cdaAcctIdColIdx = crsr.getColumnIndex("cda_acct_id");
		int formIdColIdx = crsr.getColumnIndex("form_id");
		
		int srvIdColIdx = crsr.getColumnIndex("srv_id");
		int origSrvIdColIdx = crsr.getColumnIndex("orig_srv_id");
		
		int nameIdx = crsr.getColumnIndex("name");
		int mblFormRespColIdx = crsr.getColumnIndex("serial_mbl_form_resp");
		int cmpnntFileMapsXmlColIdx = crsr.getColumnIndex("serial_cmpnnt_file_maps");
		
		int srvVerColIdx = crsr.getColumnIndex("srv_ver");
		int mdfdColIdx = crsr.getColumnIndex("mdfd");
		
		
		// rebuild the data model.
		Cache0CdaMblF0FormResp rslt = new Cache0CdaMblF0FormResp();
		rslt.setId(crsr.getInt(idColIdx));
		rslt.setCdaAcctId(crsr.getString(cdaAcctIdColIdx));
		
		rslt.setFormId(crsr.getLong(formIdColIdx));
		rslt.setSrvId(crsr.getLong(srvIdColIdx));
		rslt.setOrigSrvId(crsr.getLong(origSrvIdColIdx));
		
		rslt.setName(crsr.getString(nameIdx));
		
		rslt.setSerialMblFormResp(crsr.getString(mblFormRespColIdx));
		rslt.setSerialCmpnntFileMaps(crsr.getString(cmpnntFileMapsXmlColIdx));
		
		rslt.setSrvVer(crsr.getLong(srvVerColIdx));
		rslt.setMdfd(crsr.getInt(mdfdColIdx) == 1 ? true : false);
		
		return rslt;
	}
	

	

	// ---------------------------------------------------------------------------------------------
	public void del(SQLiteDatabase db, int id){
		// Deleting an id that has no row does nothing and raises no error.
		String qs =  "DELETE FROM " + "cache0_cda_mbl_f0_form_resp" + " where " + "id" + " = " + id;
		db.execSQL(qs);
	}
	
	
	
	// ---------------------------------------------------------------------------------------------
	public boolean isUseForm(SQLiteDatabase db, Long formId){
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("cache0_cda_mbl_f0_form_resp");
		
		// This checks every account's rows; a null formId turns into "form_id=null", which matches
		// no row, so the result is false.
		String slctn = "form_id" + "=" + formId;

		Cursor crsr = qb.query(db, new String[] { "id" }, slctn, null, null, null,null);
		
		boolean hasRows = crsr.getCount() > 0;
		
		DatabaseUtil.closeCursor(crsr);
		
		return hasRows;
	}

}
