/*
 * Opens the sehc.db SQLite database at schema version 1 through Android's SQLiteOpenHelper.
 * SQLiteOpenHelper calls onCreate when no database exists yet, and onUpgrade when the stored
 * version is lower than DATABASE_VERSION. onCreate builds the tables through each DDL class and
 * then the view. onUpgrade walks the version gap one step at a time, so each step's scripts run in
 * order.
 */
package com.tellanor.sehcalc.db.sqlite.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.tellanor.sehcalc.db.sqlite.sql.CanvassBlockDDL;
import com.tellanor.sehcalc.db.sqlite.sql.CanvassTransactionDDL;
import com.tellanor.sehcalc.db.sqlite.sql.F0FormDDL;
import com.tellanor.sehcalc.db.sqlite.sql.TargetFlattenedProfileDDL;
import com.tellanor.sehcalc.db.sqlite.sql.UserDDL;
import com.tellanor.sehcalc.db.sqlite.sql.VwTrgtFltPrflVstdDDL;

public class SehcSQLiteOpenHelper extends SQLiteOpenHelper {
	 
    private static final String TAG = SehcSQLiteOpenHelper.class.getSimpleName();
 
    /**
     * Raising this number makes onUpgrade run on devices that hold an older database; any step
     * pair that incrementalVersionUpgrade does not match does nothing.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "sehc.db";
    
    public SehcSQLiteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
 
    @Override
    public void onCreate(SQLiteDatabase db) {
    	
        // creating required tables
    	CanvassBlockDDL.createTable(db);
        UserDDL.createTable(db);
        TargetFlattenedProfileDDL.createTable(db);
        F0FormDDL.createTable(db);
        CanvassTransactionDDL.createTable(db);
        
        //Create the views
        VwTrgtFltPrflVstdDDL.createView(db);
    }
 
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                + newVersion);
    	// Apply upgrades one version step at a time
    	int oldVrsnCntr = oldVersion;
    	// For oldVersion 1 and newVersion 3, this calls incrementalVersionUpgrade with (1,2) and
    	// then (2,3), and only the (1,2) pair runs scripts.
    	for (int newVrsnCntr = oldVersion + 1; newVrsnCntr <= newVersion; newVrsnCntr++) {
    		incrementalVersionUpgrade(db, oldVrsnCntr, newVrsnCntr);
    		oldVrsnCntr++;
    	}
    }
    
	private void incrementalVersionUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	
        if (oldVersion == 1 && newVersion == 2) {
            SehcDbVrsn1To2UpgradeScripts dbUpdateScripts = new SehcDbVrsn1To2UpgradeScripts(db);
            dbUpdateScripts.execute();
        }
   	}
}
