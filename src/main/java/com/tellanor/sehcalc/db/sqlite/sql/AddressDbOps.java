/*
 * Reads and writes Address rows in the address table through one shared instance, which
 * getInstance returns. insert and update turn an Address into ContentValues holding every column
 * except id. get selects one row by id and hands the cursor to load, which copies each column back
 * into a new Address. The caller supplies an open SQLiteDatabase on every call.
 */
package com.tellanor.sehcalc.db.sqlite.sql;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.alc.database.DatabaseUtil;
import com.tellanor.sehcalc.db.model.Address;
import com.tellanor.sehcalc.db.sqlite.sql.AddressDDL.Cols;

import java.util.HashMap;

public class AddressDbOps {

	private final static AddressDbOps instance = new AddressDbOps();
	
	private static HashMap<String, String> getProjectMap() {
    	
    	HashMap<String, String> result = new HashMap<String, String>();
    	result.put(Cols.ID, Cols.ID);
    	result.put(Cols.LINE_1, Cols.LINE_1);
    	result.put(Cols.LINE_2, Cols.LINE_2);
    	result.put(Cols.CITY, Cols.CITY);
    	result.put(Cols.COUNTY, Cols.COUNTY);
    	result.put(Cols.STATE, Cols.STATE);
    	result.put(Cols.ZIP, Cols.ZIP);
    	result.put(Cols.STREET_NBR, Cols.STREET_NBR);
    	result.put(Cols.ROUTE, Cols.ROUTE);
    	return result;
    }

    /**
     * Leaving id out lets insert have SQLite assign the primary key, and keeps update from ever
     * rewriting it.
     */
    private static ContentValues toContentValues(Address obj) {
   	
    	ContentValues result = new ContentValues();
    	result.put(Cols.LINE_1, obj.getLine1());
    	result.put(Cols.LINE_2, obj.getLine2());
    	result.put(Cols.CITY, obj.getCity());
    	result.put(Cols.COUNTY, obj.getCounty());
    	result.put(Cols.STATE, obj.getState());
    	result.put(Cols.ZIP, obj.getZip());
    	result.put(Cols.STREET_NBR, obj.getStreetNbr());
    	result.put(Cols.ROUTE, obj.getRoute());
    	return result;
    }
    
    public static AddressDbOps getInstance() {
    	return instance;
    }
    
    private AddressDbOps() {
    }
    
    /**
     * insertOrThrow raises an exception instead of returning -1 when the row cannot be written;
     * the new row id is returned to the caller but not set on the Address.
     */
    public Long insert(SQLiteDatabase db, Address address) {

    	ContentValues values = AddressDbOps.toContentValues(address);
        Long rowId = db.insertOrThrow( AddressDDL.TABLE_NAME, null, values);
    	return rowId;
    }
   
    public void update(SQLiteDatabase db, Address address) {
        
    	ContentValues values = AddressDbOps.toContentValues(address);
    	// The id is bound as a string argument; if no row has that id, nothing changes and no
    	// error is raised.
    	String[] strArgs = {String.valueOf(address.getId())};
        db.update(AddressDDL.TABLE_NAME, values, Cols.ID + "=?", strArgs);
    }
    
    public Address get(SQLiteDatabase db, long id) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        qb.setTables( AddressDDL.TABLE_NAME);
        // The projection map lists every column that load later looks up by name.
        qb.setProjectionMap(AddressDbOps.getProjectMap());
        // The long id is written straight into the WHERE text, so an id of 12 gives "id=12".
        qb.appendWhere(Cols.ID + "=" + id);

        Cursor cursor = qb.query(db, null, null, null, null, null, null);
        
        Address result = null;
        // result stays null when no row matches.
        if (cursor.getCount() > 0) {
        	if (cursor.moveToFirst()) {
        		result = load(cursor);
        	}
        }
        DatabaseUtil.closeCursor(cursor);
        return result;
    }
    
    private Address load(Cursor cursor) {
    	
    	int idColumnIndex = cursor.getColumnIndex(Cols.ID);
    	int line1ColumnIndex = cursor.getColumnIndex(Cols.LINE_1);
    	int streetNbrColumnIndex = cursor.getColumnIndex(Cols.STREET_NBR);
    	int routeColumnIndex = cursor.getColumnIndex(Cols.ROUTE);
    	int line2ColumnIndex = cursor.getColumnIndex(Cols.LINE_2);
    	int cityColumnIndex = cursor.getColumnIndex(Cols.CITY);
    	int countyColumnIndex = cursor.getColumnIndex(Cols.COUNTY);
    	int stateColumnIndex = cursor.getColumnIndex(Cols.STATE);
    	int zipColumnIndex = cursor.getColumnIndex(Cols.ZIP);
    	
    	Address result = new Address();
    	// The id is read as an int and then widened to long for setId.
    	result.setId((long)cursor.getInt(idColumnIndex));
    	result.setLine1(cursor.getString(line1ColumnIndex));
    	result.setStreetNbr(cursor.getInt(streetNbrColumnIndex));
    	result.setRoute(cursor.getString(routeColumnIndex));
    	result.setLine2(cursor.getString(line2ColumnIndex));
    	result.setCity(cursor.getString(cityColumnIndex));
    	result.setCounty(cursor.getString(countyColumnIndex));
    	result.setState(cursor.getString(stateColumnIndex));
    	result.setZip(cursor.getString(zipColumnIndex));
    	return result;
    }
}
