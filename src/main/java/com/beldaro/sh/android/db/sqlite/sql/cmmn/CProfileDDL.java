/*
 * Creates and drops the c_prfl table that holds each profile's id and name.
 */
package com.beldaro.sh.android.db.sqlite.sql.cmmn;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class CProfileDDL
{
    public static final String TABLE_NAME = "c_prfl";

    public static final class Cols
            implements BaseColumns
    {
        public static final String S_ID = "s_id";
        public static final String ID = "id";
        public static final String NAME = "name";
    }

    public static void createTable(SQLiteDatabase db)
    {
        StringBuilder sql = new StringBuilder();

        sql.append("CREATE TABLE ");
        sql.append(TABLE_NAME).append(" (");
        // s_id is the SQLite primary key, while id is an ordinary column that the data classes use
        // to find and update profiles; nothing in the table forces id to be unique.
        sql.append(Cols.S_ID).append(" INTEGER PRIMARY KEY,");
        sql.append(Cols.ID).append(" INTEGER,");
        sql.append(Cols.NAME).append(" TEXT");
        sql.append(");");

        db.execSQL(sql.toString());
    }

    public static void dropTable(SQLiteDatabase db)
    {
        StringBuilder sql = new StringBuilder();

        sql.append("DROP TABLE IF EXISTS ").append(TABLE_NAME);

        db.execSQL(sql.toString());
    }
}
