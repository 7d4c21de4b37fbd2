/*
 * Creates and drops the c_prfl_address table, whose rows link a profile to an address under a
 * named address type. createTable assembles one CREATE TABLE statement from the column constants
 * and the profile table's names, and dropTable removes the table if it is present.
 */
package com.beldaro.sh.android.db.sqlite.sql.cmmn;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class CProfileAddressDDL
{
    public static final String TABLE_NAME = "c_prfl_address";

    public static final class Cols
            implements BaseColumns
    {
        public static final String ID = "id";
        public static final String PRFL_ID = "prfl_id";
        public static final String ADDRESS_ID = "address_id";
        public static final String ADDRESS_TYPE = "address_type";
    }

    public static void createTable(SQLiteDatabase db)
    {
        StringBuilder sql = new StringBuilder();

        sql.append("CREATE TABLE ");
        sql.append(TABLE_NAME).append(" (");
        // Every column except id is NOT NULL, so a link must always name a profile, an address and
        // a type.
        sql.append(Cols.ID).append(" INTEGER PRIMARY KEY,");
        sql.append(Cols.PRFL_ID).append(" INTEGER NOT NULL,");
        sql.append(Cols.ADDRESS_ID).append(" INTEGER NOT NULL,");
        sql.append(Cols.ADDRESS_TYPE).append(" TEXT NOT NULL,");
        // With ON DELETE CASCADE, deleting a referenced profile or address row also deletes its
        // link rows, as long as SQLite foreign key enforcement is switched on for the connection.
        sql.append("FOREIGN KEY(");
        sql.append(Cols.PRFL_ID).append(") REFERENCES ");
        sql.append(CProfileDDL.TABLE_NAME).append("(");
        sql.append(CProfileDDL.Cols.ID).append(") ON DELETE CASCADE,");
        sql.append("FOREIGN KEY(");
        sql.append(Cols.ADDRESS_ID).append(") REFERENCES ");
        sql.append("c_address").append("(");
        sql.append("id").append(") ON DELETE CASCADE,");
        // A profile can hold at most one address per type, so a second MAILING link for the same
        // profile is rejected.
        sql.append("UNIQUE(").append(Cols.PRFL_ID).append(", ").append(Cols.ADDRESS_TYPE).append(")");
        sql.append(");");

        db.execSQL(sql.toString());
    }

    public static void dropTable(SQLiteDatabase db)
    {
        StringBuilder sql = new StringBuilder();

        // IF EXISTS makes the drop a no-op when the table was never created.
        sql.append("DROP TABLE IF EXISTS ").append(TABLE_NAME);

        db.execSQL(sql.toString());
    }
}
