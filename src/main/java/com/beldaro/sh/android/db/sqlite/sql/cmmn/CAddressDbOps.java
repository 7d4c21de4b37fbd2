/*
 * Reads and writes rows of the c_address table for CAddress objects through one shared instance.
 * insert and update both build their column values with toContentValues, which leaves out the id,
 * so insert lets the table assign it and update supplies it only in the where clause. get queries
 * by id through a projection map that names each column as itself, and load copies the first
 * matching row into a new CAddress. The cursor is closed before get returns, so callers receive
 * only plain objects.
 */
package com.beldaro.sh.android.db.sqlite.sql.cmmn;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.alc.database.DatabaseUtil;
import com.beldaro.sh.android.db.model.cmmn.CAddress;

import java.util.HashMap;

public class CAddressDbOps
{
    /**
     * Created once when the class loads; the constructor is private, so getInstance hands this
     * same object to every caller, and it holds no per-call state.
     */
    private static final CAddressDbOps instance = new CAddressDbOps();

    /**
     * Each column maps to itself; because get passes a null projection, the query builder selects
     * exactly the columns listed here.
     */
    private static HashMap<String, String> getProjectMap()
    {
        HashMap<String, String> result = new HashMap<String, String>();

        result.put("id", "id");
        result.put("address_line_1", "address_line_1");
        result.put("address_line_2", "address_line_2");
        result.put("city", "city");
        result.put("state", "state");
        result.put("zip", "zip");

        return result;
    }

    /**
     * The id is deliberately absent, so these values never change or set a row's id.
     */
    private static ContentValues toContentValues(CAddress obj)
    {
        ContentValues result = new ContentValues();

        result.put("address_line_1", obj.getAddressLine1());
        result.put("address_line_2", obj.getAddressLine2());
        result.put("city", obj.getCity());
        result.put("state", obj.getState());
        result.put("zip", obj.getZip());

        return result;
    }

    public static CAddressDbOps getInstance()
    {
        return instance;
    }

    /**
     * To prevent from it being instantiated by anyone besides myself.
     */
    private CAddressDbOps()
    {
    }

    public Long insert(SQLiteDatabase db,
                       CAddress address)
    {
        ContentValues values = toContentValues(address);

        // insertOrThrow raises an exception instead of returning -1 when the insert fails, and
        // otherwise returns the new row's rowid.
        Long rowId = db.insertOrThrow("c_address", null, values);

        return rowId;
    }

    public void update(SQLiteDatabase db,
                       CAddress address)
    {
        ContentValues values = toContentValues(address);

        // Only the row whose id equals the address's id is changed; if none matches, nothing is
        // written and the returned count is ignored.
        String[] whereArgs = {String.valueOf(address.getId())};

        db.update("c_address", values, "id=?", whereArgs);
    }

    public CAddress get(SQLiteDatabase db,
                        long id)
    {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        qb.setTables("c_address");
        qb.setProjectionMap(getProjectMap());

        // id is a primitive long, so the clause is a plain numeric literal such as id=42.
        qb.appendWhere("id=" + id);

        Cursor cursor = qb.query(db, null, null, null, null, null, null);

        CAddress result = null;
        // Only the first row is read; with no match the method returns null.
        if (cursor.getCount() > 0 && cursor.moveToFirst())
        {
            result = load(cursor);
        }

        DatabaseUtil.closeCursor(cursor);

        return result;
    }

    private CAddress load(Cursor cursor)
    {
        final int idColumnIndex = cursor.getColumnIndex("id");
        final int addrLine1ColumnIndex = cursor.getColumnIndex("address_line_1");
        final int addrLine2ColumnIndex = cursor.getColumnIndex("address_line_2");
        final int cityColumnIndex = cursor.getColumnIndex("city");
        final int stateColumnIndex = cursor.getColumnIndex("state");
        final int zipColumnIndex = cursor.getColumnIndex("zip");

        CAddress result = new CAddress();
        result.setId((long) cursor.getInt(idColumnIndex));
        result.setAddressLine1(cursor.getString(addrLine1ColumnIndex));
        result.setAddressLine2(cursor.getString(addrLine2ColumnIndex));
        result.setCity(cursor.getString(cityColumnIndex));
        result.setState(cursor.getString(stateColumnIndex));
        result.setZip(cursor.getString(zipColumnIndex));

        return result;
    }
}
