/*
 * Static helpers for the link table file_part, whose rows tie a file's id to one part id with a
 * sequence number. crt stores a link using the ids of two saved FileMetadata entities. fndByFileId
 * reads the links and resolves both ends through FileMetadataDAO.fndById with LiteTrnsfmr, so each
 * returned link costs two extra queries. The remaining methods return bare part ids, test whether
 * a part is referenced, or delete all links of a file.
 */
package com.beldaro.cda.android.db.ao.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.database.sqlite.SqliteDbUtils;
import com.beldaro.cda.android.db.ao.entity.FileMetadata;
import com.beldaro.cda.android.db.ao.entity.FilePart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilePartDAO {
	private static final String													LOG_TAG	= LogUtil.makeLogTag(FilePartDAO.class);

	public static HashMap<String, String> getPrjctMap() {
		HashMap<String, String> m = new HashMap<String, String>();
		m.put("file_id", "file_id");
		m.put("part_id", "part_id");
		m.put("seq", "seq");
		return m;
	}

	/**
	 * Both ends are read by id, so both must already be saved; insertOrThrow raises an exception
	 * if the insert fails.
	 */
	public static void crt(final SQLiteDatabase db, final FilePart enty) {
		ContentValues values = new ContentValues();
		values.put("file_id", enty.getFile().getId());
		values.put("part_id", enty.getPart().getId());
		values.put("seq", enty.getSeq());
		db.insertOrThrow("file_part", null, values);
	}

	/**
	 * There is no ORDER BY, so links come back in SQLite's order; seq is carried in each FilePart
	 * but not used for sorting.
	 */
	public static List<FilePart> fndByFileId(final SQLiteDatabase db, final Long fileId) {
		String qs = "SELECT * from " + "file_part" + " WHERE " + "file_id" + " = " + fileId.toString();
		Log.d(LOG_TAG, qs);
		Cursor crsr = db.rawQuery(qs, null);

		List<FilePart> list = new ArrayList<FilePart>();
		if (crsr.getCount() > 0) { // has a selection
			while (crsr.moveToNext()) {
				list.add(load(db, crsr));
			}
		}

		SqliteDbUtils.clsCrsr(crsr);
		return list;
	}

	/**
	 * Selects every column but reads only part_id, without loading the linked files.
	 */
	public static List<Long> fndPartIdsByFileId(SQLiteDatabase db, final Long fileId) {
		String qs = "SELECT * from " + "file_part" + " WHERE " + "file_id" + " = " + fileId.toString();
		Log.d(LOG_TAG, qs);
		Cursor crsr = db.rawQuery(qs, null);

		List<Long> list = new ArrayList<Long>();
		if (crsr.getCount() > 0) { // has a selection
			while (crsr.moveToNext()) {
				list.add(crsr.getLong(crsr.getColumnIndex("part_id")));
			}
		}

		SqliteDbUtils.clsCrsr(crsr);
		return list;
	}

	/**
	 * True when any link, for any file, references this part id.
	 */
	public static boolean hasPartId(SQLiteDatabase db, Long partId) {
		String qs = "SELECT 1 from " + "file_part" + " WHERE " + "part_id" + " = " + partId.toString();
		Log.d(LOG_TAG, qs);
		Cursor crsr = db.rawQuery(qs, null);

		boolean r = crsr.getCount() > 0;
		SqliteDbUtils.clsCrsr(crsr);
		return r;
	}

	/**
	 * When a linked row does not exist, fndById returns null and that end of the FilePart stays
	 * null.
	 */
	private static FilePart load(final SQLiteDatabase db, final Cursor crsr) {
		FilePart r = new FilePart();

		long fileId = crsr.getLong(crsr.getColumnIndex("file_id"));
		FileMetadata file = FileMetadataDAO.fndById(db, fileId, new FileMetadataDAO.LiteTrnsfmr());
		r.setFile(file);

		long partId = crsr.getLong(crsr.getColumnIndex("part_id"));
		FileMetadata part = FileMetadataDAO.fndById(db, partId, new FileMetadataDAO.LiteTrnsfmr());
		r.setPart(part);
		
		r.setSeq(crsr.getInt(crsr.getColumnIndex("seq")));

		return r;
	}

	/**
	 * Removes every link of the file; the file_metadata rows themselves are left in place.
	 */
	public static void delByFileId(SQLiteDatabase db, Long fileId) {
		String whereClause = "file_id=?";
		db.delete("file_part", whereClause, new String[] { fileId.toString() });
	}

}
