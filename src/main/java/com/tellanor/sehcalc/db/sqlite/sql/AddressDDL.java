/*
 * Defines the address table's name and column names, and the SQL that creates or drops it;
 * AddressDbOps uses these column constants to build its queries and read its cursors.
 */
package com.tellanor.sehcalc.db.sqlite.sql;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class AddressDDL {
	
	public final static String TABLE_NAME = "address";
	
	public static final class Cols implements BaseColumns {

		public static final String ID = "id";
		public static final String LINE_1 = "line_1";
		public static final String LINE_2 = "line_2";
		public static final String CITY = "city";
		public static final String COUNTY = "county";
		public static final String STATE = "state";
		public static final String ZIP= "zip";
		public static final String STREET_NBR = "street_nbr";
		public static final String ROUTE = "route";
    }
	
	public static void createTable(SQLiteDatabase db) {
		
		// id is an INTEGER PRIMARY KEY, so SQLite assigns it on insert when no id value is given;
		// street_nbr is the only other INTEGER column.
		String createTable = "CREATE TABLE " + AddressDDL.TABLE_NAME + " (" +
			Cols.ID + " INTEGER PRIMARY KEY," +
			Cols.LINE_1 + " TEXT," +
			Cols.STREET_NBR + " INTEGER," +
			Cols.ROUTE + " TEXT," +
			Cols.LINE_2 + " TEXT," +
			Cols.CITY + " TEXT," +
			Cols.COUNTY + " TEXT," +
			Cols.STATE + " TEXT," +
			Cols.ZIP + " TEXT" +
			");";
        
        db.execSQL(createTable);
    }
    
	public static void dropTable(SQLiteDatabase db) {
        // IF EXISTS lets the drop run even when the table was never created.
        String dropQuery = "DROP TABLE IF EXISTS " + AddressDDL.TABLE_NAME;
		db.execSQL(dropQuery);
	}

    
}
