/*
 * Static helpers that read and write rows of the SQLite table file_metadata. insOrUpd turns an
 * entity into column values, storing the form entry and the cached file as JSON text, and inserts
 * or updates depending on whether the id is -1. The finders build SQL either with
 * SQLiteQueryBuilder or as raw strings and pass each row to a Trnsfmr, which rebuilds a
 * FileMetadata from the cursor. LiteTrnsfmr reads only a few columns, while FullTrnsfmr reads
 * every column and parses the JSON back. Creation dates are written in seconds and read back in
 * milliseconds.
 */
package com.beldaro.cda.android.db.ao.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.beldaro.acord.model.shared.FileCriteriaDTO;
import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.acord.model.shared.FileMetadataType;
import com.beldaro.acord.model.shared.PagingListLoadResult;
import com.beldaro.acord.model.shared.file.FormEntryDTO;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.database.DatabaseUtil;
import com.beldaro.alc.database.TF;
import com.beldaro.alc.database.sqlite.SqliteDbUtils;
import com.beldaro.cda.android.db.ao.entity.FileMetadata;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.Transformer;
import org.apache.commons.lang.StringEscapeUtils;

public class FileMetadataDAO {
	private static final String													LOG_TAG	= LogUtil.makeLogTag(FileMetadataDAO.class);

	/**
	 * Maps each file_metadata column to itself. fndByCritr passes a null column list to the query,
	 * so SQLiteQueryBuilder selects exactly the values of this map.
	 */
	public static HashMap<String, String> getPrjctMap() {
		HashMap<String, String> m = new HashMap<String, String>();
		m.put("id", "id");
		m.put("usr_acct_id", "usr_acct_id");
		m.put("ss_id", "ss_id");
		m.put("acct_id", "acct_id");
		m.put("name", "name");
		m.put("type", "type");
		m.put("form_entry", "form_entry");
		m.put("dt_crt", "dt_crt");
		m.put("srv_ver", "srv_ver");
		m.put("mdfd", "mdfd");
		m.put("cached_file", "cached_file");
		return m;
	}

	/**
	 * The integrity check runs before any value is built, so a failing entity writes nothing;
	 * checked exceptions are rethrown unchecked.
	 */
	public static void insOrUpd(final SQLiteDatabase db, final FileMetadata entity) {
		try {
			entity.chkIntegrity();

		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		Gson gson = new Gson();
		ContentValues values = new ContentValues();
		values.put("usr_acct_id", entity.getUsrAcctId());
		values.put("ss_id", entity.getSsId());
		values.put("acct_id", entity.getAcctId());
		values.put("name", entity.getName());
		values.put("type", entity.getType());
		String formDataStr = null;
		if (entity.getFormEntry() != null) {
			formDataStr = gson.toJson(entity.getFormEntry());
		}
		values.put("form_entry", formDataStr);
		// Stored in whole seconds, so the sub-second part is lost: 1500 ms is written as 1 and
		// read back by FullTrnsfmr as 1000 ms.
		values.put("dt_crt", entity.getDtCrtMillis() / 1000L);
		values.put("srv_ver", Long.valueOf(entity.getSrvVer()));
		// The flag is stored as text from TF.toStr, which is the same form that cntMdfd compares
		// against.
		values.put("mdfd", TF.toStr(entity.isMdfd()));
		// The form entry is removed from the cached file before serializing so that it is stored
		// only in form_entry. FullTrnsfmr puts it back on reading. This changes the caller's
		// cached-file object.
		entity.getCachedFile().setFormEntry(null);
		String cachedFileStr = gson.toJson(entity.getCachedFile());
		values.put("cached_file", cachedFileStr);
		// An id of -1 marks an entity that has not been saved. The new row id is written back to
		// the entity, so a second call updates the same row instead of inserting another.
		if (entity.getId() == -1) {// new instance
			Long id = db.insertOrThrow("file_metadata", null, values);
			entity.setId(id);
		} else {
			String whereClause = "id=?";
			String[] whereArgs = new String[] { String.valueOf(entity.getId()) };
			db.update("file_metadata", values, whereClause, whereArgs);
		}
	}

	/**
	 * Matches on the primary id and returns the first row as shaped by the given transformer, or
	 * null when no row matches.
	 */
	public static FileMetadata fndById(final SQLiteDatabase db, final Long id, Trnsfmr trnsfmr) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("file_metadata");
		qb.appendWhere("id" + "=" + id.toString());

		Cursor crsr = qb.query(db, null, null, null, null, null, null);
		FileMetadata r = null;
		if (crsr.getCount() > 0) { // has a selection
			if (crsr.moveToFirst()) { // has first
				r = trnsfmr.transform(crsr);
			}
		}
		SqliteDbUtils.clsCrsr(crsr);
		return r;
	}

