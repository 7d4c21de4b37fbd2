/*
 * Creates and drops the f0_form table. Its id is an INTEGER PRIMARY KEY, so SQLite assigns it when
 * none is given. ss_id must be present and unique, so a second row with the same ss_id fails on
 * insert.
 */
package com.tellanor.sehcalc.db.sqlite.sql;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class F0FormDDL {
    
    public static final String TABLE_NAME = "f0_form";
    
    public static final class Cols implements BaseColumns {
        public static final String ID = "id";
        public static final String SS_ID = "ss_id";
        public static final String DATA = "data";
    }
    
    public static void createTable(SQLiteDatabase db) {
        StringBuilder qs = new StringBuilder();
        qs.append("CREATE TABLE ").append(TABLE_NAME).append(" (");
        qs.append(Cols.ID).append(" INTEGER PRIMARY KEY"); 
        qs.append(",");
        qs.append(Cols.SS_ID).append(" NUMERIC NOT NULL UNIQUE"); 
        qs.append(",");
        qs.append(Cols.DATA).append(" TEXT"); 
        qs.append(")");
        db.execSQL(qs.toString());
    }
    
    public static void dropTable(SQLiteDatabase db) {
        // IF EXISTS lets this run without error when the table was never created.
        String qs = "DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(qs);
    }
}
