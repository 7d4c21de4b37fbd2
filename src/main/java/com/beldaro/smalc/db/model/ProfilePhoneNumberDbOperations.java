/*
 * Maps ProfilePhoneNumber objects to rows of the profile_phone_number table through one eagerly
 * created shared instance. insertUpdate calls findById first and then inserts or updates by
 * profile_phone_number_id. The finders query with SQLiteQueryBuilder and the model's projection
 * map, and load turns each row back into an object. Column names come from
 * ProfilePhoneNumber.Cols, while the table name is written out in each method. The text-message
 * flag passes through DatabaseUtil on the way in and out.
 */
package com.beldaro.smalc.db.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.alc.database.DatabaseUtil;

import java.util.HashSet;
import java.util.Set;

public class ProfilePhoneNumberDbOperations {

	private final static ProfilePhoneNumberDbOperations instance =
			new ProfilePhoneNumberDbOperations();

	public static ProfilePhoneNumberDbOperations getInstance() {
		return instance;
	}

	private ProfilePhoneNumberDbOperations() {
	};

	public void insertUpdate(Context context, ProfilePhoneNumber entity) {
		SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();

		// The lookup result chooses the branch: null means insert, anything else means update. A
		// null id fails because findById unboxes it.
		ProfilePhoneNumber currentEntity = findById(context, entity.getId());

		if (currentEntity == null) {
			// then insert
			ContentValues values = new ContentValues();
			values.put(ProfilePhoneNumber.Cols.PROFILE_PHONE_NUMBER_ID, entity.getId());
			values.put(ProfilePhoneNumber.Cols.PROFILE_ID, entity.getProfile().getId());
			values.put(ProfilePhoneNumber.Cols.PHONE_NUMBER, entity.getPhoneNumber());
			values.put(ProfilePhoneNumber.Cols.NBR_TYPE, entity.getNbrType());
			values.put(ProfilePhoneNumber.Cols.TYPE, entity.getType());
			// The boolean is stored through DatabaseUtil.toT_F, and load reverses it with fromT_F,
			// so both must change together if the stored form changes.
			values.put(ProfilePhoneNumber.Cols.ENBL_TXT_MSG,
					DatabaseUtil.toT_F(entity.isEnblTxtMsg()));

			db.insert("profile_phone_number", null, values);
		} else {
			// then update
			ContentValues values = new ContentValues();
			values.put(ProfilePhoneNumber.Cols.PROFILE_ID, entity.getProfile().getId());
			values.put(ProfilePhoneNumber.Cols.PHONE_NUMBER, entity.getPhoneNumber());
			values.put(ProfilePhoneNumber.Cols.NBR_TYPE, entity.getNbrType());
			values.put(ProfilePhoneNumber.Cols.TYPE, entity.getType());
			values.put(ProfilePhoneNumber.Cols.ENBL_TXT_MSG,
					DatabaseUtil.toT_F(entity.isEnblTxtMsg()));

			// The key column is excluded from the values above, so an update never alters it; the
			// id is bound as an argument.
			String where = ProfilePhoneNumber.Cols.PROFILE_PHONE_NUMBER_ID + "=?";
			String[] whereArgs = {
					String.valueOf(entity.getId()),
			};

			db.update("profile_phone_number", values, where, whereArgs);
		}

		DatabaseHelper.clean(db, null);
	}

	public ProfilePhoneNumber findById(Context context, Long id) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("profile_phone_number");
		qb.setProjectionMap(ProfilePhoneNumber.getProjectMap());
		// The id is unboxed and appended as a number, which keeps the where clause limited to a
		// numeric literal.
		qb.appendWhere(ProfilePhoneNumber.Cols.PROFILE_PHONE_NUMBER_ID + "="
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

		ProfilePhoneNumber result = null;
		// At most the first row is loaded; with no match the method returns null.
		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				result = load(cursor);
			}
		}

		DatabaseHelper.clean(db, cursor);

		return result;
	}

	public Set<ProfilePhoneNumber> findByProfile(Context context, Long profileId) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("profile_phone_number");
		qb.setProjectionMap(ProfilePhoneNumber.getProjectMap());
		qb.appendWhere(ProfilePhoneNumber.Cols.PROFILE_ID + "=" + profileId.longValue());

		SQLiteDatabase db = new DatabaseHelper(context).getReadableDatabase();
		Cursor cursor = qb.query(db,
				null, // project map
				null, // selection
				null, // selection args
				null, // group by
				null, // having
				null // sort order
				);

		Set<ProfilePhoneNumber> result = new HashSet<ProfilePhoneNumber>();

		// Every row for the profile is added; a profile with no numbers yields an empty set rather
		// than null.
		if (cursor.moveToFirst()) {
			do {
				result.add(load(cursor));
			} while (cursor.moveToNext());
		}

		DatabaseHelper.clean(db, cursor);

		return result;
	}

	private ProfilePhoneNumber load(Cursor cursor) {
		// Indexes are looked up by column name for each row, so the column order of the query does
		// not matter.
		int col1Index = cursor.getColumnIndex(ProfilePhoneNumber.Cols.PROFILE_PHONE_NUMBER_ID);
		int col2Index = cursor.getColumnIndex(ProfilePhoneNumber.Cols.PROFILE_ID);
		int col3Index = cursor.getColumnIndex(ProfilePhoneNumber.Cols.PHONE_NUMBER);
		int col4Index = cursor.getColumnIndex(ProfilePhoneNumber.Cols.NBR_TYPE);
		int col5Index = cursor.getColumnIndex(ProfilePhoneNumber.Cols.TYPE);
		int col6Index = cursor.getColumnIndex(ProfilePhoneNumber.Cols.ENBL_TXT_MSG);

		ProfilePhoneNumber dbo = new ProfilePhoneNumber();
		dbo.setId(cursor.getLong(col1Index));
		dbo.setPhoneNumber(cursor.getString(col3Index));
		dbo.setNbrType(cursor.getString(col4Index));
		dbo.setType(cursor.getString(col5Index));
		// Converts the stored text back to a boolean with the counterpart of the toT_F call used
		// when writing.
		dbo.setEnblTxtMsg(DatabaseUtil.fromT_F(cursor.getString(col6Index)));

		// Only the profile id is attached, as a lazy Profile; no profile query is made here.
		dbo.setProfile(Profile.newLazyInstance(cursor.getLong(col2Index)));

		return dbo;
	}

	public void deleteById(Context context, long id) {
		SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();

		String table = "profile_phone_number";
		String where = ProfilePhoneNumber.Cols.PROFILE_PHONE_NUMBER_ID + "=?";
		String[] whereArgs = {
				String.valueOf(id),
		};

		db.delete(table, where, whereArgs);

		DatabaseHelper.clean(db, null);
	}

	public void deleteByProfileId(Context context, long profileId) {
		SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();

		String table = "profile_phone_number";
		// Matches every phone number of the profile, so all of them are removed in one delete.
		String where = ProfilePhoneNumber.Cols.PROFILE_ID + "=?";
		String[] whereArgs = {
				String.valueOf(profileId),
		};

		db.delete(table, where, whereArgs);

		DatabaseHelper.clean(db, null);
	}
}
