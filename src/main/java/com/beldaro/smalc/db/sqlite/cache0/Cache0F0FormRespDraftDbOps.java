/*
 * Stores and reads form response drafts in the SQLite table cache0_f0_form_resp_draft, converting
 * between Cache0F0FormRespDraft objects and rows. Writes go through toContentValues. Reads build a
 * SQLiteQueryBuilder restricted by the projection map and turn each cursor row into an object with
 * load. Callers share one instance from getInstance. Each read makes its own date format and hands
 * its cursor to DatabaseUtil.closeCursor before returning. An id of -1 marks an object that has
 * not been inserted yet.
 */
package com.beldaro.smalc.db.sqlite.cache0;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.alc.database.DatabaseUtil;
import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.smalc.db.model.cache0.Cache0F0FormRespDraft;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Cache0F0FormRespDraftDbOps {

    private static final Cache0F0FormRespDraftDbOps instance = new Cache0F0FormRespDraftDbOps();

    /**
     * Maps each column name to itself. Because every query passes a null projection, the builder
     * selects exactly the columns listed here.
     */
    private static HashMap<String, String> getProjectMap() {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("id", "id");
        result.put("group_id",
                "group_id");
        result.put("form_id",
                "form_id");
        result.put("name",
                "name");
        result.put("cached_data",
                "cached_data");
        result.put("date_modified",
                "date_modified");
        return result;
    }

    /**
     * id is left out, so insert lets SQLite assign the key and update never rewrites it.
     * getDateModified must not be null, since it goes straight to format.
     */
    private static ContentValues toContentValues(Cache0F0FormRespDraft obj) {
        ContentValues result = new ContentValues();
        result.put("form_id",
                obj.getFormId());
        result.put("group_id",
                obj.getGroupId());
        result.put("name",
                obj.getName());
        result.put("cached_data",
                obj.getCachedData());
        result.put("date_modified",
                SQLiteDatabaseUtil.newDateTimeFmt().format(obj.getDateModified()));
        return result;
    }

    public static Cache0F0FormRespDraftDbOps getInstance() {
        return instance;
    }

    private Cache0F0FormRespDraftDbOps () {
        // Nothing to do.
    }

    /**
     * insertOrThrow throws on failure instead of returning -1. The new row id is narrowed to int
     * and written back to obj, so a later insertOrUpdate on the same object takes the update path.
     */
    public long insert(SQLiteDatabase db, Cache0F0FormRespDraft obj) {
        ContentValues values = toContentValues(obj);
        long rowId = db.insertOrThrow("cache0_f0_form_resp_draft", null, values);
        obj.setId(new Long(rowId).intValue());
        return rowId;
    }

    /**
     * Returns the number of rows changed, which is 0 when no row has obj's id.
     */
    public int update(SQLiteDatabase db, Cache0F0FormRespDraft obj) {
        ContentValues values = toContentValues(obj);
        String[] whereArgs = new String[]{String.valueOf(obj.getId())};
        return db.update("cache0_f0_form_resp_draft", values,
                "id" + "=?", whereArgs);
    }

    /**
     * Only the marker -1 leads to an insert; any other id is treated as an existing row.
     */
    public void insertOrUpdate(SQLiteDatabase db, Cache0F0FormRespDraft obj) {
        if (obj.getId() == -1)
            insert(db, obj);
        else
            update(db, obj);
    }

    public Cache0F0FormRespDraft get(SQLiteDatabase db, long id) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("cache0_f0_form_resp_draft");
        qb.setProjectionMap(getProjectMap());

        // id is a long, so it can be appended to the clause without quoting.
        qb.appendWhere("id" + "=" + id);

        Cursor cursor = qb.query(db, null, null, null, null, null, null);
        Cache0F0FormRespDraft result = null;

        SimpleDateFormat dateFmt = SQLiteDatabaseUtil.newDateTimeFmt();
        // result stays null when no row matches.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                result = load(cursor, dateFmt);
            }
        }
        DatabaseUtil.closeCursor(cursor);
        return result;
    }

    public List<Cache0F0FormRespDraft> get(SQLiteDatabase db) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("cache0_f0_form_resp_draft");
        qb.setProjectionMap(getProjectMap());

        Cursor cursor = qb.query(db, null, null, null, null, null, null);
        List<Cache0F0FormRespDraft> result = new ArrayList<Cache0F0FormRespDraft>();

        SimpleDateFormat dateFmt = SQLiteDatabaseUtil.newDateTimeFmt();
        if (cursor.getCount() > 0) {
            // A new cursor starts before the first row, so moveToNext visits every row. An empty
            // table yields an empty list.
            while (cursor.moveToNext()) {
                result.add(load(cursor, dateFmt));
            }
        }
        DatabaseUtil.closeCursor(cursor);
        return result;
    }



    public List<Cache0F0FormRespDraft> getByGroupId(SQLiteDatabase db, String groupId) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("cache0_f0_form_resp_draft");
        qb.setProjectionMap(getProjectMap());

        qb.appendWhere("group_id" + "=");
        // The value is added as an escaped, quoted string literal. A null groupId becomes the text
        // "null", so it matches rows holding that text, not rows whose group_id is NULL.
        qb.appendWhereEscapeString(String.valueOf(groupId));

        Cursor cursor = qb.query(db, null, null, null, null, null, null);
        List<Cache0F0FormRespDraft> result = new ArrayList<Cache0F0FormRespDraft>();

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
    private Cache0F0FormRespDraft load(Cursor cursor, SimpleDateFormat dateFmt) {
        int idColIdx = cursor.getColumnIndex("id");
        int groupIdColIdx = cursor.getColumnIndex("group_id");
        int formColIdx = cursor.getColumnIndex("form_id");
        int nameIdx = cursor.getColumnIndex("name");
        int cachedDataColIdx = cursor.getColumnIndex("cached_data");
        int dateModfiedColIdx = cursor.getColumnIndex("date_modified");

        Cache0F0FormRespDraft result = new Cache0F0FormRespDraft();
        result.setId(cursor.getInt(idColIdx));
        result.setGroupId(cursor.getString(groupIdColIdx));
        result.setFormId(cursor.getLong(formColIdx));
        result.setName(cursor.getString(nameIdx));
        result.setCachedData(cursor.getString(cachedDataColIdx));
        try {
            // A date_modified string that the format cannot parse surfaces as an unchecked
            // RuntimeException wrapping the ParseException.
            result.setDateModified(dateFmt.parse(cursor.getString(dateModfiedColIdx)));
        } catch (ParseException exc) {
            throw new RuntimeException(exc);
        }
        return result;
    }

    public void delete(SQLiteDatabase db, Long draftId) {
        // draftId is appended as text, so 7 gives "where id = 7". A null draftId gives "id =
        // null", which SQLite evaluates to NULL, so no row is deleted.
        String qs = "DELETE FROM " + "cache0_f0_form_resp_draft" + " where " + "id" + " = " + draftId;
        db.execSQL(qs);
    }
}
