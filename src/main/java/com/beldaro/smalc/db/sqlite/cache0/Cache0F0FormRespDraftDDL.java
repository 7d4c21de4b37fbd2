/*
 * Defines the cache0_f0_form_resp_draft table and its column names; createTable issues the CREATE
 * TABLE and dropTable removes it if it exists. Unlike cache0_f0_form, group_id and date_modified
 * may be null, and no uniqueness rule covers group_id with form_id, so several rows can share one
 * form.
 */
package com.beldaro.smalc.db.sqlite.cache0;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class Cache0F0FormRespDraftDDL {

	public static final String TABLE_NAME = "cache0_f0_form_resp_draft";

	/**
	 * BaseColumns adds the _ID and _COUNT constants, but the key column is the separate "id".
	 */
	public static final class Cols implements BaseColumns {
		public static final String ID = "id";
		public static final String GROUP_ID = "group_id";
		public static final String FORM_ID = "form_id";
		public static final String NAME = "name";
		public static final String CACHED_DATA = "cached_data";
		public static final String DATE_MODIFIED = "date_modified";
	}
	
	// ---------------------------------------------------------------------------------------------
	public static void createTable(SQLiteDatabase db) {
				
		db.execSQL("CREATE TABLE "
						+ TABLE_NAME + " ("
						+ " " + Cols.ID + " INTEGER PRIMARY KEY,"
						+ " " + Cols.GROUP_ID + " TEXT,"
						+ " " + Cols.FORM_ID + " NUMERIC NOT NULL,"
						+ " " + Cols.NAME + " TEXT NOT NULL,"
						+ " " + Cols.CACHED_DATA + " TEXT NOT NULL,"
						+ " " + Cols.DATE_MODIFIED + " DATETIME "
						+ ")");
	}

	// ---------------------------------------------------------------------------------------------
	public static void dropTable(SQLiteDatabase db) {

		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
	}
}
