/*
 * Reads, writes and deletes profile_address rows through one shared singleton, opening a new
 * DatabaseHelper per call and passing the database and any cursor to DatabaseHelper.clean at the
 * end. Lookups build a SQLiteQueryBuilder over the table with ProfileAddress's projection map and
 * a where clause, and load turns each cursor row into a ProfileAddress. insertUpdate relies on
 * findById to choose between insert and update.
 */
package com.beldaro.smalc.db.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import java.util.HashSet;
import java.util.Set;

public class ProfileAddressDbOperations {
	private static final ProfileAddressDbOperations instance = new ProfileAddressDbOperations();
	
	public static ProfileAddressDbOperations getInstance() {
		return instance;
	}
	
	private ProfileAddressDbOperations() {}
	
	/**
	 * entity.getProfile() and entity.getAddress() must be non-null because their ids are written,
	 * and the entity id must be non-null because findById calls longValue on it.
	 */
	public void insertUpdate(Context context, ProfileAddress entity) {
		DatabaseHelper dbHlpr = new DatabaseHelper(context);
		SQLiteDatabase db = dbHlpr.getWritableDatabase();
		// A row already stored under this id means update; otherwise the row is inserted with the
		// id set explicitly.
		ProfileAddress existing = findById(context, entity.getId());
		if (existing == null) {
			ContentValues values = new ContentValues();
			values.put(ProfileAddress.Cols.PROFILE_ADDRESS_ID, entity.getId());
			values.put(ProfileAddress.Cols.PROFILE_ID, entity.getProfile().getId());
			values.put(ProfileAddress.Cols.ADDRESS_ID, entity.getAddress().getId());
			values.put(ProfileAddress.Cols.ADDR_TYPE, entity.getAddrType());
			db.insert("profile_address", null /*nullColumnHack*/, values);
		} else {
			// The key column is left out so profile_address_id stays unchanged; only the row
			// matching whereArgs is touched.
			ContentValues values = new ContentValues();
			values.put(ProfileAddress.Cols.PROFILE_ID, entity.getProfile().getId());
			values.put(ProfileAddress.Cols.ADDRESS_ID, entity.getAddress().getId());
			values.put(ProfileAddress.Cols.ADDR_TYPE, entity.getAddrType());
			String[] whereArgs = { String.valueOf(entity.getId()) };
			db.update("profile_address", values, ProfileAddress.Cols.PROFILE_ADDRESS_ID + "=?", whereArgs);
		}
		DatabaseHelper.clean(db, null);
	}
	
	public ProfileAddress findById(Context context, Long profileAddressId) {
		ProfileAddress result = null;

		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("profile_address");
		qb.setProjectionMap(ProfileAddress.getProjectMap());
		// Concatenation yields a clause like profile_address_id=7; a null id throws
		// NullPointerException from longValue.
		qb.appendWhere(ProfileAddress.Cols.PROFILE_ADDRESS_ID + '=' + profileAddressId.longValue());
		
		DatabaseHelper dbHlpr = new DatabaseHelper(context);
		SQLiteDatabase db = dbHlpr.getReadableDatabase();
		Cursor cursor = qb.query(db, null, null, null, null, null, null);

		// No match leaves result null; only the first matching row is read.
		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				result = load(cursor);
			}
		}
		DatabaseHelper.clean(db, cursor);
		
		return result;
	}
	
	public Set<ProfileAddress> findByProfile(Context context, Long profileId) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("profile_address");
		qb.setProjectionMap(ProfileAddress.getProjectMap());
		qb.appendWhere(ProfileAddress.Cols.PROFILE_ID + '=' + profileId.longValue());
		
		DatabaseHelper dbHlpr = new DatabaseHelper(context);
		SQLiteDatabase db = dbHlpr.getReadableDatabase();
		Cursor cursor = qb.query(db, null, null, null, null, null, null);

		// No matching rows yield an empty set, never null; HashSet keeps no row order.
		Set<ProfileAddress> result = new HashSet<ProfileAddress>();
		if (cursor.moveToFirst()) {
			do {
				ProfileAddress profileAddress = load(cursor);
				result.add(profileAddress);
			} while (cursor.moveToNext());
		}
		DatabaseHelper.clean(db, cursor);
		
		return result;
	}
	
	/**
	 * Profile and address come back as lazy objects built from only their id columns, so their
	 * other fields are not read here.
	 */
	private ProfileAddress load(Cursor cursor) {
		int idColumnIndex = cursor.getColumnIndex(ProfileAddress.Cols.PROFILE_ADDRESS_ID);
		int profileIdColIndex = cursor.getColumnIndex(ProfileAddress.Cols.PROFILE_ID);
		int addrIdColIndex = cursor.getColumnIndex(ProfileAddress.Cols.ADDRESS_ID);
		int addrTypeColIndex = cursor.getColumnIndex(ProfileAddress.Cols.ADDR_TYPE);
		ProfileAddress result = new ProfileAddress();
		result.setId(cursor.getLong(idColumnIndex));
		result.setAddrType(cursor.getString(addrTypeColIndex));
		result.setProfile(Profile.newLazyInstance(cursor.getLong(profileIdColIndex)));
		result.setAddress(Address.newLazyInstance(cursor.getLong(addrIdColIndex)));	
		
		return result;
	}
	
	public void delete(Context context, long profileAddressId) {
		DatabaseHelper dbHlpr = new DatabaseHelper(context);
		SQLiteDatabase db = dbHlpr.getWritableDatabase();
		// Deleting an id with no row changes nothing.
		String[] whereArgs = { String.valueOf(profileAddressId) };
		db.delete("profile_address", ProfileAddress.Cols.PROFILE_ADDRESS_ID + "=?", whereArgs);
		DatabaseHelper.clean(db, null);
	}
}
