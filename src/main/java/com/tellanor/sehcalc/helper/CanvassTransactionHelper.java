/*
 * Reads a canvass transaction by id from the local SQLite database and parses its stored
 * form-response text into an F0FormRespDTO. getFormRespByTransId opens a readable database, loads
 * the row and hands it to getFormResp. The close sits in a finally, so the database is closed
 * whether parsing succeeds or throws. A missing row gives null.
 */
package com.tellanor.sehcalc.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.parser.DomParser;
import com.tellanor.sehc.da.model.shared.f0.F0FormRespDTO;
import com.tellanor.sehcalc.db.model.CanvassTransaction;
import com.tellanor.sehcalc.db.sqlite.helper.SehcSQLiteOpenHelper;
import com.tellanor.sehcalc.db.sqlite.sql.CanvassTransactionDbOps;
import com.tellanor.sehcalc.net.SehcRS;
import com.tellanor.sehcalc.parser.xml.f0.F0FormRespNodeParser;

import java.io.IOException;

import org.apache.http.client.HttpResponseException;

public class CanvassTransactionHelper {
    private Context context;

    public CanvassTransactionHelper(Context context) {
        this.context = context;
    }

    public F0FormRespDTO getFormRespByTransId(Long transId) {
        SQLiteDatabase db = (new SehcSQLiteOpenHelper(context)).getReadableDatabase();
        CanvassTransaction cnvssTrans = CanvassTransactionDbOps.getInstance().getById(
            db, transId, true
        );
        F0FormRespDTO result;
        try {
            result = getFormResp(cnvssTrans);
        } finally {
            SQLiteDatabaseUtil.closeConnection(db);
        }
        return result;
    }

    /**
     * Returns null when no transaction was found; parse and I/O errors become RuntimeException, so
     * callers handle no checked exceptions.
     */
    private F0FormRespDTO getFormResp(CanvassTransaction cnvssTrans) {
        F0FormRespDTO result = null;
        if (cnvssTrans != null) {
            try {
                // Only the formRespData text is parsed; no other field of the transaction is read
                // here.
                result = SehcRS.parseResponse(
                    cnvssTrans.getFormRespData(), new DomParser<F0FormRespDTO>(
                        new F0FormRespNodeParser()
                    )
                );
            } catch (HttpResponseException e) {
                throw new RuntimeException(e);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return result;
    }
}
