/*
 * Reads and writes F0Form rows in the f0_form table defined by F0FormDDL, through one shared
 * instance. Writes send only ss_id and data, which leaves the id to SQLite on insert and to the
 * WHERE clause on update. Reads pass an optional WHERE fragment to get, which queries the three
 * projected columns and converts each row with load. insertOrUpdate picks one of the two writes
 * from the object's id.
 */
package com.tellanor.sehcalc.db.sqlite.sql;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.alc.database.DatabaseUtil;
import com.tellanor.sehcalc.db.model.F0Form;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class F0FormDbOps {
    
    /**
     * The constructor is private, so this is the only instance.
     */
    private static final F0FormDbOps instance = new F0FormDbOps();

    private static HashMap<String, String> getProjectMap() {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put(F0FormDDL.Cols.ID, F0FormDDL.Cols.ID);
        result.put(F0FormDDL.Cols.SS_ID, F0FormDDL.Cols.SS_ID);
        result.put(F0FormDDL.Cols.DATA, F0FormDDL.Cols.DATA);
        return result;
    }

    private static ContentValues toContentValues(F0Form obj) {
        ContentValues result = new ContentValues(); 
        result.put(F0FormDDL.Cols.SS_ID, obj.getSsId());
        result.put(F0FormDDL.Cols.DATA, obj.getData());
        return result;
    }

    public static F0FormDbOps getInstance() {
        return instance;
    }

    private F0FormDbOps() {
    }

    /**
     * The new row id is returned but not set on obj, so obj.getId() keeps its old value; a
     * duplicate ss_id breaks the UNIQUE constraint, and insertOrThrow then throws.
     */
    public long insert(final SQLiteDatabase db, final F0Form obj) {
        ContentValues values = toContentValues(obj);
        final long id = db.insertOrThrow(F0FormDDL.TABLE_NAME, null, values);
        return id;
    }
    
    /**
     * Returns the number of rows changed: 1 when a row has obj's id, 0 when none does.
     */
    public int update(final SQLiteDatabase db, final F0Form obj) {
        ContentValues values = toContentValues(obj);
        String[] whereArgs = new String[] { String.valueOf(obj.getId()) };
        return db.update(F0FormDDL.TABLE_NAME, values, "id=?", whereArgs);
    }
    
    /**
     * An id of -1 marks an object not yet stored; for example, a form with id 7 is updated in
     * place and one with id -1 is inserted.
     */
    public void insertOrUpdate(final SQLiteDatabase db, final F0Form obj) {
        if (obj.getId() == -1) {
            insert(db, obj);
        } else {
            update(db, obj);
        }
    }
    
    /**
     * A null filter makes get skip the WHERE clause; with no ORDER BY, the row returned is
     * whichever one SQLite yields first.
     */
    public F0Form getFirst(final SQLiteDatabase db) {
        List<F0Form> results = get(db, null);
        return (results.size() > 0) ? results.get(0) : null;
    }
    
    public F0Form getById(final SQLiteDatabase db, Long id) {
        List<F0Form> results = get(db, F0FormDDL.Cols.ID + "=" + id);
        return (results.size() > 0) ? results.get(0) : null;
    }
    
    public F0Form getBySsId(final SQLiteDatabase db, Long ssId) {
        List<F0Form> results = get(db, F0FormDDL.Cols.SS_ID + "=" + ssId);
        return (results.size() > 0) ? results.get(0) : null;
    }
    
    /**
     * StringUtils.isNotEmpty treats null and an empty string alike, so either one reads the whole
     * table.
     */
    private List<F0Form> get(final SQLiteDatabase db, final String inWhere) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(F0FormDDL.TABLE_NAME);
        qb.setProjectionMap(getProjectMap());
        if (StringUtils.isNotEmpty(inWhere)) {
            qb.appendWhere(inWhere);
        }
        Cursor cursor = qb.query(db, null, null, null, null, null, null);
        List<F0Form> result = new ArrayList<F0Form>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                result.add(load(cursor));
            }
        }
        DatabaseUtil.closeCursor(cursor);
        return result;
    }

    private F0Form load(final Cursor cursor) {
        int idColumnIndex = cursor.getColumnIndex(F0FormDDL.Cols.ID);
        int ssIdColumnIndex = cursor.getColumnIndex(F0FormDDL.Cols.SS_ID);
        int dataColumnIndex = cursor.getColumnIndex(F0FormDDL.Cols.DATA);
 
        F0Form result = new F0Form();
        result.setId(cursor.getLong(idColumnIndex));
        result.setSsId(cursor.getLong(ssIdColumnIndex));
        result.setData(cursor.getString(dataColumnIndex));
        
        return result;
    }
    
    public void deleteAll(final SQLiteDatabase db) {
        String qs = "DELETE FROM " + F0FormDDL.TABLE_NAME;
        db.execSQL(qs);
    }
}
