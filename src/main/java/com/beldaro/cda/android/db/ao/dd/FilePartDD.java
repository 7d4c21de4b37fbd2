/*
 * Defines the file_part table, which lists the parts of a file as ordered (file_id, part_id, seq)
 * rows, both ids pointing into file_metadata.
 */
package com.beldaro.cda.android.db.ao.dd;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class FilePartDD
{
	public static final String TBL_NM = "file_part";
	
	public static final class Cols implements BaseColumns
	{
		public static final String FILE_ID = "file_id";
		public static final String PART_ID = "part_id";
		public static final String SEQ = "seq";
	}
	
	public static void crtTbl(SQLiteDatabase db)
	{
		// Deleting a file removes its part rows, and deleting a file still used as a part is
		// refused. A second row at the same file_id and seq replaces the first.
		db.execSQL("CREATE TABLE file_part ( "
			+ "file_id INTEGER NOT NULL REFERENCES file_metadata(id) ON DELETE CASCADE, "
			+ "part_id INTEGER NOT NULL REFERENCES file_metadata(id) ON DELETE RESTRICT, "
			+ "seq INTEGER NOT NULL, "
			+ " UNIQUE (file_id, seq) ON CONFLICT REPLACE "
			+ " )");
	}
	
	public static void dropTable(SQLiteDatabase db)
	{
		db.execSQL("DROP TABLE IF EXISTS file_part");
	}
}
