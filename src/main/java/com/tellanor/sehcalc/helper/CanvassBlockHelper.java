/*
 * Keeps one canvass block per ssId in the local SQLite database as stored text, and parses that
 * text only when it is read back. store looks up the row for the ssId, sets its data (or starts a
 * new object) and writes it with insertOrUpdateBySsId. get loads the same row and parses its text
 * as a BasicRespDTO whose data node is read by CanvassBlockNodeParser, then returns that data as a
 * CanvassBlockDTO. Each call opens its own database through SehcSQLiteOpenHelper and closes it
 * before returning.
 */
package com.tellanor.sehcalc.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.parser.DomParser;
import com.tellanor.sehc.da.model.shared.BasicRespDTO;
import com.tellanor.sehc.da.model.shared.CanvassBlockDTO;
import com.tellanor.sehcalc.db.model.CanvassBlock;
import com.tellanor.sehcalc.db.sqlite.helper.SehcSQLiteOpenHelper;
import com.tellanor.sehcalc.db.sqlite.sql.CanvassBlockDbOps;
import com.tellanor.sehcalc.net.SehcRS;
import com.tellanor.sehcalc.parser.xml.BasicRespNodeParser;
import com.tellanor.sehcalc.parser.xml.CanvassBlockNodeParser;

import java.io.IOException;

import org.apache.http.client.HttpResponseException;

public class CanvassBlockHelper {
    private Context context;

    public CanvassBlockHelper(Context context) {
        this.context = context;
    }

    public void store(Long ssId, String data) {
        SQLiteDatabase db = (new SehcSQLiteOpenHelper(context)).getWritableDatabase();
        // Reusing the object found for this ssId keeps its other fields; only ssId and data are
        // overwritten below.
        CanvassBlock obj = CanvassBlockDbOps.getInstance().getBySsId(db, ssId, false);
        if (obj == null) obj = new CanvassBlock();

        obj.setSsId(ssId);
        obj.setData(data);

        try {
            CanvassBlockDbOps.getInstance().insertOrUpdateBySsId(db, obj);
        } finally {
            SQLiteDatabaseUtil.closeConnection(db);
        }
    }

    public CanvassBlockDTO get(Long ssId) {
        SQLiteDatabase db = (new SehcSQLiteOpenHelper(context)).getReadableDatabase();
        CanvassBlock cnvssBlock = CanvassBlockDbOps.getInstance().getBySsId(db, ssId, false);
        CanvassBlockDTO result = null;
        if (cnvssBlock != null) {
            try {
                BasicRespDTO resp = SehcRS.parseResponse(
                    cnvssBlock.getData(),
                    new DomParser<BasicRespDTO>(new BasicRespNodeParser(
                        new CanvassBlockNodeParser()
                    ))
                );
                // The cast assumes the stored text holds a canvass block; any other data type
                // fails here with ClassCastException.
                result = (CanvassBlockDTO)resp.getData();
            } catch (HttpResponseException e) {
                // Parse and read failures are rethrown unchecked, so get declares no exceptions.
                throw new RuntimeException(e);
            } catch (IOException e) {
                throw new RuntimeException(e);
            } finally {
                SQLiteDatabaseUtil.closeConnection(db);
            }
        }
        // When a row was found the finally above has already closed the database, so this closes
        // it only for the no-row case and each path closes it once.
        if (cnvssBlock == null) SQLiteDatabaseUtil.closeConnection(db);
        return result;
    }
}
