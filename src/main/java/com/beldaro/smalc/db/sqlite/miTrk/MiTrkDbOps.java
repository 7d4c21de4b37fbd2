/*
 * Static helpers for the mi_trk table, which stores a reimbursement rate. crtTbl and drpTbl define
 * the schema. insUpd writes a MiTrk through its own DatabaseHelper connection. get reads from a
 * database the caller supplies and turns the first row into a MiTrk via load.
 */
package com.beldaro.smalc.db.sqlite.miTrk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.smalc.db.model.DatabaseHelper;
import com.beldaro.smalc.db.model.miTrk.MiTrk;

import java.util.HashMap;

public class MiTrkDbOps {
	
	private MiTrkDbOps() {}

	/**
	 * Maps each exposed column name to itself, in the form SQLiteQueryBuilder.setProjectionMap
	 * accepts.
	 */
	public static HashMap<String, String> getPrjctMap() {
		HashMap<String, String> projectionMap = new HashMap<String, String>();
		
		projectionMap.put("id", "id"); 
		projectionMap.put("reimb_rate", "reimb_rate");
		
		return projectionMap;
	}
	
	public static void crtTbl(SQLiteDatabase db) {
		// mi_trk
		db.execSQL("CREATE TABLE mi_trk (" + 
			"id INTEGER PRIMARY KEY AUTOINCREMENT," +
			"reimb_rate REAL NOT NULL" +
			");");		
	}

	public static void drpTbl(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS mi_trk");
	}
	
	public static void insUpd(Context context, MiTrk entity) {
		DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("reimb_rate", entity.getReimbRate());

        // An id of -1 marks an unsaved entity, so the row is inserted and AUTOINCREMENT assigns
        // the id. Any other id updates the row with that id, and nothing changes if no such row
        // exists.
        if(entity.getId() == -1) {
            db.insert("mi_trk", null, values);
        }
        else {
            String[] whereArgs =  {String.valueOf(entity.getId())};
            db.update("mi_trk", values, "id=?", whereArgs);
        }
        
		DatabaseHelper.clean(db, null);
	}
	
	public static MiTrk get(SQLiteDatabase db) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("mi_trk");

        // The query has no filter or order. If the table holds several rows, only the first one
        // the cursor returns is loaded, and an empty table yields null.
        Cursor cursor = qb.query(db, null, null, null, null, null, null);
        MiTrk r = null;
        if ((cursor.getCount() > 0) && cursor.moveToFirst()) {
            r = load(cursor);
        }
        DatabaseHelper.closeCursor(cursor);

        return r;
	}
	
	/**
	 * Columns are looked up by name, so load works with any column order in the cursor.
	 */
	private static MiTrk load(Cursor cursor) {
        int idColumnIndex = cursor.getColumnIndex("id");
        int reimbRateColIndex = cursor.getColumnIndex("reimb_rate");

        MiTrk result = new MiTrk();

        result.setId(cursor.getInt(idColumnIndex));
        result.setReimbRate(cursor.getDouble(reimbRateColIndex));

        return result;
    }

}
