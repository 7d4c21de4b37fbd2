/*
 * Defines the cnvss_trnsctn table and the SQL that creates and drops it. Each row links a user and
 * a target profile by id, and every column except id is NOT NULL.
 */
package com.tellanor.sehcalc.db.sqlite.sql;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class CanvassTransactionDDL {
	
	public final static String TABLE_NAME = "cnvss_trnsctn";
	
	public static final class Cols implements BaseColumns {

		public static final String ID = "id";
		public static final String USER_ID = "user_id";
		public static final String TRGT_FLTNND_PRFL_ID = "trgt_fltnnd_prfl_id";
		public static final String CNVSS_TYPE = "cnvss_type";
		public static final String OCCRRNC_DT = "occrrnc_dt";
		public static final String FORM_RESP_DATA = "form_resp_data";
		public static final String MDFD = "mdfd";
		public static final String CRTD_LCLLY = "crtd_lclly";
		public static final String EDTNG = "edtng";
		public static final String RMT_SVNG = "rmt_svng";
		public static final String SS_ID = "ss_id";
    }
	
	public static void createTable(SQLiteDatabase db) {
		
		// Writers must supply every NOT NULL column, including the DATETIME occurrence date and
		// the four CHARACTER(1) flags. Deleting a user or a trgt_fltnnd_prfl row removes its
		// transactions through ON DELETE CASCADE, but SQLite applies this only when foreign key
		// enforcement is on for the connection.
		String createTable = "CREATE TABLE " + TABLE_NAME + " (" +
			Cols.ID + " INTEGER PRIMARY KEY," +
			Cols.SS_ID + " INTEGER NOT NULL," +
			Cols.USER_ID + " INTEGER NOT NULL," +
			Cols.TRGT_FLTNND_PRFL_ID + " INTEGER NOT NULL," +
			Cols.CNVSS_TYPE + " TEXT NOT NULL," +
			Cols.OCCRRNC_DT + " DATETIME NOT NULL," +
			Cols.FORM_RESP_DATA + " TEXT NOT NULL," +
			Cols.EDTNG + " CHARACTER(1) NOT NULL," +
			Cols.MDFD + " CHARACTER(1) NOT NULL," +
			Cols.CRTD_LCLLY + " CHARACTER(1) NOT NULL," +
			Cols.RMT_SVNG + " CHARACTER(1) NOT NULL," +
			"FOREIGN KEY(" + Cols.USER_ID + ") REFERENCES user(id) ON DELETE CASCADE," +
			"FOREIGN KEY(" + Cols.TRGT_FLTNND_PRFL_ID + ") REFERENCES trgt_fltnnd_prfl(id) ON DELETE CASCADE" +
			");";
        
        db.execSQL(createTable);
	}
	
	public static void dropTable(SQLiteDatabase db) {
        String dropQuery = "DROP TABLE IF EXISTS " + CanvassTransactionDDL.TABLE_NAME;
		db.execSQL(dropQuery);
	}
}
