/*
 * Static helpers for the mi_trk_veh vehicle table. Inserts, updates and deletes open their own
 * DatabaseHelper connection, while reads take a database from the caller. fndByCritr returns one
 * page of vehicles ordered by description, plus the total count. del removes a vehicle row and
 * then, through MiTrkTripDbOps.delByVehId, every trip that references it.
 */
package com.beldaro.smalc.db.sqlite.miTrk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.alc.database.DatabaseUtil;
import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.smalc.db.model.DatabaseHelper;
import com.beldaro.smalc.db.model.miTrk.MiTrkVeh;
import com.beldaro.smob.model.shared.miTrk.MiTrkVehCritr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MiTrkVehDbOps {
	
	private MiTrkVehDbOps() {}

	public static HashMap<String, String> getPrjctMap() {
		HashMap<String, String> projectionMap = new HashMap<String, String>();
		
		projectionMap.put("id", "id"); 
        projectionMap.put("descr", "descr");
        
        return projectionMap;
	}
	
	public static void crtTbl(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE mi_trk_veh (" +
			"id INTEGER PRIMARY KEY AUTOINCREMENT," +
			"descr TEXT NOT NULL" +
			");");
	}
	
	public static void drpTbl(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS mi_trk_veh");
	}
	
	public static void insUpd(Context context, MiTrkVeh entity) {
		DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("descr", entity.getDescr());

        if(entity.getId() == -1) {
            db.insert("mi_trk_veh", null, values);
        }
        else {
            String[] whereArgs =  {String.valueOf(entity.getId())};
            db.update("mi_trk_veh", values, "id=?", whereArgs);
        }

        DatabaseHelper.clean(db, null);
	}
	
	public static MiTrkVeh fndById(SQLiteDatabase db, int id) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("mi_trk_veh");
        qb.appendWhere("id=" + id);

        Cursor cursor = qb.query(db, null, null, null, null, null, null);
        MiTrkVeh r = null;
        if ((cursor.getCount() > 0) && cursor.moveToFirst()) {
        	r = load(cursor);
        }
        DatabaseHelper.closeCursor(cursor);

        return r;
	}


	public static BasePagingLoadResult<MiTrkVeh> fndByCritr(SQLiteDatabase db, 
			MiTrkVehCritr critr, int ofst, int lmt) 
	{
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("mi_trk_veh");
        // With a projection map set and a null projection, SQLiteQueryBuilder selects the map's
        // columns, here id and descr.
        qb.setProjectionMap(getPrjctMap());
        
        // No selection is applied, so both the page and the total span every vehicle row.
        String slctn = null;
        
        // Builds SQLite's "offset,count" limit, so ofst 0 with lmt 25 gives "0,25". Only when both
        // are -1 is the limit dropped and every row returned.
        String lmtStr = ofst + "," + lmt;
        if((ofst == -1) && (lmt == -1)) {
        	lmtStr = null;
        }
        Cursor crsr = qb.query(db, null, slctn, null, null, null, "descr", lmtStr);
                
        // records
        List<MiTrkVeh> list = new ArrayList<MiTrkVeh>();
        if(crsr.getCount() > 0) {
        	while(crsr.moveToNext()) {
    			list.add(load(crsr));
    		}
        }
        DatabaseUtil.closeCursor(crsr);
        
        // total
        crsr = qb.query(db, null, null, null, null, null, null);
        // The total is taken from the row count of a full, unlimited query rather than from
        // COUNT(*).
        int ttl = crsr.getCount();
        DatabaseUtil.closeCursor(crsr);
        
        return new BasePagingLoadResult<MiTrkVeh>(list, ofst, ttl);
	}
	
	private static MiTrkVeh load(Cursor cursor) {
        int idColumnIndex = cursor.getColumnIndex("id");
        int descrColIndex = cursor.getColumnIndex("descr");

        MiTrkVeh result = new MiTrkVeh();

        result.setId(cursor.getInt(idColumnIndex));
        result.setDescr(cursor.getString(descrColIndex));

        return result;
    }

	/**
	 * The vehicle row is deleted first and its trips second, both through the same connection,
	 * before DatabaseHelper.clean is called.
	 */
	public static void del(Context ctx, int id) {
		DatabaseHelper dbHelper = new DatabaseHelper(ctx);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        
        String[] whereArgs =  {String.valueOf(id)};
        db.delete("mi_trk_veh", "id=?", whereArgs);
        
        MiTrkTripDbOps.delByVehId(db, id);

        DatabaseHelper.clean(db, null);
	}
}
