/*
 * Creates and drops cache0_sb_view, which holds cached data for each view id, keyed by its own
 * rowid column cache0_sb_view_id.
 */
package com.beldaro.smalc.db.sqlite.cache0;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class Cache0SbViewDDL {

    public static final class Cols implements BaseColumns {
        public static final String CACHE0_SB_VIEW_ID = "cache0_sb_view_id";
        public static final String VIEW_ID = "view_id";
        public static final String CACHED_DATA = "cached_data";
        public static final String DATE_MODIFIED = "date_modified";
    }

    public static final String TABLE_NAME = "cache0_sb_view";

    public static void createTable(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ").append(TABLE_NAME).append(" ( ");
        sb.append(Cols.CACHE0_SB_VIEW_ID).append(" INTEGER PRIMARY KEY, ");
        // UNIQUE lets each view_id appear in one row only, so inserting a second row with an
        // existing view_id fails with a constraint error.
        sb.append(Cols.VIEW_ID).append(" NUMERIC NOT NULL UNIQUE, ");
        // Unlike NAME and CACHED_DATA in the local form response table, cached_data here may be
        // NULL.
        sb.append(Cols.CACHED_DATA).append(" TEXT, ");
        sb.append(Cols.DATE_MODIFIED).append(" DATETIME");
        sb.append(" )");
        db.execSQL(sb.toString());
    }

    public static void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }
}
