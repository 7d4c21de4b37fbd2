/*
 * Stores and retrieves User rows in the table defined by UserDDL, through one shared instance,
 * following the same pattern as the target profile operations. toContentValues maps a User to its
 * columns, get runs a projection-mapped query, and load rebuilds each User from its row. The
 * upsert methods look up a row by id or by ss_id and then insert or update. insert writes the new
 * rowid back into the User.
 */
package com.tellanor.sehcalc.db.sqlite.sql;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.alc.database.DatabaseUtil;
import com.tellanor.sehcalc.db.model.User;
import com.tellanor.sehcalc.model.helper.ModelHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserDbOps {

	@SuppressWarnings("unused")
	public static final String LOG_TAG = UserDbOps.class.getSimpleName();
	
	private static final UserDbOps instance = new UserDbOps();
	
	private static HashMap<String, String> getProjectMap() {
		HashMap<String, String> projectionMap = new HashMap<String, String>();
		projectionMap.put(UserDDL.Cols.ID,
				UserDDL.Cols.ID);
		projectionMap.put(UserDDL.Cols.SS_ID,
				UserDDL.Cols.SS_ID);
		projectionMap.put(UserDDL.Cols.DATA,
				UserDDL.Cols.DATA);
		return projectionMap;
	}
	
	/**
	 * With includeId false, id is left out, so SQLite assigns it on insert and keeps the stored
	 * value on update.
	 */
	private static ContentValues toContentValues(boolean includeId, User obj) {
		ContentValues result = new ContentValues();
		if (includeId) {
			result.put(UserDDL.Cols.ID,
					obj.getId());
		}
		result.put(UserDDL.Cols.SS_ID,
				obj.getSsId());
		result.put(UserDDL.Cols.DATA,
				obj.getData());
		return result;
	}
	
	public static UserDbOps getInstance() {
		return instance;
	}
	
	private UserDbOps() {}
	
	public void insertOrUpdateById(SQLiteDatabase db, User obj) {
		if (getById(db, obj.getId(), true) == null) {
			insert(db, obj);
		} else {updateById(db, obj);}
	}
	
	/**
	 * When a row with the same ss_id exists, obj takes that row's id so updateBySsId writes back
	 * the same id. Otherwise, including when isPersistentId rejects the ss_id, a new row is
	 * inserted.
	 */
	public void insertOrUpdateBySsId(SQLiteDatabase db, User obj) {
		User lkp = getBySsId(db, obj.getSsId(), true);
		if (lkp == null) {insert(db, obj);}
		else {
			obj.setId(lkp.getId());
			updateBySsId(db, obj);
		}
	}
	
	/**
	 * insertOrThrow throws on failure instead of returning -1; for example, a null data value
	 * violates the NOT NULL column.
	 */
	public long insert(SQLiteDatabase db, User obj) {
		ContentValues contentValues = toContentValues(false, obj);
		long id = db.insertOrThrow(UserDDL.TABLE_NAME,
				null, contentValues);
		obj.setId(id);
		return id;
	}
	
	public void updateById(SQLiteDatabase db, User obj) {
		ContentValues contentValues = toContentValues(false, obj);
		String[] whereArgs = {String.valueOf(obj.getId())}; 
		db.update(UserDDL.TABLE_NAME, contentValues, "id=?", whereArgs);
	}
	
	public void updateBySsId(SQLiteDatabase db, User obj) {
		ContentValues contentValues = toContentValues(true, obj);
		String[] whereArgs = {String.valueOf(obj.getSsId())};
		db.update(UserDDL.TABLE_NAME, contentValues, "ss_id=?", whereArgs);
	}
	
	public User getById(SQLiteDatabase db, long id, boolean lazyLoad) {
		List<User> l = get(db, UserDDL.Cols.ID + "=" + id, lazyLoad);
		return (l.size() > 0 ? l.get(0) : null);
	}
	
	/**
	 * Returns null without querying when ModelHelper.isPersistentId rejects ssId.
	 */
	public User getBySsId(SQLiteDatabase db, Long ssId, boolean lazyLoad) {
		if (ModelHelper.isPersistentId(ssId)) {
			List<User> l = get(db, UserDDL.Cols.SS_ID+"="+ssId, lazyLoad);
			if (l.size() > 0) {return l.get(0);}
		}
		return null;
	}
	
	/**
	 * inWhere goes into the WHERE clause as raw SQL. The null projection selects the three mapped
	 * columns. All matching rows are returned, and the list is empty when none match.
	 */
	public List<User> get(SQLiteDatabase db, String inWhere, boolean lazyLoad) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(UserDDL.TABLE_NAME);
		qb.setProjectionMap(getProjectMap());
		qb.appendWhere(inWhere);
		
		Cursor cursor = qb.query(db, null, null, null, null, null, null);
		List<User> result = new ArrayList<User>();
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				result.add(load(db, cursor, lazyLoad));
			}
		}
		DatabaseUtil.closeCursor(cursor);
		return result;
	}
	
	private User load(SQLiteDatabase db, Cursor cursor, boolean lazyLoad) {
		int idColumnIndex = cursor.getColumnIndex(UserDDL.Cols.ID);
		int ssIdColumnIndex = cursor.getColumnIndex(UserDDL.Cols.SS_ID);
		int dataColumnIndex = cursor.getColumnIndex(UserDDL.Cols.DATA);
		
		User result = new User();
		result.setId(cursor.getLong(idColumnIndex));
		result.setSsId(cursor.getLong(ssIdColumnIndex));
		result.setData(cursor.getString(dataColumnIndex));
		
		return result;
	}
	
	/**
	 * Clears all rows while keeping the table.
	 */
	public void deleteAll(SQLiteDatabase db) {
		String qs = "DELETE FROM " + UserDDL.TABLE_NAME;
		db.execSQL(qs);
	}
}
