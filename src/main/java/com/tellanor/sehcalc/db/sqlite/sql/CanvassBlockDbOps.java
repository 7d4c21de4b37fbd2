/*
 * Reads and writes CanvassBlock rows in cnvss_blck through one shared instance. Every lookup goes
 * through the private get, which adds an optional WHERE clause, runs the query and turns each row
 * into a CanvassBlock through load. getFirst, getById and getBySsId keep only the first result.
 * insertOrUpdateBySsId pairs a lookup with either insert or updateBySsId, so a block is matched by
 * its ss_id rather than by its local id.
 */
package com.tellanor.sehcalc.db.sqlite.sql;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.alc.database.DatabaseUtil;
import com.tellanor.sehcalc.db.model.CanvassBlock;
import com.tellanor.sehcalc.db.sqlite.sql.CanvassBlockDDL.Cols;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CanvassBlockDbOps {

	private final static CanvassBlockDbOps instance = new CanvassBlockDbOps();
	
	private static HashMap<String, String> getProjectMap() {
    	
    	HashMap<String, String> projectionMap = new HashMap<String, String>();
    	projectionMap.put(Cols.ID, Cols.ID);
    	projectionMap.put(Cols.SS_ID, Cols.SS_ID);
    	projectionMap.put(Cols.DATA, Cols.DATA);
    	return projectionMap;
    }
    
    /**
     * idIncluded decides whether id is written: insert and updateById leave it out, while
     * updateBySsId puts it in.
     */
    private static ContentValues toContentValues(boolean idIncluded, CanvassBlock obj) {
    	
    	ContentValues result = new ContentValues();
    	if (idIncluded) {
    		result.put(Cols.ID, obj.getId());
    	}
    	result.put(Cols.SS_ID, obj.getSsId());
    	result.put(Cols.DATA, obj.getData());
    	return result;
    }
    
    public static CanvassBlockDbOps getInstance() {
    	return instance;
    }

    /**
     * Example: if a block with ss_id 42 is already stored under id 7, the object's id becomes 7
     * and the row whose ss_id is 42 is rewritten with id 7 and the new data; if no such row
     * exists, insert adds one and stores the new id on the object.
     */
    public void insertOrUpdateBySsId(SQLiteDatabase db, CanvassBlock obj) {
    	
    	CanvassBlock lkp = getBySsId(db, obj.getSsId(), true);
    	if (lkp == null) {
    		
    		insert(db, obj);
    		
    	} else {
    		
    		obj.setId(lkp.getId());
    		updateBySsId(db, obj);
    	}
    }
    
    public long insert(SQLiteDatabase db, CanvassBlock obj) {

    	ContentValues values = CanvassBlockDbOps.toContentValues(false, obj);
        long id = db.insertOrThrow(CanvassBlockDDL.TABLE_NAME, null, values);
        // Copying the generated id back lets the caller's object refer to its row as soon as the
        // insert returns.
        obj.setId(id);
    	return id;
    }
    
    public void updateById(SQLiteDatabase db, CanvassBlock obj) {
        
    	ContentValues values = CanvassBlockDbOps.toContentValues(false, obj);
    	String[] strArgs = {String.valueOf(obj.getId())};
        // Rows are matched on id; ss_id and data are overwritten, and id stays as it is.
        db.update(CanvassBlockDDL.TABLE_NAME, values, Cols.ID + "=?", strArgs);
    }
    
    public void updateBySsId(SQLiteDatabase db, CanvassBlock obj) {
        
    	ContentValues values = CanvassBlockDbOps.toContentValues(true, obj);
    	String[] strArgs = {String.valueOf(obj.getSsId())};
        // Rows are matched on ss_id, and because id is among the values, the object's id has to be
        // that row's id already; insertOrUpdateBySsId ensures this by copying the id from the
        // lookup first.
        db.update(CanvassBlockDDL.TABLE_NAME, values, Cols.SS_ID + "=?", strArgs);
    }
    
    /**
     * Returns the first stored block, or null if there is none.
     */
    public CanvassBlock getFirst(SQLiteDatabase db, boolean lazyLoad) {

    	// The query has no WHERE and no ORDER BY, so the first block is whichever row it returns
    	// first.
    	List<CanvassBlock> l = get(db, null, lazyLoad);
        return l.size() > 0 ? l.get(0) : null;
    }
    
    public CanvassBlock getById(SQLiteDatabase db, long id, boolean lazyLoad) {

    	List<CanvassBlock> l = get(db, Cols.ID + "=" + id, lazyLoad);
        return l.size() > 0 ? l.get(0) : null;
    }
    
    public CanvassBlock getBySsId(SQLiteDatabase db, long ssId, boolean lazyLoad) {

    	List<CanvassBlock> l = get(db, Cols.SS_ID + "=" + ssId, lazyLoad);
        return l.size() > 0 ? l.get(0) : null;
    }
    
    private List<CanvassBlock> get(SQLiteDatabase db, String inWhere, boolean lazyLoad) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        qb.setTables(CanvassBlockDDL.TABLE_NAME);
        qb.setProjectionMap(CanvassBlockDbOps.getProjectMap());
        // A null or empty condition leaves out the WHERE clause, so every row is returned.
        if (StringUtils.isNotEmpty(inWhere)) {
        	qb.appendWhere(inWhere);
        }

        Cursor cursor = qb.query(db, null, null, null, null, null, null);
        
        List<CanvassBlock> result = new ArrayList<CanvassBlock>();
        if (cursor.getCount() > 0) {
        	// The cursor starts before the first row, so moveToNext visits each row once, the
        	// first included; an empty result gives an empty list, never null.
        	while (cursor.moveToNext()) {
        		result.add(load(db, cursor, lazyLoad));
        	}
        }
        DatabaseUtil.closeCursor(cursor);
        return result;
    }
    
    private CanvassBlock load(SQLiteDatabase db, Cursor cursor, boolean lazyLoad) {
    	
    	int idColumnIndex = cursor.getColumnIndex(Cols.ID);
    	int ssIdColumnIndex = cursor.getColumnIndex(Cols.SS_ID);
    	int dataColumnIndex = cursor.getColumnIndex(Cols.DATA);
    	
    	CanvassBlock result = new CanvassBlock();
    	result.setId(cursor.getLong(idColumnIndex));
    	result.setSsId(cursor.getLong(ssIdColumnIndex));
    	result.setData(cursor.getString(dataColumnIndex));

    	return result;
    }
    
    public void deleteAll(SQLiteDatabase db) {
    	// Removes every row but keeps the table.
    	String qs = "DELETE FROM " + CanvassBlockDDL.TABLE_NAME;
    	db.execSQL(qs);
    }
}
