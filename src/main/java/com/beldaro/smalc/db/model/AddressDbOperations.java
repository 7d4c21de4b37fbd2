/*
 * Reads, writes and deletes rows of the address table through one shared instance. Each method
 * opens its own DatabaseHelper connection and releases it with DatabaseHelper.clean before
 * returning. insertUpdate first calls findById, which opens and closes a second connection, and
 * uses the result to choose between an INSERT that includes address_id and an UPDATE keyed on it.
 * findById maps the matching row back into an Address, or returns null when there is none.
 */
package com.beldaro.smalc.db.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

/**
 * Database operations for Address objects.
 *
 */
public class AddressDbOperations {

	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static final AddressDbOperations instance = new AddressDbOperations();

	public static AddressDbOperations getInstance() {
		return instance;
	}

	private AddressDbOperations() {
	}
	
	/**
	 * Insert/Update {@link Address} object into Database
	 * 
	 * @param cntxt
	 * @param address
	 */
	public void insertUpdate(final Context cntxt, final Address address) {
		final SQLiteDatabase db = new DatabaseHelper(cntxt).getWritableDatabase();
		
		if (findById(cntxt, address.getId()) == null) {
			// INSERT
			final ContentValues values = new ContentValues();
			values.put("address_id", Long.valueOf(address.getId()));
			values.put("line1", address.getLine1());
			values.put("line2", address.getLine2());
			values.put("city", address.getCity());
			values.put("state", address.getState());
			values.put("zip", address.getZip());
			
			db.insert(DatabaseHelper.Tables.ADDRESS, null, values);
		}
		else {
			// UPDATE
			final ContentValues values = new ContentValues();
			// address_id is left out of the update values because it is the match key in the where
			// clause.
			values.put("line1", address.getLine1());
			values.put("line2", address.getLine2());
			values.put("city", address.getCity());
			values.put("state", address.getState());
			values.put("zip", address.getZip());

			final String[] selectionArgs = new String[] {String.valueOf(address.getId())};
			db.update(DatabaseHelper.Tables.ADDRESS, values, "address_id=?", selectionArgs);
		}
		
		DatabaseHelper.clean(db, null);
	}
	
	public Address findById(final Context cntxt, final Long addressId) {
		final Address address;
		
		final SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(DatabaseHelper.Tables.ADDRESS);
		qb.setProjectionMap(Address.getProjectMap());
		// The id is concatenated into the WHERE text; a null addressId produces address_id=null,
		// which matches no row, so the method returns null.
		qb.appendWhere("address_id=" + addressId);

		final SQLiteDatabase db = new DatabaseHelper(cntxt).getReadableDatabase();
		
		final Cursor cursor = qb.query(db, null, null, null, null, null, null);
		
		if (cursor.getCount() > 0 && cursor.moveToFirst()) {
			final int addressIdIdx = cursor.getColumnIndex("address_id");
			final int line1Idx = cursor.getColumnIndex("line1");
			final int line2Idx = cursor.getColumnIndex("line2");
			final int cityIdx = cursor.getColumnIndex("city");
			final int stateIdx = cursor.getColumnIndex("state");
			final int zipIdx = cursor.getColumnIndex("zip");
			
			address = new Address();
			// getInt narrows the stored id to int, so only ids within int range round-trip.
			address.setId(cursor.getInt(addressIdIdx));
			address.setLine1(cursor.getString(line1Idx));
			address.setLine2(cursor.getString(line2Idx));
			address.setCity(cursor.getString(cityIdx));
			address.setState(cursor.getString(stateIdx));
			address.setZip(cursor.getString(zipIdx));
		}
		else
			address = null;
		
		// clean closes the connection before the cursor; by then every column has already been
		// copied into address.
		DatabaseHelper.clean(db, cursor);
		
		return address;
	}

	/**
	 * Delete Address based upon ID
	 * 
	 * @param cntxt
	 * @param addressId
	 */
	public void delete(final Context cntxt, final long addressId) {
		final SQLiteDatabase db = new DatabaseHelper(cntxt).getWritableDatabase();

		final String[] selectionArgs = new String[] {String.valueOf(addressId)};
		// Deleting an id that has no row changes nothing and raises no error.
		db.delete(DatabaseHelper.Tables.ADDRESS, "address_id=?", selectionArgs);
		DatabaseHelper.clean(db, null);
	}
}
