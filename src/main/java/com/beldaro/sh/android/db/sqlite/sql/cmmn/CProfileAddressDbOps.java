package com.beldaro.sh.android.db.sqlite.sql.cmmn;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.alc.database.DatabaseUtil;
import com.beldaro.sh.android.db.model.cmmn.CAddress;
import com.beldaro.sh.android.db.model.cmmn.CProfile;
import com.beldaro.sh.android.db.model.cmmn.CProfileAddress;

import java.util.HashMap;

public class CProfileAddressDbOps
{
    private static final CProfileAddressDbOps instance = new CProfileAddressDbOps();

    private static HashMap<String, String> getProjectMap()
    {
        HashMap<String, String> result = new HashMap<String, String>();

        result.put(CProfileAddressDDL.Cols.ID, CProfileAddressDDL.Cols.ID);
        result.put(CProfileAddressDDL.Cols.PRFL_ID, CProfileAddressDDL.Cols.PRFL_ID);
        result.put(CProfileAddressDDL.Cols.ADDRESS_ID, CProfileAddressDDL.Cols.ADDRESS_ID);
        result.put(CProfileAddressDDL.Cols.ADDRESS_TYPE, CProfileAddressDDL.Cols.ADDRESS_TYPE);

        return result;
    }

    /**
     * Needs a non-null profile, address and type; only their ids and the enum's name are stored,
     * and the link's own id is left for the table to assign.
     */
    private static ContentValues toContentValues(CProfileAddress obj)
    {
        ContentValues result = new ContentValues();

        result.put(CProfileAddressDDL.Cols.PRFL_ID, obj.getProfile().getId());
        result.put(CProfileAddressDDL.Cols.ADDRESS_ID, obj.getAddress().getId());
        result.put(CProfileAddressDDL.Cols.ADDRESS_TYPE, obj.getAddressType().name());

        return result;
    }

    public static CProfileAddressDbOps getInstance()
    {
        return instance;
    }

    /**
     * To prevent from it being instantiated by anyone besides myself.
     */
    private CProfileAddressDbOps()
    {
    }

    /**
     * Only the mailing address is written; no other address type is handled here.
     */
    public void insertOrUpdate(SQLiteDatabase db,
                               CProfile profile)
    {
        insertOrUpdateMailingAddress(db, profile);
    }

    private void insertOrUpdateMailingAddress(SQLiteDatabase db,
                                              CProfile profile)
    {
        // When the profile has no mailing link or that link has no address, nothing is inserted,
        // updated or removed.
        if (profile.getMailingAddress() != null && profile.getMailingAddress().getAddress() != null)
        {
            final CAddress address = profile.getMailingAddress().getAddress();

            // A lazy lookup is enough because only the stored address id is needed below.
            final CProfileAddress profileAddress =
                    get(db, profile, CProfileAddress.AddressType.MAILING, true);

            final Long addressId;

            // Check to see if we already have a mailing address or not...
            if (profileAddress == null)
            {
                // Insert the address
                addressId = CAddressDbOps.getInstance().insert(db, address);

                // Insert the profile address
                CProfileAddress newProfileAddress = new CProfileAddress();

                // Id-only instances suffice, since toContentValues reads nothing but the ids.
                newProfileAddress.setProfile(CProfile.newLazyInstance(profile.getId()));
                newProfileAddress.setAddress(CAddress.newLazyInstance(addressId));
                newProfileAddress.setAddressType(CProfileAddress.AddressType.MAILING);

                // The address is inserted before this row so its new id is known when the link is
                // written.
                insert(db, newProfileAddress);
            }
            else
            {
                // Update the address
                address.setId(profileAddress.getAddress().getId());

                CAddressDbOps.getInstance().update(db, address);
            }
        }
    }

    public Long insert(SQLiteDatabase db,
                       CProfileAddress profileAddress)
    {
        ContentValues values = toContentValues(profileAddress);

        Long rowId = db.insertOrThrow(CProfileAddressDDL.TABLE_NAME, null, values);

        return rowId;
    }

    public CProfileAddress get(SQLiteDatabase db,
                               CProfile profile,
                               CProfileAddress.AddressType addressType,
                               boolean lazyLoad)
    {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        qb.setTables(CProfileAddressDDL.TABLE_NAME);
        qb.setProjectionMap(getProjectMap());

        // For profile id 7 and MAILING this yields prfl_id=7 and address_type='MAILING'; the type
        // name is quoted as an SQL string.
        qb.appendWhere(CProfileAddressDDL.Cols.PRFL_ID + "=" + profile.getId() + " and " +
                               CProfileAddressDDL.Cols.ADDRESS_TYPE + "='" + addressType.name() + "'");

        Cursor cursor = qb.query(db, null, null, null, null, null, null);

        CProfileAddress result = null;
        // The unique constraint on profile and type allows at most one matching row; with none,
        // null is returned.
        if (cursor.getCount() > 0 && cursor.moveToFirst())
        {
            result = load(db, cursor, profile, lazyLoad);
        }

        DatabaseUtil.closeCursor(cursor);

        return result;
    }

    /**
     * With lazyLoad true, both references are rebuilt from stored ids only; otherwise the given
     * profile is reused and the address is fetched, which gives null if no address row has that
     * id.
     */
    private CProfileAddress load(SQLiteDatabase db,
                                 Cursor cursor,
                                 CProfile profile,
                                 boolean lazyLoad)
    {
        final int idColumnIndex = cursor.getColumnIndex(CProfileAddressDDL.Cols.ID);
        final int profileIdColumnIndex = cursor.getColumnIndex(CProfileAddressDDL.Cols.PRFL_ID);
        final int addressIdColumnIndex = cursor.getColumnIndex(CProfileAddressDDL.Cols.ADDRESS_ID);
        final int addressTypeColumnIndex = cursor.getColumnIndex(CProfileAddressDDL.Cols.ADDRESS_TYPE);

        CProfileAddress result = new CProfileAddress();
        result.setId(Long.valueOf(cursor.getInt(idColumnIndex)));
        result.setLazyLoad(lazyLoad);

        final Long addressId = Long.valueOf(cursor.getInt(addressIdColumnIndex));

        if (lazyLoad)
        {
            final Long profileId = Long.valueOf(cursor.getInt(profileIdColumnIndex));
            result.setProfile(CProfile.newLazyInstance(profileId));

            result.setAddress(CAddress.newLazyInstance(addressId));
        }
        else
        {
            result.setProfile(profile);

            result.setAddress(CAddressDbOps.getInstance().get(db, addressId));
        }

        // valueOf throws if the stored text is not the name of an AddressType constant.
        result.setAddressType(CProfileAddress.AddressType.valueOf(cursor.getString(addressTypeColumnIndex)));

        return result;
    }
}