	/**
	 * Uses FullTrnsfmr, so every column, including the JSON fields, is loaded.
	 */
	public static FileMetadata fndBySsId(SQLiteDatabase db, final String usrAcctId, Long ssId) {
		return fndBySsId(db, usrAcctId, ssId, new FullTrnsfmr());
	}

	/**
	 * Matches on both the account and the ss id. escapeSql doubles single quotes, so an account
	 * "o'k" becomes 'o''k' inside the literal. appendWhere concatenates its arguments, which is
	 * why the second condition starts with " AND ".
	 */
	public static FileMetadata fndBySsId(final SQLiteDatabase db, final String usrAcctId, Long ssId, Trnsfmr trnsfmr) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("file_metadata");
		qb.appendWhere("usr_acct_id" + "=" + "'" + StringEscapeUtils.escapeSql(usrAcctId) + "'");
		qb.appendWhere(" AND " + "ss_id" + "=" + ssId);

		Cursor crsr = qb.query(db, null, null, null, null, null, null);
		FileMetadata r = null;
		if (crsr.getCount() > 0) { // has a selection
			if (crsr.moveToFirst()) { // has first
				r = trnsfmr.transform(crsr);
			}
		}
		SqliteDbUtils.clsCrsr(crsr);
		return r;
	}

	/**
	 * The projection map is limited to id, so only that column is fetched. The result is true when
	 * at least one row matches.
	 */
	public static boolean isHasSsId(SQLiteDatabase db, String usrAcctId, Long ssId) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		Map<String, String> projMap = new HashMap<String, String>();
		projMap.put("id", "id");
		qb.setProjectionMap(projMap);

		qb.setTables("file_metadata");
		qb.appendWhere("usr_acct_id" + "=" + "'" + StringEscapeUtils.escapeSql(usrAcctId) + "'");
		qb.appendWhere(" AND " + "ss_id" + "=" + ssId);

		Cursor crsr = qb.query(db, null, null, null, null, null, null);
		boolean r = crsr.getCount() > 0;
		SqliteDbUtils.clsCrsr(crsr);
		return r;
	}

	/**
	 * Three possible outcomes: null when there is no matching row, otherwise the parsed flag of
	 * the first row.
	 */
	public static Boolean isMdfd(SQLiteDatabase db, String usrAcctId, Long ssId) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		Map<String, String> projMap = new HashMap<String, String>();
		projMap.put("mdfd", "mdfd");
		qb.setProjectionMap(projMap);

		qb.setTables("file_metadata");
		qb.appendWhere("usr_acct_id" + "=" + "'" + StringEscapeUtils.escapeSql(usrAcctId) + "'");
		qb.appendWhere(" AND " + "ss_id" + "=" + ssId);

		Cursor crsr = qb.query(db, null, null, null, null, null, null);
		Boolean r = null;
		if (crsr.getCount() > 0) { // has a selection
			// From the before-first position, moveToNext lands on the first row.
			crsr.moveToNext();
			r = TF.toBool(crsr.getString(0));
		}
		SqliteDbUtils.clsCrsr(crsr);
		return r;
	}

	/**
	 * Filters on the account only and sorts by name.
	 */
	public static PagingListLoadResult<FileMetadata> fndByCritr(SQLiteDatabase db, String usrAcctId, FileCriteriaDTO critr,
			final int ofst, final int lmt) {

		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("file_metadata");
		qb.setProjectionMap(FileMetadataDAO.getPrjctMap());

		StringBuilder slctnBldr = new StringBuilder();
		slctnBldr.append("usr_acct_id").append("='").append(StringEscapeUtils.escapeSql(usrAcctId)).append("' ");

		String slctn = slctnBldr.toString();
		String lmtStr;
		// Only both being -1 removes the limit. Otherwise the SQLite form "offset,count" is used,
		// so ofst 20 and lmt 10 give "20,10", which is rows 21 to 30. ofst 0 and lmt -1 give
		// "0,-1", which SQLite treats as no upper bound.
		if (ofst == -1 && lmt == -1) {
			lmtStr = null;

		} else {
			lmtStr = ofst + "," + lmt;
		}
		Cursor crsr = qb.query(db, null, slctn, null, null, null, "name", lmtStr);

		List<FileMetadata> list = new ArrayList<FileMetadata>();
		if (crsr.getCount() > 0) { // has a selection
			while (crsr.moveToNext()) {
				list.add(load(crsr));
			}
		}

		// This is the number of rows in this cursor after the limit, equal to list.size().
		int ttl = crsr.getCount();
		DatabaseUtil.closeCursor(crsr);

		PagingListLoadResult<FileMetadata> rslt = new PagingListLoadResult<FileMetadata>(ofst, lmt, ttl, list);
		return rslt;
	}

	/**
	 * Joins file_metadata with offln_bf on the file id and filters by the account stored in
	 * offln_bf, returning the full file rows. There is no ORDER BY.
	 */
	public static PagingListLoadResult<FileMetadata> fndBfs(SQLiteDatabase db, String usrAcctId, final int ofst, final int lmt) {
		StringBuilder qb = new StringBuilder();

		qb.append("SELECT t.* from ");
		qb.append("file_metadata").append(" t,");
		qb.append("offln_bf").append(" t2 ");
		qb.append(" WHERE t2.").append("usr_acct_id").append(" = ").append("'").append(StringEscapeUtils.escapeSql(usrAcctId)).append("' ");
		qb.append(" AND t.").append("id").append(" = ").append("t2.").append("file_id");
		// Unlike fndByCritr, the limit is added only when both values are non-negative, so any -1
		// returns every row.
		if (ofst > -1 && lmt > -1) {
			qb.append(" LIMIT ").append(ofst).append(",").append(lmt);
		}

		String qs = qb.toString();
		Log.d(LOG_TAG, qs);
		Cursor crsr = db.rawQuery(qs, null);

		List<FileMetadata> list = new ArrayList<FileMetadata>();
		if (crsr.getCount() > 0) { // has a selection
			while (crsr.moveToNext()) {
				list.add(load(crsr));
			}
		}

		int ttl = crsr.getCount();
		DatabaseUtil.closeCursor(crsr);

		PagingListLoadResult<FileMetadata> rslt = new PagingListLoadResult<FileMetadata>(ofst, lmt, ttl, list);
		return rslt;
	}

	/**
	 * Lists the ids of all CF-type files matching the user account id
	 */
	public static List<Integer> listIds(SQLiteDatabase db, String usrAcctId) {
		// The type is compared with the string form of FileMetadataType.CF, quoted as a text
		// literal.
		StringBuilder qb = new StringBuilder();
		qb.append(" SELECT ").append("id").append(" from ").append("file_metadata").append(" t ");
		qb.append(" WHERE ").append("usr_acct_id").append(" = ").append("'").append(StringEscapeUtils.escapeSql(usrAcctId)).append("' ");
		qb.append(" AND ").append("type").append(" = ").append("'").append(FileMetadataType.CF).append("' ");
		String qs = qb.toString();
		Log.d(LOG_TAG, qs);
		Cursor crsr = db.rawQuery(qs, null);

		List<Integer> list = new ArrayList<Integer>();
		while (crsr.moveToNext()) {
			// The id column is read with getInt, so it is narrowed to int.
			int id = crsr.getInt(0);
			list.add(id);
		}

		crsr.close();
		return list;
	}

	/**
	 * Lists the ss ids of all CF-type files matching the user account id
	 */
	public static List<Long> listSsIds(SQLiteDatabase db, String usrAcctId) {
		// Same filter as listIds, but it reads ss_id as a long.
		StringBuilder qb = new StringBuilder();
		qb.append(" SELECT ").append("ss_id").append(" from ").append("file_metadata").append(" t ");
		qb.append(" WHERE ").append("usr_acct_id").append(" = ").append("'").append(StringEscapeUtils.escapeSql(usrAcctId)).append("' ");
		qb.append(" AND ").append("type").append(" = ").append("'").append(FileMetadataType.CF).append("' ");
		String qs = qb.toString();
		Log.d(LOG_TAG, qs);
		Cursor crsr = db.rawQuery(qs, null);

		List<Long> list = new ArrayList<Long>();
		while (crsr.moveToNext()) {
			long id = crsr.getLong(0);
			list.add(id);
		}

		crsr.close();
		return list;
	}

	/**
	 * Counts the account's rows whose modified flag equals TF.toStr(true), the form that insOrUpd
	 * writes.
	 */
	public static int cntMdfd(SQLiteDatabase db, String usrAcctId) {
		StringBuilder qb = new StringBuilder();
		qb.append(" SELECT COUNT(").append("id").append(") from ").append("file_metadata");
		qb.append(" WHERE ").append("usr_acct_id").append(" = ").append("'").append(StringEscapeUtils.escapeSql(usrAcctId)).append("' ");
		qb.append(" AND ").append("mdfd").append(" = ").append("'").append(TF.toStr(true)).append("' ");
		String qs = qb.toString();
		Log.d(LOG_TAG, qs);
		Cursor crsr = db.rawQuery(qs, null);

		// COUNT without GROUP BY always yields exactly one row, so the first row is read without a
		// check; zero matches gives 0.
		crsr.moveToNext();
		int r = crsr.getInt(0);

		SqliteDbUtils.clsCrsr(crsr);
		return r;
	}

	/**
	 * The list queries always load rows with the full transformer.
	 */
	private static FileMetadata load(final Cursor crsr) {
		return new FullTrnsfmr().transform(crsr);
	}

	/**
	 * Deletes by primary id with a bound argument. Rows in file_part and offln_bf that point to
	 * this id are left in place.
	 */
	public static void del(SQLiteDatabase db, Long id) {
		String whereClause = "id=?";
		String[] whereArgs = new String[] { id.toString() };
		db.delete("file_metadata", whereClause, whereArgs);
	}

	/**
	 * Bound arguments are used here, so the account id is not escaped.
	 */
	public static void delBySsId(SQLiteDatabase db, String usrAcctId, Long ssId) {
		String whereClause = "usr_acct_id=? AND ss_id=?";
		String[] whereArgs = new String[] { usrAcctId, ssId.toString() };
		db.delete("file_metadata", whereClause, whereArgs);
	}

	/**
	 * Fixes the type parameters of the commons-collections Transformer so that callers can choose
	 * how much of a row is read.
	 */
	public interface Trnsfmr extends Transformer<Cursor, FileMetadata> {

	}

	/**
	 * Fills only id, ss id, name, type and the modified flag; every other field keeps the default
	 * value of FileMetadata. FilePartDAO uses it to resolve the two ends of a link.
	 */
	public static class LiteTrnsfmr implements Trnsfmr {
		@Override
		public FileMetadata transform(Cursor crsr) {
			FileMetadata r = new FileMetadata();

			long id = crsr.getLong(crsr.getColumnIndex("id"));
			long ssId = crsr.getLong(crsr.getColumnIndex("ss_id"));
			Log.d(LOG_TAG, "Loading file_metadataid:" + id + " ssId:" + ssId + " from cursor");

			r.setId(id);
			r.setSsId(ssId);
			r.setName(crsr.getString(crsr.getColumnIndex("name")));
			r.setType(crsr.getString(crsr.getColumnIndex("type")));
			r.setMdfd(TF.toBool(crsr.getString(crsr.getColumnIndex("mdfd"))));

			return r;
		}
	}

	public static class FullTrnsfmr implements Trnsfmr {
		@Override
		public FileMetadata transform(Cursor crsr) {
			// @formatter:off 
			int idColIdx = crsr.getColumnIndex("id");
			int usrAcctIdColIdx = crsr.getColumnIndex("usr_acct_id");
			int ssIdColIdx = crsr.getColumnIndex("ss_id");
			int accIdColIdx = crsr.getColumnIndex("acct_id");
			int nameColIdx = crsr.getColumnIndex("name");
			int typeColIdx = crsr.getColumnIndex("type");
			int formDataColIdx = crsr.getColumnIndex("form_entry");
			int dtCrtColIdx = crsr.getColumnIndex("dt_crt");
			int srvVerIdx = crsr.getColumnIndex("srv_ver");
			int mdfdColIdx = crsr.getColumnIndex("mdfd");
			int cachedfileColIdx = crsr.getColumnIndex("cached_file");
			// @formatter:on

			Gson gson = new Gson();

			FileMetadata r = new FileMetadata();

			long id = crsr.getLong(idColIdx);
			Log.d(LOG_TAG, new StringBuilder().append("Loading ").append(id).append(" from cursor").toString());
			r.setId(id);
			r.setUsrAcctId(crsr.getString(usrAcctIdColIdx));
			r.setSsId(crsr.getLong(ssIdColIdx));
			r.setAcctId(crsr.getString(accIdColIdx));
			r.setName(crsr.getString(nameColIdx));
			r.setType(crsr.getString(typeColIdx));
			// form_entry and cached_file are parsed only when the cursor has those columns. All
			// other columns are read without such a check.
			if (formDataColIdx != -1) {
				String s = crsr.getString(formDataColIdx);
				FormEntryDTO formEntry = gson.fromJson(s, FormEntryDTO.class);
				r.setFormEntry(formEntry);
			}

			// Converts seconds back to milliseconds: a stored 1700 becomes 1,700,000.
			r.setDtCrtMillis(crsr.getLong(dtCrtColIdx) * 1000L);
			r.setSrvVer(crsr.getInt(srvVerIdx));
			r.setMdfd(TF.toBool(crsr.getString(mdfdColIdx)));

			if (cachedfileColIdx != -1) {
				String s = crsr.getString(cachedfileColIdx);
				FileMetadataDTO cachedFile = gson.fromJson(s, FileMetadataDTO.class);
				r.setCachedFile(cachedFile);
			}
			// Puts the form entry back onto the cached file, reversing the clearing in insOrUpd,
			// and marks the cached file as enabled for offline use.
			r.getCachedFile().setFormEntry(r.getFormEntry());
			r.getCachedFile().setOfflnEnbld(true);

			return r;
		}
	}

}
