/*
 * Creates and drops the SQLite table cache0_f0_form_resp_local, whose column names in Cols are
 * what Cache0F0FormRespLocalDbOps uses for its queries and writes.
 */
package com.beldaro.smalc.db.sqlite.cache0;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class Cache0F0FormRespLocalDDL {

    /**
     * Besides these names, implementing BaseColumns adds the _ID and _COUNT constants, which this
     * table's schema does not use.
     */
    public static final class Cols implements BaseColumns {
        public static final String ID = "id";
        public static final String GROUP_ID = "group_id";
        public static final String FORM_ID = "form_id";
        public static final String NAME = "name";
        public static final String CACHED_DATA = "cached_data";
        public static final String DATE_MODIFIED = "date_modified";
    }

    public static final String TABLE_NAME = "cache0_f0_form_resp_local";

    public static void createTable(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ").append(TABLE_NAME).append(" ( ");
        // INTEGER PRIMARY KEY makes id an alias of the rowid, so the row id returned by an insert
        // equals the new id.
        sb.append(Cols.ID).append(" INTEGER PRIMARY KEY, ");
        sb.append(Cols.GROUP_ID).append(" TEXT, ");
        // NOT NULL on form_id, name and cached_data makes an insert that lacks any of them fail
        // with a constraint error.
        sb.append(Cols.FORM_ID).append(" NUMERIC NOT NULL, ");
        sb.append(Cols.NAME).append(" TEXT NOT NULL, ");
        sb.append(Cols.CACHED_DATA).append(" TEXT NOT NULL, ");
        sb.append(Cols.DATE_MODIFIED).append(" DATETIME");
        sb.append(" )");
        db.execSQL(sb.toString());
    }

    public static void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }
}
