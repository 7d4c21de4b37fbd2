/*
 * Creates and drops the SQLite table that stores Cache0CdaMblF0FormResp data and names its
 * columns. Unlike cache0_cda_cf, both srv_id and orig_srv_id are NOT NULL. createTable fails if
 * the table already exists, while dropTable uses IF EXISTS.
 */
package com.beldaro.smalc.db.sqlite.cache0;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class Cache0CdaMblF0FormRespDDL {

	public static final String TABLE_NAME = "cache0_cda_mbl_f0_form_resp";
	
	public static final class Cols implements BaseColumns{
        public static final String ID = "id";
        public static final String CDA_ACCT_ID = "cda_acct_id";
        public static final String FORM_ID = "form_id";
        public static final String SRV_ID = "srv_id";
        public static final String ORIG_SRV_ID = "orig_srv_id";
        public static final String NAME = "name";
        public static final String SERIAL_MBL_FORM_RESP = "serial_mbl_form_resp";
        public static final String SERIAL_CMPNNT_FILE_MAPS = "serial_cmpnnt_file_maps";
        public static final String SRV_VER = "srv_ver";
        public static final String MDFD = "mdfd";
	}
	
	public static void createTable(SQLiteDatabase db){		
		// The unique pair (cda_acct_id, srv_id) uses ON CONFLICT REPLACE. An insert that repeats
		// an existing account and srv_id pair therefore deletes the old row before storing the new
		// one.
		String qryStr = "CREATE TABLE "+TABLE_NAME+" ("
			+" id INTEGER PRIMARY KEY,"
			+" cda_acct_id NUMERIC NOT NULL,"
			+" form_id NUMERIC NOT NULL,"
			+" srv_id NUMERIC NOT NULL,"
			+" orig_srv_id NUMERIC NOT NULL,"
			+" name TEXT NOT NULL,"
			+" serial_mbl_form_resp TEXT NOT NULL,"
			+" serial_cmpnnt_file_maps TEXT NOT NULL,"
			+" srv_ver NUMERIC NOT NULL,"
			+" mdfd BOOLEAN NOT NULL,"
			+" UNIQUE (cda_acct_id, srv_id) ON CONFLICT REPLACE"
			+" )";
		db.execSQL(qryStr);
	}
	
	public static void dropTable(SQLiteDatabase db){
		String qryStr = "DROP TABLE IF EXISTS "+TABLE_NAME;
		db.execSQL(qryStr);
	}

}
