/*
 * Defines the offln_bf table, which pairs a user account id with a file_metadata row, and supplies
 * its column names and create and drop statements.
 */
package com.beldaro.cda.android.db.ao.dd;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class OfflnBfDD
{
	public static final String TBL_NM = "offln_bf";
	
	public static final class Cols implements BaseColumns
	{
		public static final String ID = "id";
		public static final String USR_ACCT_ID = "usr_acct_id";
		public static final String FILE_ID = "file_id";
	}

	public static void crtTbl(SQLiteDatabase db)
	{
		// ON CONFLICT REPLACE makes re-adding the same pair replace the old row instead of
		// failing. RESTRICT refuses to delete a file that is still listed here.
		db.execSQL("CREATE TABLE offln_bf ( "
			+ "id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "usr_acct_id TEXT NOT NULL, "
			+ "file_id INTEGER NOT NULL REFERENCES file_metadata(id) ON DELETE RESTRICT, "
			+ "UNIQUE (usr_acct_id, file_id) ON CONFLICT REPLACE "
			+ " )");
	}
	
	public static void drpTbl(SQLiteDatabase db)
	{
		db.execSQL("DROP TABLE IF EXISTS offln_bf");
	}
}
