package com.beldaro.smalc.db.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

public class AppDbOperations {

	/**
	 * Created on the first getInstance call. It holds no fields.
	 */
	private static AppDbOperations instance;

	public static AppDbOperations getInstance() {
		if (instance == null)
			instance = new AppDbOperations();

		return instance;
	}

	private AppDbOperations() {
	}

	/**
	 * Insert/Update {@link App} object into {@link DatabaseHelper}
	 * 
	 * @param cntxt
	 * @param app
	 */
	public void insertUpdateApp(Context cntxt, App app) {
		// getApp opens and closes its own connection. This one is kept for the write and closed at
		// the end.
		final SQLiteDatabase db = new DatabaseHelper(cntxt).getWritableDatabase();

		if (getApp(cntxt, app.getId()) == null) {
			// INSERT
			final ContentValues values = new ContentValues();
			values.put("app_id", Long.valueOf(app.getId()));
			values.put("app_name", app.getAppName());

			db.insert(DatabaseHelper.Tables.APP, null, values);
		} else {
			// UPDATE
			final ContentValues values = new ContentValues();
			values.put("app_name", app.getAppName());

			final String[] selectionArgs = new String[] { String.valueOf(app.getId()) };
			db.update(DatabaseHelper.Tables.APP, values, "app_id=?", selectionArgs);
		}
		
		DatabaseHelper.clean(db, null);
	}

	/**
	 * Get {@link App} by Id
	 * 
	 * @param cntxt
	 * @param id
	 * @return {@link App}
	 */
	public App getApp(final Context cntxt, final long id) {
		App app;

		final SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(DatabaseHelper.Tables.APP);
		qb.setProjectionMap(App.getProjectMap());
		// The id is a long, so the concatenated filter is always a plain number.
		qb.appendWhere("app_id=" + id);

		final SQLiteDatabase db = new DatabaseHelper(cntxt).getReadableDatabase();

		final Cursor cursor = qb.query(db, null, null, null, null, null, null);

		if (cursor.getCount() > 0 && cursor.moveToFirst()) {
			final int appIdIdx = cursor.getColumnIndex("app_id");
			final int appNameIdx = cursor.getColumnIndex("app_name");

			app = new App();
			// The id is read with getInt, so it round-trips only within int range.
			app.setId(cursor.getInt(appIdIdx));
			app.setAppName(cursor.getString(appNameIdx));
		} else
			app = null;

		DatabaseHelper.clean(db, cursor);
		return app;
	}
	
	public Long getMaxAppId(final Context cntxt) {
		// SELECT max(app_id) AS app_id FROM app;
		
		final Long maxId;
		
		final SQLiteDatabase db = new DatabaseHelper(cntxt).getReadableDatabase();
		// The alias keeps the column named app_id, so getColumnIndex("app_id") finds it.
		final String[] projection = new String[] { "max(app_id) as app_id"};		
		final Cursor cursor = db.query(DatabaseHelper.Tables.APP, projection, null, null, null, null, null);
		
		// An aggregate without GROUP BY always returns one row. On an empty table max() is NULL,
		// and getInt does not return null, so this method does not return null in that case.
		if (cursor.getCount() > 0 && cursor.moveToFirst()) {
			final int idIdx = cursor.getColumnIndex("app_id");

			maxId = Long.valueOf(cursor.getInt(idIdx));
		} else
			maxId = null;

		DatabaseHelper.clean(db, cursor);
		return maxId;
	}

	/**
	 * Get {@link AppData} by the {@link AppData} Id
	 * 
	 * @param cntxt
	 * @param appDataId
	 * @return {@link AppData}
	 */
	public AppData getAppDataById(Context cntxt, long appDataId) {
		final SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(DatabaseHelper.Tables.APP_DATA);
		qb.setProjectionMap(AppData.getProjectMap());
		qb.appendWhere(AppData.Cols.APP_DATA_ID + "=" + appDataId);

		final SQLiteDatabase db = new DatabaseHelper(cntxt).getReadableDatabase();
		
		final Cursor cursor = qb.query(db, null, null, null, null, null, null);
		final AppData appData = cursorToAppDataObj(cursor);
		
		DatabaseHelper.clean(db, cursor);
		
		return appData;
	}

