/*
 * Persists ProfileEmail objects in the profile_email table through one shared instance.
 * insertUpdate asks findById whether the id already has a row and then inserts or updates.
 * findById and findByProfile read rows with SQLiteQueryBuilder and pass each one through load,
 * which rebuilds the object with its profile as a lazy reference. Each call uses a fresh
 * DatabaseHelper and ends with DatabaseHelper.clean, so nothing stays open between calls.
 */
package com.beldaro.smalc.db.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import java.util.HashSet;
import java.util.Set;

public class ProfileEmailDbOperations {

	/**
	 * A single eagerly built instance with no fields, so callers can share it freely.
	 */
	private final static ProfileEmailDbOperations instance =
			new ProfileEmailDbOperations();

	public static ProfileEmailDbOperations getInstance() {
		return instance;
	}

	private ProfileEmailDbOperations() {
	};

	public void insertUpdate(Context context, ProfileEmail entity) {
		SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();

		// The lookup must come before the write, because its null or non-null result picks insert
		// or update. A null id fails here when findById unboxes it.
		ProfileEmail currentEntity = findById(context, entity.getId());

		if (currentEntity == null) {
			// then insert
			ContentValues values = new ContentValues();
			// The caller supplies the key, so an inserted row keeps the id the entity already
			// holds.
			values.put("profile_email_id", entity.getId());
			values.put("profile_id", entity.getProfile().getId());
			values.put("address", entity.getAddress());
			values.put("type", entity.getType());

			db.insert("profile_email", null, values);
		} else {
			// then update
			ContentValues values = new ContentValues();
			values.put("profile_id", entity.getProfile().getId());
			values.put("address", entity.getAddress());
			values.put("type", entity.getType());

			String where = "profile_email_id=?";
			String[] whereArgs = {
					String.valueOf(entity.getId()),
			};

			// Changes at most the one row whose profile_email_id equals the entity id; address,
			// type and profile link are all overwritten.
			db.update("profile_email", values, where, whereArgs);
		}

		DatabaseHelper.clean(db, null);
	}

	public ProfileEmail findById(Context context, Long id) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("profile_email");
		qb.setProjectionMap(ProfileEmail.getProjectMap());
		// Concatenating is limited to a long value, so only a number ever reaches the where
		// clause.
		qb.appendWhere("profile_email_id" + "="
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

		ProfileEmail result = null;
		// The first matching row is returned, or null when nothing matches.
		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				result = load(cursor);
			}
		}

		DatabaseHelper.clean(db, cursor);

		return result;
	}

	public Set<ProfileEmail> findByProfile(Context context, Long profileId) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("profile_email");
		qb.setProjectionMap(ProfileEmail.getProjectMap());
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

		Set<ProfileEmail> result = new HashSet<ProfileEmail>();

		// moveToFirst returns false on an empty cursor, so an empty set comes back for a profile
		// without addresses.
		if (cursor.moveToFirst()) {
			do {
				result.add(load(cursor));
			} while (cursor.moveToNext());
		}

		DatabaseHelper.clean(db, cursor);

		return result;
	}

	private ProfileEmail load(Cursor cursor) {
		// Indexes are resolved by column name, so the order of the projection map does not matter.
		int col1Index = cursor.getColumnIndex("profile_email_id");
		int col2Index = cursor.getColumnIndex("profile_id");
		int col3Index = cursor.getColumnIndex("address");
		int col4Index = cursor.getColumnIndex("type");

		ProfileEmail result = new ProfileEmail();
		result.setId(cursor.getLong(col1Index));
		result.setAddress(cursor.getString(col3Index));
		result.setType(cursor.getString(col4Index));

		// The profile is a lazy instance holding just the id read from profile_id.
		result.setProfile(Profile.newLazyInstance(cursor.getLong(col2Index)));

		return result;
	}

	public void deleteById(Context context, long id) {
		SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();

		String table = "profile_email";
		String where = "profile_email_id=?";
		String[] whereArgs = {
				String.valueOf(id),
		};

		db.delete(table, where, whereArgs);

		DatabaseHelper.clean(db, null);
	}

	public void deleteByProfileId(Context context, long profileId) {
		SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();

		String table = "profile_email";
		String where = "profile_id=?";
		String[] whereArgs = {
				String.valueOf(profileId),
		};

		// Deletes all addresses of the given profile in one statement.
		db.delete(table, where, whereArgs);

		DatabaseHelper.clean(db, null);
	}
}
