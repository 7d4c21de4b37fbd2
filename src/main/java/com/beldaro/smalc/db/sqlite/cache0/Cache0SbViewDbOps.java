/*
 * Reads and writes Cache0SbView cache entries in the table defined by Cache0SbViewDDL.
 * toContentValues turns an object into a row, and load turns a cursor row back into an object.
 * Lookups work either by the table's own key or by view_id, which is unique, so each lookup
 * returns one object or null. insertOrUpdate uses an id of -1 to choose insert over update.
 * Callers share one instance from getInstance.
 */
package com.beldaro.smalc.db.sqlite.cache0;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.alc.database.DatabaseUtil;
import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.smalc.db.model.cache0.Cache0SbView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;

public class Cache0SbViewDbOps {

    private static final Cache0SbViewDbOps instance = new Cache0SbViewDbOps();

    private static HashMap<String, String> getProjectMap() {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put(Cache0SbViewDDL.Cols.CACHE0_SB_VIEW_ID, Cache0SbViewDDL.Cols.CACHE0_SB_VIEW_ID);
        result.put(Cache0SbViewDDL.Cols.VIEW_ID, Cache0SbViewDDL.Cols.VIEW_ID);
        result.put(Cache0SbViewDDL.Cols.CACHED_DATA, Cache0SbViewDDL.Cols.CACHED_DATA);
        result.put(Cache0SbViewDDL.Cols.DATE_MODIFIED, Cache0SbViewDDL.Cols.DATE_MODIFIED);
        return result;
    }

    /**
     * The key column is not written. dateModified is formatted with the fixed pattern
     * year-month-day hours:minutes:seconds on the 24-hour clock and must not be null.
     */
    private static ContentValues toContentValues(Cache0SbView obj) {
        ContentValues result = new ContentValues();
        result.put(Cache0SbViewDDL.Cols.VIEW_ID, obj.getViewId());
        result.put(Cache0SbViewDDL.Cols.CACHED_DATA, obj.getCachedData());
        result.put(Cache0SbViewDDL.Cols.DATE_MODIFIED,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(obj.getDateModified()));
        return result;
    }

    public static Cache0SbViewDbOps getInstance() {
        return instance;
    }

    private Cache0SbViewDbOps() {
        // Nothing to do.
    }

    /**
     * Returns the new row id but leaves obj's id as it was, so the new key is only in the return
     * value.
     */
    public long insert(SQLiteDatabase db, Cache0SbView obj) {
        ContentValues values = toContentValues(obj);
        long rowId = db.insertOrThrow(Cache0SbViewDDL.TABLE_NAME, null, values);
        return rowId;
    }

    /**
     * Updates the row whose cache0_sb_view_id equals obj's id; returns 0 if there is none.
     */
    public int update(SQLiteDatabase db, Cache0SbView obj) {
        ContentValues values = toContentValues(obj);
        String[] whereArgs = new String[]{String.valueOf(obj.getId())};
        return db.update(Cache0SbViewDDL.TABLE_NAME, values,
                Cache0SbViewDDL.Cols.CACHE0_SB_VIEW_ID + "=?", whereArgs);
    }

    /**
     * -1 selects insert; any other id is passed to update as an existing key.
     */
    public void insertOrUpdate(SQLiteDatabase db, Cache0SbView obj) {
        if (obj.getId() == -1)
            insert(db, obj);
        else
            update(db, obj);
    }

    public Cache0SbView get(SQLiteDatabase db, long id) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(Cache0SbViewDDL.TABLE_NAME);
        qb.setProjectionMap(getProjectMap());

        qb.appendWhere(Cache0SbViewDDL.Cols.CACHE0_SB_VIEW_ID + "=" + id);

        Cursor cursor = qb.query(db, null, null, null, null, null, null);
        Cache0SbView result = null;

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                result = load(cursor, SQLiteDatabaseUtil.newDateTimeFmt());
            }
        }
        DatabaseUtil.closeCursor(cursor);
        return result;
    }

    /**
     * Because view_id is UNIQUE, at most one row matches; the method returns null when none does.
     */
    public Cache0SbView getByViewId(SQLiteDatabase db, long viewId) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(Cache0SbViewDDL.TABLE_NAME);
        qb.setProjectionMap(getProjectMap());

        qb.appendWhere(Cache0SbViewDDL.Cols.VIEW_ID + "=" + viewId);

        Cursor cursor = qb.query(db, null, null, null, null, null, null);
        Cache0SbView result = null;

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                result = load(cursor, SQLiteDatabaseUtil.newDateTimeFmt());
            }
        }
        DatabaseUtil.closeCursor(cursor);
        return result;
    }

    /**
     * Expects the cursor to be positioned on a row. A NULL cached_data comes back from getString
     * as null.
     */
    private Cache0SbView load(Cursor cursor, SimpleDateFormat dateFmt) {
        int idColIdx = cursor.getColumnIndex(Cache0SbViewDDL.Cols.CACHE0_SB_VIEW_ID);
        int viewColIdx = cursor.getColumnIndex(Cache0SbViewDDL.Cols.VIEW_ID);
        int cachedDataColIdx = cursor.getColumnIndex(Cache0SbViewDDL.Cols.CACHED_DATA);
        int dateModfiedColIdx = cursor.getColumnIndex(Cache0SbViewDDL.Cols.DATE_MODIFIED);

        Cache0SbView result = new Cache0SbView();
        result.setId(cursor.getInt(idColIdx));
        result.setViewId(cursor.getLong(viewColIdx));
        result.setCachedData(cursor.getString(cachedDataColIdx));
        try {
            // An unparseable date_modified is rethrown as an unchecked RuntimeException wrapping
            // the ParseException.
            result.setDateModified(dateFmt.parse(cursor.getString(dateModfiedColIdx)));
        } catch (ParseException exc) {
            throw new RuntimeException(exc);
        }
        return result;
    }
}
