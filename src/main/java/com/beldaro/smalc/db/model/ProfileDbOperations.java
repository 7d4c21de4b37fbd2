/*
 * Reads, writes, counts and deletes profile rows through one shared singleton, opening a new
 * DatabaseHelper per call and passing the database and any cursor to DatabaseHelper.clean
 * afterwards. Queries use SQLiteQueryBuilder with Profile's projection map, and load turns the
 * current row into a Profile with id, name and website while its child sets stay empty.
 * insertUpdateProfile calls getProfile first to choose insert or update.
 */
package com.beldaro.smalc.db.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class ProfileDbOperations {
	private static final ProfileDbOperations instance = new ProfileDbOperations();
	
	public static ProfileDbOperations getInstance() {
		return instance;
	}
	
	private ProfileDbOperations() {}
	
	/**
	 * profile.getId() must be non-null, since getProfile takes a primitive long and unboxing null
	 * throws NullPointerException.
	 */
	public void insertUpdateProfile(Context context, Profile profile) {
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		Profile existingProfileObj = getProfile(context, profile.getId());
		if (existingProfileObj == null) {
			ContentValues values = new ContentValues();
			values.put(Profile.Cols.PROFILE_ID, profile.getId());
			values.put(Profile.Cols.NAME, profile.getName());
			values.put(Profile.Cols.WEBSITE, profile.getWebsite());
			db.insert("profile", null /*nullColumnHack*/, values);
		} else {
			// The key column is left out so the id stays the same; name and website are
			// overwritten, nulls included.
			ContentValues values = new ContentValues();
			values.put(Profile.Cols.NAME, profile.getName());
			values.put(Profile.Cols.WEBSITE, profile.getWebsite());
			String[] whereArgs = { String.valueOf(profile.getId()) };
			db.update("profile", values, Profile.Cols.PROFILE_ID + "=?", whereArgs);
		}

		DatabaseHelper.clean(db, null);
	}

	public Profile getProfile(Context context, long profileId) {
		Profile result = null;

		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("profile");
		qb.setProjectionMap(Profile.getProjectMap());
		// Builds a clause such as profile_id=5; if no row matches, result stays null.
		qb.appendWhere(Profile.Cols.PROFILE_ID + '=' + profileId);

		DatabaseHelper dbHelper = new DatabaseHelper(context);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = qb.query(db, null, null, null, null, null, null);

		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				result = load(cursor);
			}
		}
		DatabaseHelper.clean(db, cursor);

		return result;
	}
	
	private Profile load(Cursor cursor) {
		int idColumnIndex = cursor.getColumnIndex(Profile.Cols.PROFILE_ID);
		int nameColumnIndex = cursor.getColumnIndex(Profile.Cols.NAME);
		int websiteColumnIndex = cursor.getColumnIndex(Profile.Cols.WEBSITE);
		
		Profile result = new Profile();
		result.setId(Long.valueOf(cursor.getLong(idColumnIndex)));
		result.setName(cursor.getString(nameColumnIndex));
		result.setWebsite(cursor.getString(websiteColumnIndex));
		
		return result;
	}
	
	public int countProfileRecords(Context context) {
		int result = 0;
		
		DatabaseHelper dbHlpr = new DatabaseHelper(context);
		SQLiteDatabase db = dbHlpr.getReadableDatabase();
		
		// The count is aliased as profile_id so getColumnIndex finds it under that name; a count
		// query returns one row, holding 3 for three profiles and 0 for an empty table.
		String[] columns = {"count(1) as " + Profile.Cols.PROFILE_ID};
		Cursor cursor = db.query("profile", columns, null, null, null, null, null);
		cursor.moveToFirst();
		int idColumnIndex = cursor.getColumnIndex(Profile.Cols.PROFILE_ID);
		result = cursor.getInt(idColumnIndex);

		DatabaseHelper.clean(db, cursor);
		
		return result;
	}
	
	/**
	 * Returns how many rows matched, 0 when the id is absent; rows in the child tables are not
	 * touched here.
	 */
	public int delete(Context context, long profileId) {
		DatabaseHelper dbHlpr = new DatabaseHelper(context);
		SQLiteDatabase db = dbHlpr.getWritableDatabase();
		
		String[] whereArgs = { String.valueOf(profileId) };
		int result = db.delete("profile", Profile.Cols.PROFILE_ID + "=?", whereArgs);

		DatabaseHelper.clean(db, null);
		return result;
	}

	public List<Profile> getAllProfiles(Context context) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("profile");
		qb.setProjectionMap(Profile.getProjectMap());

		DatabaseHelper dbHlpr = new DatabaseHelper(context);
		SQLiteDatabase db = dbHlpr.getReadableDatabase();
		Cursor cursor = qb.query(db, null, null, null, null, null, null);

		// An empty table gives an empty list; row order is whatever the query returns, as no ORDER
		// BY is passed.
		List<Profile> result = new ArrayList<Profile>();
		if (cursor.moveToFirst()) {
			do {
				result.add(load(cursor));
			} while (cursor.moveToNext());
		}
		DatabaseHelper.clean(db, cursor);
		
		return result;
	}
}
