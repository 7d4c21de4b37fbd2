/*
 * Persists CanvassTransaction objects in the cnvss_trnsctn SQLite table through a shared
 * singleton. Writes go through toContentValues, which reduces the user and target profile to their
 * ids, the type to its enum name, the date to CalendarHelper text and each flag to a
 * BooleanLiteral name. Reads pass a caller-built WHERE fragment to get, and load turns each row
 * back into an object. The two RemoteSave queries select rows by the flag columns that setEditing
 * and setRemoteSaving each write one at a time.
 */
package com.tellanor.sehcalc.db.sqlite.sql;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.alc.database.DatabaseUtil;
import com.tellanor.sehc.da.model.shared.CanvassType;
import com.tellanor.sehcalc.db.model.CanvassTransaction;
import com.tellanor.sehcalc.db.model.TargetFlattenedProfile;
import com.tellanor.sehcalc.db.model.User;
import com.tellanor.sehcalc.model.BooleanLiteral;
import com.tellanor.sehcalc.model.helper.CalendarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CanvassTransactionDbOps {
    
    /**
     * The class keeps no state of its own, so every caller of getInstance shares this one eagerly
     * created instance.
     */
    private static final CanvassTransactionDbOps instance = new CanvassTransactionDbOps();

    /**
     * Maps each column name to itself; because get passes a null projection, the query builder
     * selects exactly these eleven columns.
     */
    private static HashMap<String, String> getProjectMap() {
        HashMap<String, String> projectionMap = new HashMap<String, String>();
        projectionMap.put("id", "id");
        projectionMap.put("ss_id", "ss_id");
        projectionMap.put("user_id", "user_id");
        projectionMap.put("trgt_fltnnd_prfl_id", "trgt_fltnnd_prfl_id");
        projectionMap.put("cnvss_type", "cnvss_type");
        projectionMap.put("occrrnc_dt", "occrrnc_dt");
        projectionMap.put("form_resp_data", "form_resp_data");
        projectionMap.put("edtng", "edtng");
        projectionMap.put("mdfd", "mdfd");
        projectionMap.put("crtd_lclly", "crtd_lclly");
        projectionMap.put("rmt_svng", "rmt_svng");
        return projectionMap;
    }

    /**
     * includeId is true only for updateBySsId, which finds the row by ss_id and writes id along
     * with it. The user and target profile must be non-null, since only their ids are stored. Each
     * boolean is stored as the name of its BooleanLiteral constant, which is the text load parses
     * back.
     */
    private static ContentValues toContentValues(boolean includeId, CanvassTransaction obj) {
        ContentValues result = new ContentValues(); 
        
        if (includeId) {
            result.put("id", obj.getId());
        }
        result.put("ss_id", obj.getSsId());
        result.put("user_id", obj.getUser().getId());
        result.put("trgt_fltnnd_prfl_id", obj.getTargetFlattenedProfile().getId());
        result.put("cnvss_type", obj.getType().name());
        result.put("occrrnc_dt", CalendarHelper.toString(obj.getOccurrenceDate()));
        result.put("form_resp_data", obj.getFormRespData());
        result.put("edtng", BooleanLiteral.toBooleanLiteral(obj.isEditing()).name());
        result.put("mdfd", BooleanLiteral.toBooleanLiteral(obj.isModified()).name());
        result.put("crtd_lclly", BooleanLiteral.toBooleanLiteral(obj.isCreatedLocally()).name());
        result.put("rmt_svng", BooleanLiteral.toBooleanLiteral(obj.isRemoteSaving()).name());
        
        return result;
    }

    public static CanvassTransactionDbOps getInstance() {
        return instance;
    }

    /**
     * The lookup uses lazy loading because only the row's local id is needed. Copying that id onto
     * obj before updateBySsId means the id column is rewritten with its existing value.
     */
    public void insertOrUpdateBySsId(final SQLiteDatabase db, final CanvassTransaction obj) {
        CanvassTransaction lkp = getBySsId(db, obj.getSsId(), true);
        if (lkp == null) {
            insert(db, obj);
        } else {
            obj.setId(lkp.getId());
            updateBySsId(db, obj);
        }
    }
    
    /**
     * insertOrThrow raises an SQLException instead of returning -1 when the row can't be written;
     * on success the new row id is stored on obj and also returned.
     */
    public long insert(final SQLiteDatabase db, final CanvassTransaction obj) {
        ContentValues values = toContentValues(false, obj);
        final long id = db.insertOrThrow("cnvss_trnsctn", null, values);
        obj.setId(id);
        return id;
    }
    
    /**
     * The row is matched on the local id, and every other column is rewritten; if no row has that
     * id, nothing changes and no error is raised.
     */
    public void updateById(final SQLiteDatabase db, final CanvassTransaction obj) {
        ContentValues values = toContentValues(false, obj);
        String[] whereArgs = new String[] { String.valueOf(obj.getId()) };
        db.update("cnvss_trnsctn", values, "id=?", whereArgs);
    }
    
    public void updateBySsId(final SQLiteDatabase db, final CanvassTransaction obj) {
        ContentValues values = toContentValues(true, obj);
        String[] whereArgs = new String[] { String.valueOf(obj.getSsId()) };
        db.update("cnvss_trnsctn", values, "ss_id=?", whereArgs);
    }
    
    /**
     * Returns the first row the query yields, or null when none matches.
     */
    public CanvassTransaction getById(final SQLiteDatabase db, long id, boolean lazyLoad) {
        List<CanvassTransaction> results = get(db, "id=" + id, lazyLoad);
        return (results.size() > 0) ? results.get(0) : null;
    }
    
    public CanvassTransaction getBySsId(final SQLiteDatabase db, long ssId, boolean lazyLoad) {
        List<CanvassTransaction> results = get(db, "ss_id=" + ssId, lazyLoad);
        return (results.size() > 0) ? results.get(0) : null;
    }
    
    /**
     * Several transactions can share one target profile, and the query has no ORDER BY, so
     * SQLite's row order decides which one is returned.
     */
    public CanvassTransaction getByTrgtFltnndPrflId(final SQLiteDatabase db, long trgtFltnndPrflId, boolean lazyLoad) {
        List<CanvassTransaction> results = get(db, "trgt_fltnnd_prfl_id=" + trgtFltnndPrflId, lazyLoad);
        return (results.size() > 0) ? results.get(0) : null;
    }
    
    /**
     * inWhere is appended as raw SQL, so callers must pass a complete condition with any text
     * values already quoted. The cursor is closed only after every row has been copied into the
     * list.
     */
    private List<CanvassTransaction> get(final SQLiteDatabase db, final String inWhere, final boolean lazyLoad) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("cnvss_trnsctn");
        qb.setProjectionMap(getProjectMap());
        qb.appendWhere(inWhere);
        Cursor cursor = qb.query(db, null, null, null, null, null, null);
        List<CanvassTransaction> result = new ArrayList<CanvassTransaction>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                result.add(load(db, cursor, lazyLoad));
            }
        }
        DatabaseUtil.closeCursor(cursor);
        return result;
    }

    /**
     * With lazyLoad, the user and target profile are stubs built from their ids alone; otherwise
     * each is read through its own DbOps, with lazyLoad, false there, passed on. The type and flag
     * texts must match enum constant names, since valueOf throws IllegalArgumentException on
     * anything else.
     */
    private CanvassTransaction load(final SQLiteDatabase db, final Cursor cursor, final boolean lazyLoad) {
        int idColumnIndex = cursor.getColumnIndex("id");
        int ssIdColumnIndex = cursor.getColumnIndex("ss_id");
        int userIdColumnIndex = cursor.getColumnIndex("user_id");
        int targetFlattenedProfileIdColumnIndex = cursor.getColumnIndex("trgt_fltnnd_prfl_id");
        int canvassTypeColumnIndex = cursor.getColumnIndex("cnvss_type");
        int occurrenceDateColumnIndex = cursor.getColumnIndex("occrrnc_dt");
        int formRespDataColumnIndex = cursor.getColumnIndex("form_resp_data");
        int editingColumnIndex = cursor.getColumnIndex("edtng");
        int modifiedColumnIndex = cursor.getColumnIndex("mdfd");
        int createdLocallyColumnIndex = cursor.getColumnIndex("crtd_lclly");
        int remoteSavingColumnIndex = cursor.getColumnIndex("rmt_svng");
 
        CanvassTransaction result = new CanvassTransaction();
        result.setId(cursor.getLong(idColumnIndex));
        result.setSsId(cursor.getLong(ssIdColumnIndex));
        
        long userId = cursor.getLong(userIdColumnIndex); 
        if (lazyLoad) {
            result.setUser(User.newLazyInstance(userId));
        } else {
            result.setUser(UserDbOps.getInstance().getById(db, userId, lazyLoad));
        }
        
        long targetFlattenedProfileId = cursor.getLong(targetFlattenedProfileIdColumnIndex);
        if (lazyLoad) {
            result.setTargetFlattenedProfile(TargetFlattenedProfile.newLazyInstance(targetFlattenedProfileId));
        } else {
            result.setTargetFlattenedProfile(TargetFlattenedProfileDbOps.getInstance().getById(db, targetFlattenedProfileId, lazyLoad));
        }
        
        result.setType(CanvassType.valueOf(cursor.getString(canvassTypeColumnIndex)));
        result.setOccurrenceDate(CalendarHelper.toCal(cursor.getString(occurrenceDateColumnIndex)));
        result.setFormRespData(cursor.getString(formRespDataColumnIndex));
        result.setEditing(BooleanLiteral.toBoolean(BooleanLiteral.valueOf(cursor.getString(editingColumnIndex))));
        result.setModified(BooleanLiteral.toBoolean(BooleanLiteral.valueOf(cursor.getString(modifiedColumnIndex))));
        result.setCreatedLocally(BooleanLiteral.toBoolean(BooleanLiteral.valueOf(cursor.getString(createdLocallyColumnIndex))));
        result.setRemoteSaving(BooleanLiteral.toBoolean(BooleanLiteral.valueOf(cursor.getString(remoteSavingColumnIndex))));
        
        return result;
    }
    
    /**
     * Removes every row but keeps the table and its schema.
     */
    public void deleteAll(final SQLiteDatabase db) {
        String qs = "DELETE FROM " + "cnvss_trnsctn";
        db.execSQL(qs);
    }
    
    /**
     * Changes only the rmt_svng flag of the row with this local id, writing the quoted
     * BooleanLiteral name just as toContentValues does.
     */
    public void setRemoteSaving(final SQLiteDatabase db, long id, boolean remoteSaving) {
        String qs = "UPDATE " + 
                "cnvss_trnsctn" + 
                " SET " +
                "rmt_svng" + " = '" + BooleanLiteral.toBooleanLiteral(remoteSaving).name() + "' " +
                " WHERE " + 
                "id" + " = " + id;
        db.execSQL(qs);
    }
    
    /**
     * The same single-column update, this time for edtng; while a row holds T here, both
     * RemoteSave queries below skip it.
     */
    public void setEditing(final SQLiteDatabase db, long id, boolean editing) {
        String qs = "UPDATE " + 
                "cnvss_trnsctn" + 
                " SET " +
                "edtng" + " = '" + BooleanLiteral.toBooleanLiteral(editing).name() + "' " +
                " WHERE " + 
                "id" + " = " + id;
        db.execSQL(qs);
    }
    
    /**
     * Built from the constant names, the condition reads crtd_lclly='T' and rmt_svng='F' and
     * edtng='F'.
     */
    public List<CanvassTransaction> getCreatedLocallyRcdsToRemoteSave(final SQLiteDatabase db, final boolean lazyLoad) {
        String inWhere =  "crtd_lclly" + "='" + BooleanLiteral.T.name() + "'";
        inWhere +=  " and " + "rmt_svng" + "='" + BooleanLiteral.F.name() + "'";
        inWhere +=  " and " + "edtng" + "='" + BooleanLiteral.F.name() + "'";
        return get(db, inWhere, lazyLoad);
    }
    
    /**
     * The same filter keyed on mdfd instead, so a row that is both created locally and modified
     * matches both queries.
     */
    public List<CanvassTransaction> getModifiedRcdsToRemoteSave(final SQLiteDatabase db, final boolean lazyLoad) {
        String inWhere =  "mdfd" + "='" + BooleanLiteral.T.name() + "'";
        inWhere +=  " and " + "rmt_svng" + "='" + BooleanLiteral.F.name() + "'";
        inWhere +=  " and " + "edtng" + "='" + BooleanLiteral.F.name() + "'";
        return get(db, inWhere, lazyLoad);
    }
}
