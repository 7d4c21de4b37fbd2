/*
 * Creates and migrates a local SQLite cache database through Android's SQLiteOpenHelper. When no
 * database file exists, onCreate builds all six cache tables in one pass. An existing database at
 * a lower version goes through onUpgrade instead, which runs each version step in turn. Each step
 * creates only the tables added at that version, and it tolerates a table that is already there.
 */
package com.beldaro.smalc.db.sqlite.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.beldaro.smalc.db.sqlite.cache0.Cache0CdaCfDDL;
import com.beldaro.smalc.db.sqlite.cache0.Cache0CdaMblF0FormRespDDL;
import com.beldaro.smalc.db.sqlite.cache0.Cache0F0FormDDL;
import com.beldaro.smalc.db.sqlite.cache0.Cache0F0FormRespDraftDDL;
import com.beldaro.smalc.db.sqlite.cache0.Cache0F0FormRespLocalDDL;
import com.beldaro.smalc.db.sqlite.cache0.Cache0SbViewDDL;

/**
 * Database helper class to manage database creation and version management.
 */
public class Cache0SqliteOpenHelper extends SQLiteOpenHelper {
    private static final String LOG_TAG = Cache0SqliteOpenHelper.class.getSimpleName();
    public static final String DATABASE_NAME = "smalcCache0.db";

    // Increment the version number to trigger onUpgrade.
    public static final int DATABASE_VERSION = 3;
    public Cache0SqliteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i(LOG_TAG, "Creating " + DATABASE_NAME);
        createTables(db);
    }
    /**
     * Android calls onCreate instead of onUpgrade on a fresh install, so this list must include
     * every table that any upgrade step creates, or new installs would lack it.
     */
    private void createTables(SQLiteDatabase db) {
        Cache0SbViewDDL.createTable(db);

        Cache0F0FormRespDraftDDL.createTable(db);
        Cache0F0FormRespLocalDDL.createTable(db);
        Cache0F0FormDDL.createTable(db);

        Cache0CdaMblF0FormRespDDL.createTable(db);
        Cache0CdaCfDDL.createTable(db);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i(LOG_TAG, "Upgrading " + DATABASE_NAME);
        // The checks are separate ifs, not else-if, so steps accumulate: a version-1 database runs
        // upgrdToVer2 and then upgrdToVer3, while a version-2 database runs only upgrdToVer3.
        if(oldVersion < 2) {
            upgrdToVer2(db);
        }
        if(oldVersion < 3) {
            upgrdToVer3(db);
        }
    }
    private void upgrdToVer2(SQLiteDatabase db) {
        try {
            Cache0F0FormRespLocalDDL.createTable(db);
        }
        catch (SQLiteException e) {
            // Only an error whose message says this table already exists is logged as a warning
            // and swallowed. Any other SQLiteException propagates and aborts the upgrade.
            if (e.getMessage().contains("cache0_f0_form_resp_local already exists")) {
                Log.w(LOG_TAG, e.getMessage());
            } else {
                throw e;
            }
        }
    }
    /**
     * Each of the three tables has its own try block, so if one table already exists, the other
     * two are still created.
     */
    private void upgrdToVer3(SQLiteDatabase db) {
        try {
            Cache0F0FormDDL.createTable(db);
        }
        catch (SQLiteException e) {
            if (e.getMessage().contains("cache0_f0_form already exists")) {
                Log.w(LOG_TAG, e.getMessage());
            } else {
                throw e;
            }
        }

        try {
            Cache0CdaMblF0FormRespDDL.createTable(db);
        }
        catch (SQLiteException e) {
            if (e.getMessage().contains("cache0_cda_mbl_f0_form_resp already exists")) {
                Log.w(LOG_TAG, e.getMessage());
            } else {
                throw e;
            }
        }

        try {
            Cache0CdaCfDDL.createTable(db);
        }
        catch (SQLiteException e) {
            if (e.getMessage().contains("cache0_cda_cf already exists")) {
                Log.w(LOG_TAG, e.getMessage());
            } else {
                throw e;
            }
        }
    }
}
