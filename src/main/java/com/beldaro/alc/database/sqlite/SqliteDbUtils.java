/*
 * Closes databases and cursors, accepting null for either, and creates timestamp formats using the
 * default locale.
 */
package com.beldaro.alc.database.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SqliteDbUtils {
	public static final String DateTimeFmtStr = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Appending ".SSS" adds millisecond precision, for example 2020-01-02 03:04:05.678.
	 */
	public static final String DateTimeFmtStr2 = DateTimeFmtStr + ".SSS";

	public static void clsDb(SQLiteDatabase db) {
		if (db != null) {
			db.close();
		}
	}

	public static SimpleDateFormat newDateTimeFmt() {
		return new SimpleDateFormat(DateTimeFmtStr, Locale.getDefault());
	}

	public static SimpleDateFormat newDateTimeFmt2() {
		return new SimpleDateFormat(DateTimeFmtStr2, Locale.getDefault());
	}
	
	public static void clsCrsr (Cursor crsr) {
		if (crsr != null) {
			crsr.deactivate();
			crsr.close();
		}
	}
	
	/**
	 * Closes the cursor before its database; either argument may be null.
	 */
	public static void cln (SQLiteDatabase db, Cursor crsr) {
		clsCrsr (crsr);
		clsDb (db);
	}
}
