/*
 * Stores and reads F0 forms in the local SQLite database, keyed by ssId, keeping each form as text
 * and parsing it into an F0FormDTO on read. store takes the row found for the ssId or a new
 * object, sets ssId and data, and saves it with insertOrUpdate. getForm loads the row and parses
 * its data with F0FormNodeParser; a missing row gives null. Each call opens a fresh database
 * handle and closes it before returning.
 */
package com.tellanor.sehcalc.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.parser.DomParser;
import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;
import com.tellanor.sehcalc.db.model.F0Form;
import com.tellanor.sehcalc.db.sqlite.helper.SehcSQLiteOpenHelper;
import com.tellanor.sehcalc.db.sqlite.sql.F0FormDbOps;
import com.tellanor.sehcalc.net.SehcRS;
import com.tellanor.sehcalc.parser.xml.f0.F0FormNodeParser;

import java.io.IOException;

import org.apache.http.client.HttpResponseException;

public class F0FormHelper {
    private Context context;

    public F0FormHelper(Context context) {
        this.context = context;
    }

    public void store(Long ssId, String data) {
        SQLiteDatabase db = (new SehcSQLiteOpenHelper(context)).getWritableDatabase();
        F0Form obj = F0FormDbOps.getInstance().getBySsId(db, ssId);
        // An existing row keeps its other fields; only ssId and data are replaced.
        if (obj == null) obj = new F0Form();
        obj.setSsId(ssId);
        obj.setData(data);
        try {
            F0FormDbOps.getInstance().insertOrUpdate(db, obj);
        } finally {
            SQLiteDatabaseUtil.closeConnection(db);
        }
    }

    /**
     * Obtains the stored F0Form with the given ssId, parsed from its data.
     */
    public F0FormDTO getForm(Long selectedSsId) {
        SQLiteDatabase db = (new SehcSQLiteOpenHelper(context)).getReadableDatabase();
        F0Form form = F0FormDbOps.getInstance().getBySsId(db, selectedSsId);
        F0FormDTO result = null;
        if (form != null) {
            try {
                result = SehcRS.parseResponse(
                    form.getData(),
                    new DomParser<F0FormDTO>(new F0FormNodeParser())
                );
            } catch (HttpResponseException e) {
                // With no finally here, the database is closed in each catch and again after the
                // if, so it is closed exactly once on success, when no row exists, and on either
                // parse error.
                SQLiteDatabaseUtil.closeConnection(db);
                throw new RuntimeException(e);
            } catch (IOException e) {
                SQLiteDatabaseUtil.closeConnection(db);
                throw new RuntimeException(e);
            }
        }
        SQLiteDatabaseUtil.closeConnection(db);
        return result;
    }
}
