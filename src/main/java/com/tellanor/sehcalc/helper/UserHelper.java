/*
 * Saves a user's data text in the local SQLite database under an ssId, updating the object found
 * for that id or creating one. Any exception from the write is wrapped in
 * SyncLocalDatabaseException, and the database is closed in a finally.
 */
package com.tellanor.sehcalc.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.tellanor.sehcalc.db.model.User;
import com.tellanor.sehcalc.db.sqlite.helper.SehcSQLiteOpenHelper;
import com.tellanor.sehcalc.db.sqlite.sql.UserDbOps;
import com.tellanor.sehcalc.model.SyncLocalDatabaseException;

public class UserHelper {
    private Context context;

    public UserHelper(Context context) {
        this.context = context;
    }

    public void store(Long id, String data) throws SyncLocalDatabaseException {
        SQLiteDatabase db = (new SehcSQLiteOpenHelper(context)).getWritableDatabase();
        User obj = UserDbOps.getInstance().getBySsId(db, id, false);
        if (obj == null) obj = new User();

        obj.setSsId(id);
        obj.setData(data);

        try {
            UserDbOps.getInstance().insertOrUpdateBySsId(db, obj);
        } catch (Exception e) {
            throw new SyncLocalDatabaseException(e);
        } finally {
            SQLiteDatabaseUtil.closeConnection(db);
        }
    }
}
