/*
 * Defines the SQLite table that holds one flattened target profile per row, together with the
 * column-name constants that other classes use to read and write it. createTable builds its CREATE
 * TABLE statement from those constants, so renaming a constant renames the column. dropTable
 * removes the table. The four CHARACTER(1) flag columns hold the one-letter BooleanLiteral names
 * that TargetFlattenedProfileDbOps writes.
 */
package com.tellanor.sehcalc.db.sqlite.sql;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class TargetFlattenedProfileDDL {

	public static final String TABLE_NAME = "trgt_fltnnd_prfl";
	
	/**
	 * These column names are shared by the DDL, the queries in TargetFlattenedProfileDbOps and the
	 * visited view, which selects t1.*. ID is its own "id" constant rather than the inherited _ID.
	 */
	public static final class Cols implements BaseColumns {
		public static final String ID = "id";
		public static final String SS_ID = "ss_id";
		public static final String NAME = "name";
		public static final String PH_NMBR = "ph_nmbr";
		public static final String EML = "eml";
		
		public static final String ADDR_LN_1 = "addr_ln_1";
		public static final String ADDR_STREET_NBR = "addr_street_nbr";
		public static final String ADDR_ROUTE = "addr_route";
		public static final String ADDR_LN_2 = "addr_ln_2";
		public static final String ADDR_CTY = "addr_cty";
		public static final String ADDR_CNTY = "addr_cnty";
		public static final String ADDR_ST = "addr_st";
		public static final String ADDR_ZP = "addr_zp";
		
		public static final String NTS = "nts";
		public static final String NTS_DT_MDFD = "nts_dt_mdfd";
		
		public static final String EDTNG = "edtng"; 
		public static final String MDFD = "mdfd";
		public static final String CRTD_LCLLY = "crtd_lclly"; 
		public static final String RMT_SVNG = "rmt_svng";
	}
	
	/**
	 * The statement has no IF NOT EXISTS, so calling this when the table already exists makes
	 * execSQL throw. The id column is INTEGER PRIMARY KEY, which aliases the SQLite rowid, so
	 * SQLite assigns it on insert when it is omitted.
	 */
	public static void createTable(SQLiteDatabase db) {
		StringBuilder ddl = new StringBuilder();
		ddl.append("CREATE TABLE ").append(TABLE_NAME).append(" (");
		ddl.append(Cols.ID).append(" INTEGER PRIMARY KEY,");
		ddl.append(Cols.SS_ID).append(" INTEGER NOT NULL,");
		ddl.append(Cols.NAME).append(" TEXT,");
		ddl.append(Cols.PH_NMBR).append(" TEXT,");
		ddl.append(Cols.EML).append(" TEXT,");
		
		ddl.append(Cols.ADDR_LN_1).append(" TEXT,");
		ddl.append(Cols.ADDR_STREET_NBR).append(" INTEGER,");
		ddl.append(Cols.ADDR_ROUTE).append(" TEXT,");
		ddl.append(Cols.ADDR_LN_2).append(" TEXT,");
		ddl.append(Cols.ADDR_CTY).append(" TEXT,");
		ddl.append(Cols.ADDR_CNTY).append(" TEXT,");
		ddl.append(Cols.ADDR_ST).append(" TEXT,");
		ddl.append(Cols.ADDR_ZP).append(" TEXT,");
		
		ddl.append(Cols.NTS).append(" TEXT,");
		ddl.append(Cols.NTS_DT_MDFD).append(" DATETIME,");
		
		ddl.append(Cols.EDTNG).append(" CHARACTER(1) NOT NULL,");
		ddl.append(Cols.MDFD).append(" CHARACTER(1) NOT NULL,");
		ddl.append(Cols.CRTD_LCLLY).append(" CHARACTER(1) NOT NULL,");
		// The last column has no trailing comma because the closing parenthesis is appended right
		// after it.
		ddl.append(Cols.RMT_SVNG).append(" CHARACTER(1) NOT NULL");
		
		ddl.append(");");
		db.execSQL(ddl.toString());
	}
	
	/**
	 * IF EXISTS lets this run without error before the table has ever been created.
	 */
	public static void dropTable(SQLiteDatabase db) {
		StringBuilder ddl = new StringBuilder();
		ddl.append("DROP TABLE IF EXISTS ").append(TABLE_NAME);
		db.execSQL(ddl.toString());
	}
}
