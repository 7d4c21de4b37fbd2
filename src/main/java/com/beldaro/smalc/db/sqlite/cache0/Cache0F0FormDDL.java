/*
 * Defines the schema of the cache0_f0_form table and the column names that Cache0F0FormDbOps
 * builds its queries from; createTable and dropTable run the DDL on the database passed in.
 */
package com.beldaro.smalc.db.sqlite.cache0;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class Cache0F0FormDDL {

	public static final String TABLE_NAME = "cache0_f0_form";

	/**
	 * BaseColumns also adds the _ID and _COUNT constants, but the table's key column is the
	 * separate "id".
	 */
	public static final class Cols implements BaseColumns {
		public static final String ID = "id";
		public static final String GRP_ID = "grp_id";
		public static final String FORM_ID = "form_id";
		public static final String NAME = "name";
		public static final String CACHED_DATA = "cached_data";
		public static final String SRV_VER = "srv_ver";
		public static final String BF_ENBL = "bf_enbl";
	}
	
	// ---------------------------------------------------------------------------------------------
	public static void createTable(SQLiteDatabase db) {
				
		// SQLite gives the declared type BOOLEAN numeric affinity, so bf_enbl holds the 1 or 0
		// that Cache0F0FormDbOps writes and compares against.
		db.execSQL("CREATE TABLE "
				+ TABLE_NAME + " ("
				+ " " + Cols.ID + " INTEGER PRIMARY KEY,"
				+ " " + Cols.GRP_ID + " TEXT NOT NULL,"
				+ " " + Cols.FORM_ID + " NUMERIC NOT NULL,"
				+ " " + Cols.NAME + " TEXT NOT NULL,"
				+ " " + Cols.CACHED_DATA + " TEXT NOT NULL,"
				+ " " + Cols.SRV_VER + " NUMERIC NOT NULL,"
				+ " " + Cols.BF_ENBL + " BOOLEAN NOT NULL,"
				
				+ " UNIQUE (" + Cols.GRP_ID + ", " + Cols.FORM_ID + ") ON CONFLICT REPLACE"
				+ "  )");
	}

	// ---------------------------------------------------------------------------------------------
	public static void dropTable(SQLiteDatabase db) {

		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
	}
}
