/*
 * Static helpers that close a Cursor, accepting null, and map booleans to and from "T" and "F".
 */
package com.beldaro.alc.database;

import android.database.Cursor;

public class DatabaseUtil {

	public static void closeCursor(Cursor cursor) {
		if (cursor != null) {
			cursor.deactivate();
			cursor.close();
		}
	}
	
	public static String toT_F (boolean b){
		return b ?  "T" : "F";
	}
	
	public static boolean fromT_F (String bStr){
		// Only the exact string "T" gives true.
		return bStr != null && bStr.equals ("T");
	}
}