	/**
	 * Get the AppData with matching App Id to retrieve the associated Contact Profile Id
	 * 
	 * @param cntxt
	 * @param appId
	 * @return {@link AppData} object
	 */
	public AppData getAppDataByAppId(Context cntxt, long appId) {
		final SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(DatabaseHelper.Tables.APP_DATA);
		qb.setProjectionMap(AppData.getProjectMap());
		// app_id is not unique in app_data. Only the first row is used, and with no ORDER BY that
		// row is not fixed.
		qb.appendWhere(AppData.Cols.APP_ID + "=" + appId);

		final SQLiteDatabase db = new DatabaseHelper(cntxt).getReadableDatabase();
		
		final Cursor cursor = qb.query(db, null, null, null, null, null, null);
		final AppData appData = cursorToAppDataObj(cursor);
		
		DatabaseHelper.clean(db, cursor);
		
		return appData;
	}
	
	/**
	 * Reads only the first row and leaves the cursor open. The caller closes it. The own and app ids
	 * are read with getInt, so only int-range values round-trip; the contact profile's id is a long.
	 */
	private AppData cursorToAppDataObj(Cursor cursor) {
		final AppData appData;
		
		if (cursor.getCount() > 0 && cursor.moveToFirst()) {
			final int appDataIdColumnIndex = cursor.getColumnIndex(AppData.Cols.APP_DATA_ID);
			final int appDataAppIdColumnIndex = cursor.getColumnIndex(AppData.Cols.APP_ID);
			final int appDataContactProfileIdColumnIndex = cursor.getColumnIndex(AppData.Cols.CONTACT_PROFILE_ID);

			appData = new AppData();
			appData.setId(cursor.getInt(appDataIdColumnIndex));
			appData.setAppId(cursor.getInt(appDataAppIdColumnIndex));
			appData.setContactProfileId(cursor.getLong(appDataContactProfileIdColumnIndex));
		} else 
			appData = null;
		
		return appData;
	}

	/**
	 * Insert/Update {@link AppData} object into {@link DatabaseHelper}
	 * 
	 * @param cntxt
	 * @param appData
	 */
	public void insertUpdateAppData(Context cntxt, AppData appData) {
		final SQLiteDatabase db = new DatabaseHelper(cntxt).getWritableDatabase();

		// Insert or update is keyed on app_data_id. app_id alone never decides which row is
		// updated.
		if (getAppDataById(cntxt, appData.getId()) == null) {
			// INSERT
			final ContentValues values = new ContentValues();
			values.put(AppData.Cols.APP_DATA_ID, appData.getId());
			values.put(AppData.Cols.APP_ID, appData.getAppId());
			values.put(AppData.Cols.CONTACT_PROFILE_ID, appData.getContactProfileId());

			db.insert(DatabaseHelper.Tables.APP_DATA, null, values);
		} else {
			// UPDATE
			final ContentValues values = new ContentValues();
			values.put(AppData.Cols.APP_ID, appData.getAppId());
			values.put(AppData.Cols.CONTACT_PROFILE_ID, appData.getContactProfileId());

			final String[] selectionArgs = new String[] { String.valueOf(appData.getId()) };
			db.update(DatabaseHelper.Tables.APP_DATA, values, AppData.Cols.APP_DATA_ID + "=?", selectionArgs);
		}
		
		DatabaseHelper.clean(db, null);
	}

	/**
	 * Get associated App Contact Profile from AppData
	 * 
	 * @param cntxt
	 * @param appId
	 * @return {@link Profile}
	 */
	public Profile getAppContactProfile(Context cntxt, long appId) {
		final Profile profile;

		// Returns null when no app_data row exists for the app. When several exist, the first
		// row's profile is used.
		final AppData appData = getAppDataByAppId(cntxt, appId);
		if (appData != null)
			profile = ProfileDbOperations.getInstance().getProfile(cntxt,
					appData.getContactProfileId());
		else
			profile = null;

		return profile;
	}

	/**
	 * Count number of {@link App} records.  A quick way to see if there are any
	 * records to process.
	 * 
	 * @param cntxt
	 * @return Number of records from App table
	 */
	public int countAppRecords(Context cntxt) {
		//SELECT count(1) AS app_id FROM app;
		
		final SQLiteDatabase db = new DatabaseHelper(cntxt).getReadableDatabase();
		
		// count(1) is aliased to app_id only so the index lookup below finds the column.
		final String[] projection = new String[] { "count(1) as app_id"};
		final Cursor cursor = db.query(DatabaseHelper.Tables.APP, projection, null, null, null, null, null);

		// count() always returns exactly one row, so moveToFirst is not checked. An empty table
		// gives 0.
		cursor.moveToFirst();
		final int icolumnIndex = cursor.getColumnIndex("app_id");
		final int count = cursor.getInt(icolumnIndex);
		
		DatabaseHelper.clean(db, cursor);
		
		return count;
	}
}
