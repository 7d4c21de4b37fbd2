/*
 * Reads and writes rows of the profile_dscrptn table as ProfileDescription objects through one
 * shared instance. insertUpdate first calls findById to choose between an insert and an update
 * keyed on profile_dscrptn_id. Both finders build their query with SQLiteQueryBuilder and turn
 * each row into an object through load. Every method opens its own database from a new
 * DatabaseHelper and hands it, with any cursor, to DatabaseHelper.clean before returning.
 */
package com.beldaro.smalc.db.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import java.util.HashSet;
import java.util.Set;

public class ProfileDescriptionDbOperations {

	/**
	 * Created when the class loads. The private constructor leaves getInstance as the only way in,
	 * and the object keeps no state of its own.
	 */
	private final static ProfileDescriptionDbOperations instance =
			new ProfileDescriptionDbOperations();

	public static ProfileDescriptionDbOperations getInstance() {
		return instance;
	}

	private ProfileDescriptionDbOperations() {
	};

	public void insertUpdate(Context context, ProfileDescription entity) {
		SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();

		// An existing row decides the branch: no row with this id means insert, otherwise update.
		// The id must not be null, because findById unboxes it with longValue.
		ProfileDescription currentEntity = findById(context, entity.getId());

		if (currentEntity == null) {
			// then insert
			ContentValues values = new ContentValues();
			values.put("profile_dscrptn_id", entity.getId());
			values.put("profile_id", entity.getProfile().getId());
			values.put("dscrptn", entity.getDescription());
			values.put("main", entity.isMain());

			db.insert("profile_dscrptn", null, values);
		} else {
			// then update
			ContentValues values = new ContentValues();
			values.put("profile_id", entity.getProfile().getId());
			values.put("dscrptn", entity.getDescription());
			values.put("main", entity.isMain());

			// The update rewrites the other three columns but never the key, and the id is bound
			// as an argument rather than concatenated.
			String where = "profile_dscrptn_id=?";
			String[] whereArgs = {
					String.valueOf(entity.getId()),
			};

			db.update("profile_dscrptn", values, where, whereArgs);
		}

		DatabaseHelper.clean(db, null);
	}

	public ProfileDescription findById(Context context, Long id) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("profile_dscrptn");
		qb.setProjectionMap(ProfileDescription.getProjectMap());
		// The id is unboxed and appended as a numeric literal, so the condition holds only digits
		// and an optional minus sign.
		qb.appendWhere("profile_dscrptn_id" + "="
				+ id.longValue());

		SQLiteDatabase db = new DatabaseHelper(context).getReadableDatabase();
		Cursor cursor = qb.query(db,
				null, // project map
				null, // selection
				null, // selection args
				null, // group by
				null, // having
				null // sort order
				);

		ProfileDescription result = null;
		// Only the first row is mapped. With no matching row the result stays null, which is what
		// sends insertUpdate down the insert path.
		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				result = load(cursor);
			}
		}

		DatabaseHelper.clean(db, cursor);

		return result;
	}

	public Set<ProfileDescription> findByProfile(Context context, Long profileId) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("profile_dscrptn");
		qb.setProjectionMap(ProfileDescription.getProjectMap());
		qb.appendWhere("profile_id" + "=" + profileId.longValue());

		SQLiteDatabase db = new DatabaseHelper(context).getReadableDatabase();
		Cursor cursor = qb.query(db,
				null, // project map
				null, // selection
				null, // selection args
				null, // group by
				null, // having
				null // sort order
				);

		Set<ProfileDescription> result = new HashSet<ProfileDescription>();

		// Each matching row becomes one element. With no rows the loop is skipped, and an empty
		// set, never null, is returned.
		if (cursor.moveToFirst()) {
			do {
				result.add(load(cursor));
			} while (cursor.moveToNext());
		}

		DatabaseHelper.clean(db, cursor);

		return result;
	}

	private ProfileDescription load(Cursor cursor) {
		int col1Index = cursor.getColumnIndex("profile_dscrptn_id");
		int col2Index = cursor.getColumnIndex("profile_id");
		int col3Index = cursor.getColumnIndex("dscrptn");
		int col4Index = cursor.getColumnIndex("main");

		ProfileDescription result = new ProfileDescription();
		result.setId(cursor.getLong(col1Index));
		result.setDescription(cursor.getString(col3Index));
		result.setMain(cursor.getString(col4Index));

		// Only the profile id is kept, wrapped by Profile.newLazyInstance; the profile row itself
		// is not queried here.
		result.setProfile(Profile.newLazyInstance(cursor.getLong(col2Index)));

		return result;
	}

	public void deleteById(Context context, long id) {
		SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();

		String table = "profile_dscrptn";
		String where = "profile_dscrptn_id=?";
		String[] whereArgs = {
				String.valueOf(id),
		};

		db.delete(table, where, whereArgs);

		DatabaseHelper.clean(db, null);
	}

	public void deleteByProfileId(Context context, long profileId) {
		SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();

		String table = "profile_dscrptn";
		String where = "profile_id=?";
		String[] whereArgs = {
				String.valueOf(profileId),
		};

		// Removes every description belonging to the profile in one statement; when there are
		// none, no rows are affected.
		db.delete(table, where, whereArgs);

		DatabaseHelper.clean(db, null);
	}
}
