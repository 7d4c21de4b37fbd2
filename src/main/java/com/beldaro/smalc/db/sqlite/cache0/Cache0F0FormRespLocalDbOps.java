/*
 * Saves, loads and deletes Cache0F0FormRespLocal objects in the table defined by
 * Cache0F0FormRespLocalDDL, taking every table and column name from that class. Objects become
 * rows through toContentValues. Rows come back through a SQLiteQueryBuilder limited by the
 * projection map and are turned into objects one at a time by load. insertOrUpdate chooses between
 * insert and update from the object's id, and insert stores the new key on the object so the next
 * save updates it. One shared instance is reached through getInstance.
 */
package com.beldaro.smalc.db.sqlite.cache0;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.alc.database.DatabaseUtil;
import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.smalc.db.model.cache0.Cache0F0FormRespLocal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Cache0F0FormRespLocalDbOps {

    private static final Cache0F0FormRespLocalDbOps instance = new Cache0F0FormRespLocalDbOps();

    /**
     * Keys and values are the DDL column names. With a null projection, the builder returns
     * exactly these six columns.
     */
    private static HashMap<String, String> getProjectMap() {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put(Cache0F0FormRespLocalDDL.Cols.ID, Cache0F0FormRespLocalDDL.Cols.ID);
        result.put(Cache0F0FormRespLocalDDL.Cols.GROUP_ID,
                Cache0F0FormRespLocalDDL.Cols.GROUP_ID);
        result.put(Cache0F0FormRespLocalDDL.Cols.FORM_ID,
                Cache0F0FormRespLocalDDL.Cols.FORM_ID);
        result.put(Cache0F0FormRespLocalDDL.Cols.NAME,
                Cache0F0FormRespLocalDDL.Cols.NAME);
        result.put(Cache0F0FormRespLocalDDL.Cols.CACHED_DATA,
                Cache0F0FormRespLocalDDL.Cols.CACHED_DATA);
        result.put(Cache0F0FormRespLocalDDL.Cols.DATE_MODIFIED,
                Cache0F0FormRespLocalDDL.Cols.DATE_MODIFIED);
        return result;
    }

    /**
     * Leaves id out so SQLite chooses the key on insert and update keeps it. dateModified is
     * formatted with SQLiteDatabaseUtil's date-time format, the same source load parses with, and
     * must be non-null.
     */
    private static ContentValues toContentValues(Cache0F0FormRespLocal obj) {
        ContentValues result = new ContentValues();
        result.put(Cache0F0FormRespLocalDDL.Cols.FORM_ID,
                obj.getFormId());
        result.put(Cache0F0FormRespLocalDDL.Cols.GROUP_ID,
                obj.getGroupId());
        result.put(Cache0F0FormRespLocalDDL.Cols.NAME,
                obj.getName());
        result.put(Cache0F0FormRespLocalDDL.Cols.CACHED_DATA,
                obj.getCachedData());
        result.put(Cache0F0FormRespLocalDDL.Cols.DATE_MODIFIED,
                SQLiteDatabaseUtil.newDateTimeFmt().format(obj.getDateModified()));
        return result;
    }

    public static Cache0F0FormRespLocalDbOps getInstance() {
        return instance;
    }

    private Cache0F0FormRespLocalDbOps() {
        // Nothing to do.
    }

    /**
     * Because id is INTEGER PRIMARY KEY, the returned row id is the new id. It is kept on obj as
     * an int, which turns later insertOrUpdate calls into updates.
     */
    public long insert(SQLiteDatabase db, Cache0F0FormRespLocal obj) {
        ContentValues values = toContentValues(obj);
        long rowId = db.insertOrThrow(Cache0F0FormRespLocalDDL.TABLE_NAME, null, values);
        obj.setId(new Long(rowId).intValue());
        return rowId;
    }

    /**
     * Matches on the id column bound as a parameter; returns 0 if obj's id is not in the table.
     */
    public int update(SQLiteDatabase db, Cache0F0FormRespLocal obj) {
        ContentValues values = toContentValues(obj);
        String[] whereArgs = new String[]{String.valueOf(obj.getId())};
        return db.update(Cache0F0FormRespLocalDDL.TABLE_NAME, values,
                Cache0F0FormRespLocalDDL.Cols.ID + "=?", whereArgs);
    }

    /**
     * -1 is the value an object carries before its first insert.
     */
    public void insertOrUpdate(SQLiteDatabase db, Cache0F0FormRespLocal obj) {
        if (obj.getId() == -1)
            insert(db, obj);
        else
            update(db, obj);
    }

    public Cache0F0FormRespLocal get(SQLiteDatabase db, long id) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(Cache0F0FormRespLocalDDL.TABLE_NAME);
        qb.setProjectionMap(getProjectMap());

        qb.appendWhere(Cache0F0FormRespLocalDDL.Cols.ID + "=" + id);

        Cursor cursor = qb.query(db, null, null, null, null, null, null);
        Cache0F0FormRespLocal result = null;

        SimpleDateFormat dateFmt = SQLiteDatabaseUtil.newDateTimeFmt();
        // Returns null when no row has this id.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                result = load(cursor, dateFmt);
            }
        }
        DatabaseUtil.closeCursor(cursor);
        return result;
    }

    public List<Cache0F0FormRespLocal> get(SQLiteDatabase db) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(Cache0F0FormRespLocalDDL.TABLE_NAME);
        qb.setProjectionMap(getProjectMap());

        Cursor cursor = qb.query(db, null, null, null, null, null, null);
        List<Cache0F0FormRespLocal> result = new ArrayList<Cache0F0FormRespLocal>();

        SimpleDateFormat dateFmt = SQLiteDatabaseUtil.newDateTimeFmt();
        if (cursor.getCount() > 0) {
            // moveToNext from the initial position walks every row in turn; with no rows the list
            // stays empty.
            while (cursor.moveToNext()) {
                result.add(load(cursor, dateFmt));
            }
        }
        DatabaseUtil.closeCursor(cursor);
        return result;
    }



    public List<Cache0F0FormRespLocal> getByGroupId(SQLiteDatabase db, String groupId) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(Cache0F0FormRespLocalDDL.TABLE_NAME);
        qb.setProjectionMap(getProjectMap());

        qb.appendWhere(Cache0F0FormRespLocalDDL.Cols.GROUP_ID + "=");
        // Quoted and escaped as a string literal. String.valueOf turns a null groupId into the
        // text "null", so SQL NULL group_id rows are never matched.
        qb.appendWhereEscapeString(String.valueOf(groupId));

        Cursor cursor = qb.query(db, null, null, null, null, null, null);
        List<Cache0F0FormRespLocal> result = new ArrayList<Cache0F0FormRespLocal>();

        SimpleDateFormat dateFmt = SQLiteDatabaseUtil.newDateTimeFmt();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                result.add(load(cursor, dateFmt));
            }
        }
        DatabaseUtil.closeCursor(cursor);
        return result;
    }

    // Precondition: cursor is positioned on a row
    private Cache0F0FormRespLocal load(Cursor cursor, SimpleDateFormat dateFmt) {
        int idColIdx = cursor.getColumnIndex(Cache0F0FormRespLocalDDL.Cols.ID);
        int groupIdColIdx = cursor.getColumnIndex(Cache0F0FormRespLocalDDL.Cols.GROUP_ID);
        int formColIdx = cursor.getColumnIndex(Cache0F0FormRespLocalDDL.Cols.FORM_ID);
        int nameIdx = cursor.getColumnIndex(Cache0F0FormRespLocalDDL.Cols.NAME);
        int cachedDataColIdx = cursor.getColumnIndex(Cache0F0FormRespLocalDDL.Cols.CACHED_DATA);
        int dateModfiedColIdx = cursor.getColumnIndex(Cache0F0FormRespLocalDDL.Cols.DATE_MODIFIED);

        Cache0F0FormRespLocal result = new Cache0F0FormRespLocal();
        result.setId(cursor.getInt(idColIdx));
        result.setGroupId(cursor.getString(groupIdColIdx));
        result.setFormId(cursor.getLong(formColIdx));
        result.setName(cursor.getString(nameIdx));
        result.setCachedData(cursor.getString(cachedDataColIdx));
        try {
            // A date that cannot be parsed stops the whole load with a RuntimeException rather
            // than returning a partial object.
            result.setDateModified(dateFmt.parse(cursor.getString(dateModfiedColIdx)));
        } catch (ParseException exc) {
            throw new RuntimeException(exc);
        }
        return result;
    }

    public void delete(SQLiteDatabase db, Long draftId) {
        // The id is concatenated into the statement, so a draftId of 7 produces "where id = 7".
        String qs = "DELETE FROM " + Cache0F0FormRespLocalDDL.TABLE_NAME + " where "
                +  Cache0F0FormRespLocalDDL.Cols.ID + " = " + draftId;
        db.execSQL(qs);
    }
}
