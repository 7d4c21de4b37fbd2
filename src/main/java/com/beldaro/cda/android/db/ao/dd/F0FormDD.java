/*
 * Defines the f0_form table, which ties one cached text form to one ss_id and one file_metadata
 * row, and supplies its table name, column names and create and drop statements.
 */
package com.beldaro.cda.android.db.ao.dd;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class F0FormDD
{
	public static final String TBL_NM = "f0_form";
	
	public static final class Cols implements BaseColumns
	{
		public static final String ID = "id";
		public static final String SS_ID = "ss_id";
		public static final String FILE_ID = "file_id";
		public static final String CACHED_FORM = "cached_form";
	}
	
	public static void crtTbl(SQLiteDatabase db)
	{
		// There is no ON CONFLICT clause, so a duplicate ss_id or file_id makes the insert fail,
		// and RESTRICT refuses to delete a file_metadata row that a form still points to.
		db.execSQL("CREATE TABLE f0_form ( "
			+ "id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "ss_id INTEGER NOT NULL UNIQUE, "
			+ "file_id INTEGER NOT NULL UNIQUE " 
			+ "REFERENCES file_metadata(id) ON DELETE RESTRICT, "
			+ "cached_form TEXT NOT NULL "
			+ " )");
	}

	public static void drpTbl(SQLiteDatabase db)
	{
		db.execSQL("DROP TABLE IF EXISTS f0_form");
	}
}
