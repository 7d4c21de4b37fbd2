package com.tellanor.sehcalc.db.sqlite.helper;

import android.database.sqlite.SQLiteDatabase;

/**
 * Holds the schema changes from version 1 to 2. It is run only by SehcSQLiteOpenHelper for that
 * single step.
 */
public class SehcDbVrsn1To2UpgradeScripts {

	private SQLiteDatabase db;
	
	public SehcDbVrsn1To2UpgradeScripts(SQLiteDatabase db) {
		this.db = db;
	}
	
	public void execute() {
		// No upgrade steps are currently required.
	}
	
	
}
