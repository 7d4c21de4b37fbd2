/*
 * Defines the file_metadata table, whose id the file_part, offln_bf and f0_form tables point to,
 * and supplies its name, column names and create and drop statements. The SQL spells every column
 * name literally, so renaming a constant in Cols leaves the schema unchanged.
 */
package com.beldaro.cda.android.db.ao.dd;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class FileMetadataDD
{
	public static final String TBL_NM = "file_metadata";
	
	public static final class Cols implements BaseColumns
	{
		public static final String ID = "id";
		public static final String USR_ACCT_ID = "usr_acct_id";
		public static final String SS_ID = "ss_id";
		public static final String ACCT_ID = "acct_id";
		public static final String NAME = "name";
		public static final String TYPE = "type";
		public static final String FORM_ENTRY = "form_entry";
		public static final String DT_CRT = "dt_crt";
		public static final String SRV_VER = "srv_ver";
		public static final String MDFD = "mdfd";
		public static final String CACHED_FILE = "cached_file";
	}
	
	public static void crtTbl(SQLiteDatabase db)
	{
		// Inserting a (usr_acct_id, ss_id) pair that already exists deletes the old row and stores
		// the new one, so each pair has at most one row. form_entry is the only data column that
		// may be null.
		db.execSQL("CREATE TABLE file_metadata ( "
			+ "id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "usr_acct_id TEXT NOT NULL, "
			+ "ss_id INTEGER NOT NULL, "
			+ "acct_id TEXT NOT NULL, "
			+ "name TEXT NOT NULL, "
			+ "type TEXT NOT NULL, "
			+ "form_entry TEXT, "
			+ "dt_crt NUMERIC NOT NULL, "
			+ "srv_ver INTEGER NOT NULL, "
			+ "mdfd CHARACTER(1) NOT NULL, "
			+ "cached_file TEXT NOT NULL, "
			+ "UNIQUE (usr_acct_id, ss_id) ON CONFLICT REPLACE "
			+ " )");
	}

	public static void dropTable(SQLiteDatabase db)
	{
		db.execSQL("DROP TABLE IF EXISTS file_metadata");
	}
}
