/*
 * Creates and drops the SQLite table behind Cache0CdaCf and names its columns. createTable issues
 * a plain CREATE TABLE, so it fails if the table already exists. dropTable uses IF EXISTS, so it
 * also runs when the table is absent.
 */
package com.beldaro.smalc.db.sqlite.cache0;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class Cache0CdaCfDDL {

	public static final String TABLE_NAME = "cache0_cda_cf";
	
	public static final class Cols implements BaseColumns{
        public static final String ID = "id";
        public static final String CDA_ACCT_ID = "cda_acct_id";
        public static final String FORM_ID = "form_id";
        public static final String CDA_FILE_ID = "cda_file_id";
        public static final String ORIG_CDA_FILE_ID = "orig_cda_file_id";
        public static final String CDA_PLCY_ID = "cda_plcy_id";
        public static final String NAME = "name";
        public static final String SERIAL_FILE_METADATA = "serial_file_metadata";
        public static final String SERIAL_CMPNNT_FILE_MAPS = "serial_cmpnnt_file_maps";
        public static final String SRV_VER = "srv_ver";
        public static final String MDFD = "mdfd";
	}
	
	public static void createTable(SQLiteDatabase db){		
		// id INTEGER PRIMARY KEY aliases the SQLite rowid, so an insert without id gets the value
		// SQLite assigns. The composite key on (cda_acct_id, cda_file_id) declares ON CONFLICT
		// REPLACE. The column-level UNIQUE on cda_file_id has no conflict clause, so it uses the
		// default ABORT.
		String qryStr = "CREATE TABLE "+TABLE_NAME+" ("
			+" id INTEGER PRIMARY KEY,"
			+" cda_acct_id NUMERIC NOT NULL,"
			+" form_id NUMERIC NOT NULL,"
			+" cda_file_id NUMERIC NOT NULL UNIQUE,"
			+" orig_cda_file_id NUMERIC,"
			+" cda_plcy_id NUMERIC,"
			+" name TEXT NOT NULL,"
			+" serial_file_metadata TEXT NOT NULL,"
			+" serial_cmpnnt_file_maps TEXT NOT NULL,"
			+" srv_ver NUMERIC NOT NULL,"
			+" mdfd BOOLEAN NOT NULL,"
			+" UNIQUE (cda_acct_id, cda_file_id) ON CONFLICT REPLACE "
			+" )";
		db.execSQL(qryStr);
	}
	
	public static void dropTable(SQLiteDatabase db){
		String qryStr = "DROP TABLE IF EXISTS "+TABLE_NAME;
		db.execSQL(qryStr);
	}

}
