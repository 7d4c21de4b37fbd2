package com.beldaro.sh.android.db.sqlite.sql.cmmn;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.alc.database.DatabaseUtil;
import com.beldaro.sh.android.db.model.cmmn.CProfile;
import com.beldaro.sh.android.db.model.cmmn.CProfileAddress;

import java.util.HashMap;

public class CProfileDbOps
{
    private static final CProfileDbOps instance = new CProfileDbOps();

    private static HashMap<String, String> getProjectMap()
    {
        HashMap<String, String> projectionMap = new HashMap<String, String>();

        projectionMap.put(CProfileDDL.Cols.S_ID, CProfileDDL.Cols.S_ID);
        projectionMap.put(CProfileDDL.Cols.ID, CProfileDDL.Cols.ID);
        projectionMap.put(CProfileDDL.Cols.NAME, CProfileDDL.Cols.NAME);

        return projectionMap;
    }

    /**
     * s_id is never written, so SQLite assigns it on insert and update leaves it unchanged.
     */
    private static ContentValues toContentValues(CProfile obj)
    {
        ContentValues result = new ContentValues();

        result.put(CProfileDDL.Cols.ID, obj.getId());
        result.put(CProfileDDL.Cols.NAME, obj.getName());

        return result;
    }

    public static CProfileDbOps getInstance()
    {
        return instance;
    }

    /**
     * To prevent from it being instantiated by anyone besides myself.
     */
    private CProfileDbOps()
    {
    }

    public void insertOrUpdate(SQLiteDatabase db,
                               CProfile profile)
    {
        // A lazy lookup is used because only the existence of the row matters here.
        if (getByProfileId(db, profile.getId(), true) == null)
        {
            insert(db, profile);
        }
        else
        {
            update(db, profile);
        }
    }

    public void insert(SQLiteDatabase db,
                       CProfile profile)
    {
        ContentValues values = toContentValues(profile);
        // The profile row is written before its address links, whose prfl_id holds this profile's
        // id.
        db.insertOrThrow(CProfileDDL.TABLE_NAME, null, values);

        /* Insert profile addresses */
        CProfileAddressDbOps.getInstance().insertOrUpdate(db, profile);
    }

    public void update(SQLiteDatabase db,
                       CProfile profile)
    {
        ContentValues values = toContentValues(profile);

        String[] whereArgs = {String.valueOf(profile.getId())};

        // Every row whose id column equals the profile's id is rewritten.
        db.update(CProfileDDL.TABLE_NAME, values, CProfileDDL.Cols.ID + "=?", whereArgs);

        /* Update profile addresses */
        CProfileAddressDbOps.getInstance().insertOrUpdate(db, profile);
    }

    public CProfile getByProfileId(SQLiteDatabase db,
                                   long profileId,
                                   boolean lazyLoad)
    {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        qb.setTables(CProfileDDL.TABLE_NAME);
        qb.setProjectionMap(getProjectMap());

        qb.appendWhere(CProfileDDL.Cols.ID + "=" + profileId);

        Cursor cursor = qb.query(db, null, null, null, null, null, null);

        CProfile profile = null;
        // Only the first row is read; with no match the method returns null and no address lookup
        // is made.
        if (cursor.getCount() > 0 && cursor.moveToFirst())
        {
            profile = load(db, cursor, lazyLoad);
        }

        DatabaseUtil.closeCursor(cursor);

        return profile;
    }

    private CProfile load(SQLiteDatabase db,
                          Cursor cursor,
                          boolean lazyLoad)
    {
        final int sIdColumnIndex = cursor.getColumnIndex(CProfileDDL.Cols.S_ID);
        final int idColumnIndex = cursor.getColumnIndex(CProfileDDL.Cols.ID);
        final int nameColumnIndex = cursor.getColumnIndex(CProfileDDL.Cols.NAME);

        CProfile profile = new CProfile();
        profile.setsId(Long.valueOf(cursor.getLong(sIdColumnIndex)));
        profile.setId(Long.valueOf(cursor.getLong(idColumnIndex)));
        profile.setName(cursor.getString(nameColumnIndex));

        // The same lazyLoad flag is passed on, and this profile is handed over so a non-lazy link
        // refers back to this object; the mailing address is null when no MAILING link exists.
        profile.setMailingAddress(CProfileAddressDbOps.getInstance()
                                                      .get(db,
                                                           profile,
                                                           CProfileAddress.AddressType.MAILING,
                                                           lazyLoad));

        return profile;
    }
}
