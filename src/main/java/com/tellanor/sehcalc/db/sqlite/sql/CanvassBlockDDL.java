/*
 * Defines the cnvss_blck table, whose rows hold an id, a required ss_id and a required text data
 * value, along with the SQL that creates and drops it; CanvassBlockDbOps builds its queries from
 * these names.
 */
package com.tellanor.sehcalc.db.sqlite.sql;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class CanvassBlockDDL {
	
	public final static String TABLE_NAME = "cnvss_blck";
	
	public static final class Cols implements BaseColumns {

		public static final String ID = "id";
		
		public static final String SS_ID = "ss_id";
		
		public static final String DATA = "data";
    }
	
	public static void createTable(SQLiteDatabase db) {
		
		String createTable = "CREATE TABLE " + TABLE_NAME + " (" +
			Cols.ID + " INTEGER PRIMARY KEY," +
			Cols.SS_ID + " INTEGER NOT NULL," +
			Cols.DATA + " TEXT NOT NULL" +
			")";
        
        db.execSQL(createTable);
	}
	
	public static void dropTable(SQLiteDatabase db) {
        String dropQuery = "DROP TABLE IF EXISTS " + CanvassBlockDDL.TABLE_NAME;
		db.execSQL(dropQuery);
	}
}
