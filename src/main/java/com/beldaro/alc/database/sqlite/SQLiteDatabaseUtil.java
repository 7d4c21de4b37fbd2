/*
 * Closes an SQLiteDatabase, accepting null, and creates the two timestamp formats; the second
 * format adds milliseconds.
 */
package com.beldaro.alc.database.sqlite;

import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;

public class SQLiteDatabaseUtil {
	public static final String DateTimeFmtStr = "yyyy-MM-dd HH:mm:ss";
	public static final String DateTimeFmtStr2 = "yyyy-MM-dd HH:mm:ss.SSS";

	public static void closeConnection(SQLiteDatabase db) {
		if (db != null) {
			db.close();
		}
	}

	/**
	 * Each call returns a new SimpleDateFormat, so callers never share an instance of this class,
	 * which is not thread-safe.
	 */
	public static SimpleDateFormat newDateTimeFmt() {
		return new SimpleDateFormat(DateTimeFmtStr);
	}

	public static SimpleDateFormat newDateTimeFmt2() {
		return new SimpleDateFormat(DateTimeFmtStr2);
	}
}
