/*
 * Defines the user table, with a local id, a required ss_id and a required text data column, and
 * creates or drops it. createTable throws if the table already exists, while dropTable does
 * nothing when the table is absent.
 */
package com.tellanor.sehcalc.db.sqlite.sql;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class UserDDL {

	public static final String TABLE_NAME = "user";
	
	public static final class Cols implements BaseColumns {
		public static final String ID = "id";
		public static final String SS_ID = "ss_id";
		public static final String DATA = "data";
	}
	
	public static void createTable(SQLiteDatabase db) {
		StringBuilder ddl = new StringBuilder();
		ddl.append("CREATE TABLE ").append(TABLE_NAME).append(" (");
		ddl.append(Cols.ID).append(" INTEGER PRIMARY KEY,");
		ddl.append(Cols.SS_ID).append(" INTEGER NOT NULL,");
		ddl.append(Cols.DATA).append(" TEXT NOT NULL");
		ddl.append(");");
		db.execSQL(ddl.toString());
	}
	
	public static void dropTable(SQLiteDatabase db) {
		StringBuilder ddl = new StringBuilder();
		ddl.append("DROP TABLE IF EXISTS ").append(TABLE_NAME);
		db.execSQL(ddl.toString());
	}
}
