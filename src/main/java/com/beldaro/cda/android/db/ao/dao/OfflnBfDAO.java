/*
 * Static helpers for the offln_bf table, which pairs an account with a file id;
 * FileMetadataDAO.fndBfs joins it to list an account's files. insOrUpd inserts when the id is -1
 * and updates otherwise. The lookups return the first matching row or null. load attaches only a
 * lazy file holding the id, so callers that need file details must load them through
 * FileMetadataDAO.
 */
package com.beldaro.cda.android.db.ao.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.database.sqlite.SqliteDbUtils;
import com.beldaro.cda.android.db.ao.entity.FileMetadata;
import com.beldaro.cda.android.db.ao.entity.OfflnBf;

import java.util.HashMap;

import org.apache.commons.lang.StringEscapeUtils;

public class OfflnBfDAO {
	private static final String													LOG_TAG	= LogUtil.makeLogTag(OfflnBfDAO.class);

	public static HashMap<String, String> getPrjctMap() {
		HashMap<String, String> m = new HashMap<String, String>();
		m.put("id", "id");
		m.put("usr_acct_id", "usr_acct_id");
		m.put("file_id", "file_id");
		return m;
	}

	/**
	 * The entity's acct id is written to the usr_acct_id column, and the file must already have an
	 * id.
	 */
	public static void insOrUpd(final SQLiteDatabase db, final OfflnBf entity) {
		ContentValues values = new ContentValues();
		values.put("usr_acct_id", entity.getAcctId());
		values.put("file_id", entity.getFile().getId());
		if (entity.getId() == -1) {// new instance
			// insert returns -1 on failure instead of throwing; that -1 is stored, so the entity
			// still counts as new.
			Long id = db.insert("offln_bf", null, values);
			entity.setId(id);
		} else {
			String whereClause = "id=?";
			String[] whereArgs = new String[] { String.valueOf(entity.getId()) };
			db.update("offln_bf", values, whereClause, whereArgs);
		}
	}

	public static OfflnBf fndById(SQLiteDatabase db, final Long id) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("offln_bf");
		qb.appendWhere("id" + "=" + id);

		Cursor crsr = qb.query(db, null, null, null, null, null, null);
		OfflnBf r = null;
		if (crsr.getCount() > 0) { // has a selection
			if (crsr.moveToFirst()) { // has first
				r = load(crsr);
			}
		}
		SqliteDbUtils.clsCrsr(crsr);
		return r;
	}

	/**
	 * Looks up the account and file pair; the account is escaped by doubling single quotes because
	 * it is placed in a literal.
	 */
	public static OfflnBf fndByUnqKey(SQLiteDatabase db, String acctId, Long fileId) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("offln_bf");
		qb.appendWhere("usr_acct_id" + "='" + StringEscapeUtils.escapeSql(acctId) + "' AND " + "file_id" + "=" + fileId);

		Cursor crsr = qb.query(db, null, null, null, null, null, null);
		OfflnBf r = null;
		if (crsr.getCount() > 0) { // has a selection
			if (crsr.moveToFirst()) { // has first
				r = load(crsr);
			}
		}
		SqliteDbUtils.clsCrsr(crsr);
		return r;
	}

	/**
	 * True when any account has a row for this file.
	 */
	public static boolean hasFileId(SQLiteDatabase db, Long fileId) {
		String qs = "SELECT 1 from " + "offln_bf" + " WHERE " + "file_id" + " = " + fileId.toString();
		Log.d(LOG_TAG, qs);
		Cursor crsr = db.rawQuery(qs, null);

		boolean r = crsr.getCount() > 0;
		SqliteDbUtils.clsCrsr(crsr);
		return r;
	}

	private static OfflnBf load(final Cursor crsr) {
		// @formatter:off 
		int idColIdx = crsr.getColumnIndex("id");
		// Despite its name, this holds the index of usr_acct_id, whose value goes into the acct id
		// field.
		int ssIdColIdx = crsr.getColumnIndex("usr_acct_id");
		int fileIdColIdx = crsr.getColumnIndex("file_id");
		// @formatter:on

		OfflnBf r = new OfflnBf();

		r.setId(crsr.getLong(idColIdx));
		r.setAcctId(crsr.getString(ssIdColIdx));
		Long fileId = crsr.getLong(fileIdColIdx);
		// Only the id is known here; no file_metadata row is read.
		r.setFile(FileMetadata.newLazyInst(fileId));

		return r;
	}

	public static void del(SQLiteDatabase db, Long id) {
		String whereClause = "id=?";
		String[] whereArgs = new String[] { "" + id };
		db.delete("offln_bf", whereClause, whereArgs);
	}

	/**
	 * Deletes only the row for this account and file pair, using bound arguments.
	 */
	public static void delUniq(SQLiteDatabase db, final String acctId, final Long fileId) {
		String whereClause = "usr_acct_id=? AND file_id=?";
		String[] whereArgs = new String[] { acctId, fileId.toString() };
		db.delete("offln_bf", whereClause, whereArgs);
	}
}
