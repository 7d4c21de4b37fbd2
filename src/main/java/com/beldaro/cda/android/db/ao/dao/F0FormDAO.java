/*
 * Maps F0Form entities to and from rows of the f0_form table. The cached form is stored in
 * cached_form as Gson JSON and parsed back in load. The file reference is stored only as file_id
 * and comes back as a lazy FileMetadata holding that id. Each finder builds its SQL by
 * concatenating the key and returns one loaded row or null.
 */
package com.beldaro.cda.android.db.ao.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.beldaro.acord.model.shared.f0.F0FormDTO;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.database.sqlite.SqliteDbUtils;
import com.beldaro.cda.android.db.ao.entity.F0Form;
import com.beldaro.cda.android.db.ao.entity.FileMetadata;
import com.google.gson.Gson;

import java.util.HashMap;

public class F0FormDAO {
	private static final String LOG_TAG = LogUtil.makeLogTag(F0FormDAO.class);

	/**
	 * Maps each of the four column names to itself, the form SQLiteQueryBuilder takes as a
	 * projection map.
	 */
	public static HashMap<String, String> getPrjctMap() {
		HashMap<String, String> m = new HashMap<String, String>();
		m.put("id", "id");
		m.put("ss_id", "ss_id");
		m.put("file_id", "file_id");
		m.put("cached_form", "cached_form");
		return m;
	}

	public static void insOrUpd(SQLiteDatabase db, F0Form entity) {
		Gson gson = new Gson();
		ContentValues values = new ContentValues();
		values.put("ss_id", entity.getSsId());
		values.put("file_id", entity.getFile().getId());
		String cachedFormStr = gson.toJson(entity.getCachedForm());
		values.put("cached_form", cachedFormStr);

		// An id of -1 marks an entity not yet stored. insert returns the new row id, or -1 on
		// error, and that value is written back so the next call updates the row instead of
		// inserting one.
		if (entity.getId() == -1) {
			Long id = db.insert("f0_form", null, values);
			entity.setId(id);
		} else {
			String[] whereArgs;
			whereArgs = new String[] { String.valueOf(entity.getId()) };
			db.update("f0_form", values, "id=?", whereArgs);
		}
	}

	public static F0Form fndById(SQLiteDatabase db, Long id) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("f0_form");
		// The id is concatenated into the WHERE clause; a null id gives "id=null", which matches
		// no row, so null is returned.
		qb.appendWhere("id=" + id);

		Cursor crsr = qb.query(db, null, null, null, null, null, null);
		F0Form result = null;
		if (crsr.getCount() > 0 && crsr.moveToFirst()) {
			result = load(crsr);
		}
		SqliteDbUtils.clsCrsr(crsr);
		return result;
	}
	public static F0Form fndBySsId(SQLiteDatabase db, Long ssId) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("f0_form");
		qb.appendWhere("ss_id=" + ssId);

		Cursor crsr = qb.query(db, null, null, null, null, null, null);
		F0Form r = null;
		if (crsr.getCount() > 0 && crsr.moveToFirst()) {
			r = load(crsr);
		}
		SqliteDbUtils.clsCrsr(crsr);
		return r;
	}
	public static F0Form fndByFileId(SQLiteDatabase db, Long fileId) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("f0_form");
		qb.appendWhere("file_id=" + fileId);

		Cursor crsr = qb.query(db, null, null, null, null, null, null);
		F0Form r = null;
		if (crsr.getCount() > 0 && crsr.moveToFirst()) {
			r = load(crsr);
		}
		SqliteDbUtils.clsCrsr(crsr);
		return r;
	}

	/**
	 * Joins file_metadata to f0_form on file_id and filters by the file's ss_id. Each matching row
	 * is loaded in turn, so the last one is returned; a null fileSsId throws NullPointerException
	 * at toString.
	 */
	public static F0Form fndByFileSsId(SQLiteDatabase db, Long fileSsId) {
		StringBuilder qb = new StringBuilder();
		qb.append("SELECT t2.* from file_metadata t,f0_form t2 ");
		qb.append(" WHERE t.").append("ss_id");
		qb.append(" = ").append(fileSsId.toString());
		qb.append(" AND t.").append("id");
		qb.append(" = ").append("t2.").append("file_id");
		String qs = qb.toString();
		Log.d(LOG_TAG, qs);
		Cursor crsr = db.rawQuery(qs, null);
		F0Form r = null;
		if (crsr.getCount() > 0) {
			while (crsr.moveToNext()) {
				r = load(crsr);
			}
		}
		SqliteDbUtils.clsCrsr(crsr);
		return r;
	}

	private static F0Form load(Cursor crsr) {
		int idColIdx = crsr.getColumnIndex("id");
		int ssIdColIdx = crsr.getColumnIndex("ss_id");
		int fileIdColIdx = crsr.getColumnIndex("file_id");
		int cachedFormColIdx = crsr.getColumnIndex("cached_form");

		F0Form r = new F0Form();
		r.setId(crsr.getLong(idColIdx));
		r.setSsId(crsr.getLong(ssIdColIdx));
		Long fileId = crsr.getLong(fileIdColIdx);
		// Only the id is set on the FileMetadata; its other fields are not read here.
		r.setFile(FileMetadata.newLazyInst(fileId));

		// cached_form is parsed only when the cursor has that column; otherwise the cached form
		// stays unset.
		if (cachedFormColIdx != -1) {
			Gson gson = new Gson();
			String cachedFormStr = crsr.getString(cachedFormColIdx);
			F0FormDTO form = gson.fromJson(cachedFormStr, F0FormDTO.class);
			r.setCachedForm(form);
		}

		return r;
	}

	public static void del(SQLiteDatabase db, Long id) {
		String[] whereArgs;
		// A null id throws NullPointerException here before any delete runs.
		whereArgs = new String[] { id.toString() };
		db.delete("f0_form", "id=?", whereArgs);
	}

	public static void delByFileId(SQLiteDatabase db, Long fileId) {
		String[] whereArgs;
		whereArgs = new String[] { fileId.toString() };
		db.delete("f0_form", "file_id=?", whereArgs);
	}
}
