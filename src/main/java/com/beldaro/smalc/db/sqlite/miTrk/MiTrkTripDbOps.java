/*
 * Persists trips in mi_trk_trip, where each trip points to a vehicle row by veh_id. Dates are
 * stored as whole seconds: insUpd divides milliseconds by 1000 and load multiplies them back. A
 * missing end date is written as an empty string and read back as null. fndByCritr and
 * getTtlReimbAmt share getCritrQryStr, which turns a criteria object into AND clauses appended
 * after "WHERE 1=1". updReimbAmt recomputes stored amounts from distance and a given rate.
 */
package com.beldaro.smalc.db.sqlite.miTrk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.alc.database.DatabaseUtil;
import com.beldaro.alc.database.TF;
import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.smalc.db.model.DatabaseHelper;
import com.beldaro.smalc.db.model.miTrk.MiTrkTrip;
import com.beldaro.smalc.db.model.miTrk.MiTrkVeh;
import com.beldaro.smob.model.shared.miTrk.MiTrkTripCritr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MiTrkTripDbOps {
	
	private MiTrkTripDbOps() {}

	public static HashMap<String, String> getPrjctMap() {
		HashMap<String, String> projectionMap = new HashMap<String, String>();

		projectionMap.put("id", "id"); 
		projectionMap.put("veh_id", "veh_id"); 
		projectionMap.put("note", "note");
		projectionMap.put("start_date_millis", "start_date_millis");
		projectionMap.put("start_odo", "start_odo");
		projectionMap.put("end_date_millis", "end_date_millis");
		projectionMap.put("end_odo", "end_odo");
		projectionMap.put("dist", "dist");
		projectionMap.put("reimb_amt", "reimb_amt");
		projectionMap.put("reimb_excl", "reimb_excl");
		projectionMap.put("reimb_sbmtd", "reimb_sbmtd");

		return projectionMap;
	}
	
	public static void crtTbl(SQLiteDatabase db) {
		// SQLite applies the ON DELETE CASCADE only when foreign key enforcement is on for the
		// connection. MiTrkVehDbOps.del also deletes a vehicle's trips explicitly by veh_id.
		db.execSQL("CREATE TABLE mi_trk_trip (" + 
			"id INTEGER PRIMARY KEY AUTOINCREMENT," +
			"veh_id INTEGER NOT NULL," +
			"dest TEXT NOT NULL," +
			"note TEXT," +
			"start_date_millis NUMERIC," +
			"start_odo INTEGER," +
			"end_date_millis NUMERIC," +
			"end_odo INTEGER," +
			"dist REAL," +
			"reimb_amt REAL," +
			"reimb_excl CHARACTER(1)," +
			"reimb_sbmtd CHARACTER(1)," +
			"FOREIGN KEY(veh_id) REFERENCES mi_trk_veh(id) ON DELETE CASCADE " +
			");");		
	}

	public static void drpTbl(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS mi_trk_trip");
	}

	public static void insUpd(SQLiteDatabase db, MiTrkTrip entity) {
        ContentValues values = new ContentValues();
        values.put("dest", entity.getDest());
        values.put("note", entity.getNote());
        values.put("veh_id", entity.getVeh().getId());
        // Integer division drops sub-second precision. For example, 1,500,000,999 ms is stored as
        // 1,500,000 and loads back as 1,500,000,000 ms.
        values.put("start_date_millis", entity.getStartDateMillis() / 1000);
        values.put("start_odo", entity.getStartOdo());

        // end date
        if(entity.getEndDateMillis() != null) {
        	values.put("end_date_millis", entity.getEndDateMillis() / 1000);
        }
        else {
        	// The empty string is the marker load checks, by string length, to tell an open trip
        	// from one with an end date.
        	values.put("end_date_millis", "");
        }

        values.put("end_odo", entity.getEndOdo());
        values.put("dist", entity.getDist());
        
        values.put("reimb_amt", entity.getReimbAmt());
        values.put("reimb_excl", TF.toStr(entity.isReimbExcl()));
        values.put("reimb_sbmtd", TF.toStr(entity.isReimbSbmtd()));

        // Same convention as the other tables: id -1 inserts and lets AUTOINCREMENT assign the id,
        // any other id updates that row.
        if(entity.getId() == -1) {
            db.insert("mi_trk_trip", null, values);
        }
        else {
        	String[] whereArgs =  {String.valueOf(entity.getId())};
            db.update("mi_trk_trip", values, "id=?", whereArgs);
        }
	}

	public static MiTrkTrip fndById(Context ctx, int id) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("mi_trk_trip");
        qb.appendWhere("id=" + id);

        // Unlike most methods here, this one opens its own readable database and closes it before
        // returning.
        SQLiteDatabase db = new DatabaseHelper(ctx).getReadableDatabase();
        Cursor cursor = qb.query(db, null, null, null, null, null, null);
        MiTrkTrip r = null;
        if ((cursor.getCount() > 0) && cursor.moveToFirst()) {
        	r = load(cursor);
        }
        DatabaseHelper.closeCursor(cursor);
        db.close();
        
        return r;
	}
	
	/** 
	 * @param ofst -1 for no offset/unlimited rows
	 * @param lmt -1 for unlimited rows
	 */
	public static BasePagingLoadResult<MiTrkTrip> fndByCritr(SQLiteDatabase db, 
		MiTrkTripCritr critr, int ofst, int lmt) 
	{
		StringBuilder qb = new StringBuilder();
		qb.append("SELECT * FROM mi_trk_trip");
		qb.append(" WHERE 1=1 ").append(getCritrQryStr(critr));
		qb.append(" ORDER BY start_date_millis DESC ");
		// Paging applies only when both values are set. SQLite reads "LIMIT a,b" as offset a and
		// count b, so ofst 20 with lmt 10 returns the 21st to 30th newest trips.
		if((ofst != -1) && (lmt != -1)) {
        	qb.append(" LIMIT ").append(ofst).append(",").append(lmt);
        }
		String qs = qb.toString();
                
        Cursor crsr = db.rawQuery(qs, null);
                
        // records
        List<MiTrkTrip> list = new ArrayList<MiTrkTrip>();
        // This count covers only the rows of the current page; ttl is reassigned below from the
        // COUNT(*) query.
        int ttl = crsr.getCount();
        if(ttl > 0) {
        	while(crsr.moveToNext()) {
    			list.add(load(crsr));
    		}
        }
        DatabaseUtil.closeCursor(crsr);
        
        // total of all matching rows, not just this page
        crsr = db.rawQuery("SELECT COUNT(*) FROM mi_trk_trip WHERE 1=1 " + getCritrQryStr(critr), null);
        crsr.moveToFirst();
        ttl = crsr.getInt(0);
        DatabaseUtil.closeCursor(crsr);
                        
        // The offset is passed through unchanged, so it is -1 when paging was off.
        BasePagingLoadResult<MiTrkTrip> rslt = new BasePagingLoadResult<MiTrkTrip>(list, ofst, ttl);
        return rslt;
	}
	
	private static String getCritrQryStr(MiTrkTripCritr critr) {
		StringBuilder qb = new StringBuilder();
		if(critr != null) {
			// start date
			if(critr.getStartDateMillis() != null) {
				// Criterion dates are converted to seconds to match how they are stored. The start
				// bound is inclusive.
				qb.append(" AND start_date_millis >= " + critr.getStartDateMillis() / 1000);
			}
			
			// end date
			if(critr.getEndDateMillis() != null) {
				// In SQLite comparisons a text value sorts above any number. The empty end date of
				// an open trip therefore fails this test, and open trips are excluded whenever an
				// end-date criterion is given.
				qb.append(" AND end_date_millis <= " + critr.getEndDateMillis() / 1000);
			}
			
			if(critr.getVehId() != null) {
				qb.append(" AND veh_id = " + critr.getVehId().toString());
			}

			// submitted for reimbursement
			if(critr.getReimbSbmtd() != null) {
				// The flag is compared as the same single-character text that insUpd writes
				// through TF.toStr.
				qb.append(" AND reimb_sbmtd ='" + TF.toStr(critr.getReimbSbmtd()) + "' ");
			}

		}
		String r = qb.toString();
		return r;
	}
	
	/**
	 * Only trips that are neither excluded nor submitted are summed, and these conditions are
	 * added after the criteria clauses. If the criteria ask for submitted trips, no row can match.
	 * With no matching rows SUM yields NULL, which the cursor reads here as 0.0.
	 */
	public static double getTtlReimbAmt(SQLiteDatabase db, MiTrkTripCritr critr) {
		String qs = "SELECT SUM(t.reimb_amt) FROM mi_trk_trip t WHERE 1=1 " + getCritrQryStr(critr) + 
			" AND reimb_excl='" + TF.F.name() + "' AND reimb_sbmtd='" + TF.F.name() + "'";
		Cursor crsr = db.rawQuery(qs, null);
		crsr.moveToFirst();
		double r = crsr.getDouble(0);
		DatabaseUtil.closeCursor(crsr);
		return r;
	}
		
	/**
	 * Any failure while reading a row is rethrown as a RuntimeException that keeps the original
	 * message and cause.
	 */
	private static MiTrkTrip load(Cursor cursor) {
		try {
			int idColumnIdx = cursor.getColumnIndex("id");
			int vehIdColIdx = cursor.getColumnIndex("veh_id");
			int destColIdx = cursor.getColumnIndex("dest");
	        int noteColIdx = cursor.getColumnIndex("note");
	        int startDateColIdx = cursor.getColumnIndex("start_date_millis");
	        int startOdoColIdx = cursor.getColumnIndex("start_odo");
	        int endDateColIdx = cursor.getColumnIndex("end_date_millis");
	        int endOdoColIdx = cursor.getColumnIndex("end_odo");
	        int distColIdx = cursor.getColumnIndex("dist");
	        
	        int reimbAmtColIdx = cursor.getColumnIndex("reimb_amt");
	        int reimbExclColIdx = cursor.getColumnIndex("reimb_excl");
	        int reimbSbmtdColIdx = cursor.getColumnIndex("reimb_sbmtd");
	
	        MiTrkTrip r = new MiTrkTrip();
	        r.setId(cursor.getInt(idColumnIdx));
	        r.setVeh(new MiTrkVeh());
	        r.getVeh().setId(cursor.getInt(vehIdColIdx));
	        r.setDest(cursor.getString(destColIdx));
	        r.setNote(cursor.getString(noteColIdx));
	        r.setStartDateMillis(cursor.getLong(startDateColIdx) * 1000);
	        r.setStartOdo(cursor.getInt(startOdoColIdx));
	        
	        // The value is read as text first so that the empty-string marker can be told from a
	        // stored number. For example, a stored 1500000 gives the non-empty "1500000" and
	        // becomes 1,500,000,000 ms.
	        String endDateStr = cursor.getString(endDateColIdx);
	        if(endDateStr.length() > 0) {
		        r.setEndDateMillis(cursor.getLong(endDateColIdx) * 1000);
	        }
	        else {
	        	r.setEndDate(null);
	        }
	        
	        r.setEndOdo(cursor.getInt(endOdoColIdx));
	        r.setDist(cursor.getDouble(distColIdx));
	        
	        r.setReimbAmt(cursor.getDouble(reimbAmtColIdx));
	        r.setReimbExcl(TF.toBool(cursor.getString(reimbExclColIdx)));
	        r.setReimbSbmtd(TF.toBool(cursor.getString(reimbSbmtdColIdx)));
	
	        return r;
		}
		catch(Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
    }

	/**
	 * Opens its own writable connection rather than taking one from the caller.
	 */
	public static void del(Context ctx, long id) {
		DatabaseHelper dbHelper = new DatabaseHelper(ctx);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        
        String[] whereArgs =  {String.valueOf(id)};
        db.delete("mi_trk_trip", "id=?", whereArgs);

        DatabaseHelper.clean(db, null);
	}
	
	public static void delByVehId(SQLiteDatabase db, int vehId) {
		db.delete("mi_trk_trip", "veh_id=?", new String[] {String.valueOf(vehId)});
	}
	
	/**
	 * Sets reimb_amt to rate times distance, rounded to two places. For example, rate 0.58 and
	 * dist 12.5 give 7.25. Trips whose distance is zero, negative or NULL keep their previous
	 * amount. The rate is inserted as Java's text form of the double.
	 */
	public static void updReimbAmt(SQLiteDatabase db, double reimbRate) {
		db.execSQL("UPDATE mi_trk_trip SET reimb_amt=ROUND((" + 
			reimbRate + "*dist), 2) WHERE dist > 0");
	}

}
