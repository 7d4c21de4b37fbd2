/*
 * Opens the local SQLite database AcordOne.db at version 1. On first creation it builds four
 * tables through the DD classes' crtTbl methods, and it turns on foreign key enforcement each time
 * a writable connection opens.
 */
package com.beldaro.cda.android.db.ao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.beldaro.cda.android.db.ao.dd.F0FormDD;
import com.beldaro.cda.android.db.ao.dd.FileMetadataDD;
import com.beldaro.cda.android.db.ao.dd.FilePartDD;
import com.beldaro.cda.android.db.ao.dd.OfflnBfDD;

public class AoDbHlpr extends SQLiteOpenHelper {

    private static final String LOG_TAG = AoDbHlpr.class.getSimpleName();
    public static final String DATABASE_NAME = "AcordOne.db";
    public static final int DATABASE_VERSION = 1;

    public AoDbHlpr(Context ctx) {
        super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i(LOG_TAG, "Creating " + DATABASE_NAME);

        FileMetadataDD.crtTbl(db);
        FilePartDD.crtTbl(db);
        F0FormDD.crtTbl(db);
        OfflnBfDD.crtTbl(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only logging happens here, so raising DATABASE_VERSION changes no tables.
        Log.i(LOG_TAG, "Upgrading " + DATABASE_NAME + " from " + oldVersion + " to " + newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            // Enable foreign key constraints
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }
}
