/*
 * Defines a view of the target profiles that have at least one cnvss_trnsctn row pointing at them;
 * TargetFlattenedProfileDbOps.isTargetVisited queries it by id. Because the view selects t1.*, it
 * exposes every profile column under the table's own names.
 */
package com.tellanor.sehcalc.db.sqlite.sql;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class VwTrgtFltPrflVstdDDL {

	public static final String VIEW_NAME = "vw_trgt_flt_prfl_vstd";
	
	public static final class Cols implements BaseColumns {
		public static final String ID = "id";
		public static final String SS_ID = "ss_id";
		public static final String NAME = "name";
		public static final String PH_NMBR = "ph_nmbr";
		public static final String EML = "eml";
		
		public static final String MA_LN_1 = "addr_ln_1";
		public static final String MA_LN_1_NMBR = "addr_street_nbr";
		public static final String MA_LN_1_NM = "addr_route";
		public static final String MA_LN_2 = "addr_ln_2";
		public static final String MA_CTY = "addr_cty";
		public static final String MA_ST = "addr_st";
		public static final String MA_ZP = "addr_zp";
		
		public static final String NTS = "nts";
		
		public static final String EDTNG = "edtng"; 
		public static final String MDFD = "mdfd";
		public static final String CRTD_LCLLY = "crtd_lclly"; 
		public static final String RMT_SVNG = "rmt_svng";
	}
	
	// Targets that have at least one transaction referencing them
	public static void createView(SQLiteDatabase db) {
		// The comma join yields one row per matching transaction, and there is no DISTINCT, so a
		// target referenced by three transactions appears three times. The statement has no IF NOT
		// EXISTS, so creating the view a second time fails.
		StringBuilder ddl = new StringBuilder();
		ddl.append("CREATE VIEW \"").append(VIEW_NAME).append("\" AS ");
		ddl.append("SELECT ").append("t1.*");
		ddl.append(" FROM ").append(TargetFlattenedProfileDDL.TABLE_NAME).append(" t1");
		ddl.append(", ").append("cnvss_trnsctn").append(" t2 ");
		ddl.append(" WHERE ");
		ddl.append(" t2.").append("trgt_fltnnd_prfl_id").append(" = t1.").append(TargetFlattenedProfileDDL.Cols.ID);
		ddl.append(" ");
		db.execSQL(ddl.toString());
	}

	/**
	 * IF EXISTS makes dropping a view that was never created do nothing.
	 */
	public static void dropView(SQLiteDatabase db) {
		StringBuilder ddl = new StringBuilder();
		ddl.append("DROP VIEW IF EXISTS ").append(VIEW_NAME);
		db.execSQL(ddl.toString());
	}

}
