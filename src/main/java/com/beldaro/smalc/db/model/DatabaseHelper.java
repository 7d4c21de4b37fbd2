/*
 * Opens smob.db at version 5. On first use it creates the app, profile, address and MiTrk tables;
 * onUpgrade migrates older schemas. Data-access classes construct a new helper for each call, take
 * a readable or writable database, and release it with the static clean method. Upgrades from
 * below 3 drop and recreate every table listed in Tables and reset the selected profile
 * preference. Upgrades from 3 add the MiTrk tables. Upgrades from 3 or 4 add nbr_type to phone
 * numbers and rewrite type into a display label.
 */
package com.beldaro.smalc.db.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.beldaro.smalc.app.AppPrefWrapper;
import com.beldaro.smalc.db.sqlite.miTrk.MiTrkDbOps;
import com.beldaro.smalc.db.sqlite.miTrk.MiTrkTripDbOps;
import com.beldaro.smalc.db.sqlite.miTrk.MiTrkVehDbOps;
import com.beldaro.smob.model.client.PhoneNbrType;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String TAG = DatabaseHelper.class.getSimpleName();

	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version as oldVersion,
	 * and each step there is gated on oldVersion.
	 */
	public static final int DATABASE_VERSION = 5;
	public static final String DATABASE_NAME = "smob.db";

	/**
	 * Used by onUpgrade to reach the app preferences.
	 */
	private Context cntxt;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.cntxt = context;
	}
	
	/**
	 * Table names shared by the create, drop and query code; renaming one here does not rename a
	 * table that already exists on a device.
	 */
	public static class Tables {
		public static final String APP = "app";
		public static final String APP_DATA = "app_data";

		public static final String PROFILE = "profile";
		public static final String PROFILE_PHONE_NUMBER = "profile_phone_number";
		public static final String PROFILE_ADDRESS = "profile_address";
		public static final String PROFILE_DSCRPTN = "profile_dscrptn";
		public static final String PROFILE_EMAIL = "profile_email";
		
		public static final String ADDRESS = "address";
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	private void createTables(final SQLiteDatabase db) {
		// Runs only on a fresh database and after the below-3 drops, so each app and profile
		// CREATE here meets a database without that table.
		createAppTable(db);
		createAppDataTable(db);
		createProfileTable(db);
		createAddressTable(db);
		createProfilePhoneNumberTable(db);
		createProfileAddressTable(db);
		createProfileDescriptionTable(db);
		createProfileEmailTable(db);
		// The MiTrk tables are created here for new installs and upgrades from below 3, and in
		// onUpgrade for version 3. A change to them must cover both paths.
		MiTrkDbOps.crtTbl(db);
		MiTrkVehDbOps.crtTbl(db);
		MiTrkTripDbOps.crtTbl(db);
	}

	private void createAppTable(final SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + Tables.APP + " ("
				+ "app_id NUMERIC PRIMARY KEY,"
				+ "app_name TEXT"
				+ ");");
	}
	
	private void createAppDataTable(final SQLiteDatabase db) {
		// SQLite applies these cascade and restrict clauses only on connections that have foreign
		// key enforcement enabled.
		db.execSQL("CREATE TABLE " + Tables.APP_DATA + " ("
				+ AppData.Cols.APP_DATA_ID + " NUMERIC PRIMARY KEY,"
				+ AppData.Cols.APP_ID	+ " NUMERIC,"
				+ AppData.Cols.CONTACT_PROFILE_ID	+ " NUMERIC,"
				+ " FOREIGN KEY(" + AppData.Cols.APP_ID + ") REFERENCES app(app_id) ON DELETE CASCADE,"
				+ " FOREIGN KEY(" + AppData.Cols.CONTACT_PROFILE_ID + ") REFERENCES " + Tables.PROFILE + "(profile_id) ON DELETE RESTRICT"
				+ ");");
	}
	
	private void createProfileTable(final SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + Tables.PROFILE + " ("
				+ "profile_id NUMERIC PRIMARY KEY,"
				+ "name TEXT,"
				+ "website TEXT"
				+ ");");
	}
	
	private void createProfilePhoneNumberTable(final SQLiteDatabase db) {
		// enbl_txt_msg is NOT NULL with no default, so every insert must supply it; nbr_type holds
		// the enum name and type holds the display label, the same layout onUpgrade produces for
		// older rows.
		db.execSQL("CREATE TABLE " + Tables.PROFILE_PHONE_NUMBER + " ("
				+ "profile_phone_number_id NUMERIC PRIMARY KEY,"
				+ "profile_id NUMERIC,"
				+ "phone_number TEXT,"
				+ "type TEXT,"
				+ " enbl_txt_msg BOOLEAN NOT NULL,"
				+ " nbr_type TEXT,"
				+ " FOREIGN KEY(profile_id) REFERENCES " + Tables.PROFILE + "(profile_id) ON DELETE CASCADE"
				+ ");");
	}
	
	private void createProfileAddressTable(final SQLiteDatabase db) {
		// address_id refers to the address table by value only and declares no foreign key, so
		// deleting a profile cascades to this row but not to its address.
		db.execSQL("CREATE TABLE " + Tables.PROFILE_ADDRESS + " ("
				+ "profile_address_id NUMERIC PRIMARY KEY,"
				+ "profile_id NUMERIC,"
				+ "address_id NUMERIC,"
				+ "addr_type TEXT,"
				+ " FOREIGN KEY(profile_id) REFERENCES " + Tables.PROFILE + "(profile_id) ON DELETE CASCADE"
				+ ");");
	}
	
	private void createProfileDescriptionTable(final SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + Tables.PROFILE_DSCRPTN + " ("
				+ "profile_dscrptn_id NUMERIC PRIMARY KEY,"
				+ "profile_id NUMERIC,"
				+ "dscrptn TEXT,"
				+ "main TEXT,"
				+ " FOREIGN KEY(profile_id) REFERENCES " + Tables.PROFILE + "(profile_id) ON DELETE CASCADE"
				+ ");");
	}
	
	private void createProfileEmailTable(final SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + Tables.PROFILE_EMAIL + " ("
				+ "profile_email_id NUMERIC PRIMARY KEY,"
				+ "profile_id NUMERIC,"
				+ "address TEXT,"
				+ "type TEXT,"
				+ " FOREIGN KEY(profile_id) REFERENCES " + Tables.PROFILE + "(profile_id) ON DELETE CASCADE"
				+ ");");
	}
	
	private void createAddressTable(final SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + Tables.ADDRESS + " ("
				+ "address_id NUMERIC PRIMARY KEY,"
				+ "line1 TEXT,"
				+ "line2 TEXT,"
				+ "city TEXT,"
				+ "state TEXT,"
				+ "zip TEXT"
				+ ");");
	}
	
	@Override
	public void onUpgrade(final SQLiteDatabase db, int oldVersion, int newVersion) {
		// Example: a version-2 database opened by this version-5 helper runs only this branch,
		// because the two branches below start at 3.
		if (oldVersion < 3) {
			Log.d(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");

			db.execSQL("DROP TABLE IF EXISTS " + Tables.APP);
			db.execSQL("DROP TABLE IF EXISTS " + Tables.APP_DATA);
			db.execSQL("DROP TABLE IF EXISTS " + Tables.PROFILE_PHONE_NUMBER);
			db.execSQL("DROP TABLE IF EXISTS " + Tables.PROFILE_ADDRESS);
			db.execSQL("DROP TABLE IF EXISTS " + Tables.PROFILE_DSCRPTN);
			db.execSQL("DROP TABLE IF EXISTS " + Tables.PROFILE_EMAIL);
			db.execSQL("DROP TABLE IF EXISTS " + Tables.PROFILE);
			db.execSQL("DROP TABLE IF EXISTS " + Tables.ADDRESS);
			
			// createTables also calls the MiTrk crtTbl methods, so the version 3 step below must not
			// run for oldVersion below 3.
			createTables(db);
			
			// Reset DB related App Prefs!
			Log.d(TAG, "Resetting DB related App Prefs");
			final AppPrefWrapper appPrefs = new AppPrefWrapper(cntxt);
			appPrefs.startEdit();
			// The selected profile id is reset to -1 because the profile rows it could refer to
			// were just dropped.
			appPrefs.putLong("FLD_SLCTD_PROFILE_ID", -1L);
			appPrefs.commit();
		}
		
		// Example: oldVersion 3 runs this branch and the nbr_type step below it; oldVersion 4
		// skips this branch and runs only the nbr_type step.
		if (oldVersion >= 3 && oldVersion < 4) {
			MiTrkDbOps.crtTbl(db);
			MiTrkVehDbOps.crtTbl(db);
			MiTrkTripDbOps.crtTbl(db);
		}
		
		// Tables recreated above already have the nbr_type column
		if (oldVersion >= 3 && oldVersion<5)
		{
			Log.d(TAG, "Upgrading database to v" + newVersion);
			// Move the enum name into the new nbr_type column and keep the
			// user friendly string in type
			db.execSQL("alter table " + Tables.PROFILE_PHONE_NUMBER + " add column nbr_type text");
			// The copy comes first because the old type column held the enum name, and the updates
			// below match on that copy before type is overwritten.
			db.execSQL("update " + Tables.PROFILE_PHONE_NUMBER + " set nbr_type = type");
			
			// Each statement relabels one PhoneNbrType; rows whose type matches none of the five
			// names keep that value in both type and nbr_type.
			db.execSQL("update " + Tables.PROFILE_PHONE_NUMBER + " set type = '" + PhoneNbrType.OFFICE.getUserFriendlyString()   + "' where nbr_type = '" + PhoneNbrType.OFFICE.name() + "'");
			db.execSQL("update " + Tables.PROFILE_PHONE_NUMBER + " set type = '" + PhoneNbrType.MOBILE.getUserFriendlyString() + "' where nbr_type = '" + PhoneNbrType.MOBILE.name() + "'");
			db.execSQL("update " + Tables.PROFILE_PHONE_NUMBER + " set type = '" + PhoneNbrType.HOME.getUserFriendlyString()   + "' where nbr_type = '" + PhoneNbrType.HOME.name() + "'");
			db.execSQL("update " + Tables.PROFILE_PHONE_NUMBER + " set type = '" + PhoneNbrType.FAX.getUserFriendlyString()    + "' where nbr_type = '" + PhoneNbrType.FAX.name() + "'");
			db.execSQL("update " + Tables.PROFILE_PHONE_NUMBER + " set type = '" + PhoneNbrType.CUSTOM.getUserFriendlyString() + "' where nbr_type = '" + PhoneNbrType.CUSTOM.name() + "'");
        }
	}
	
	public static void closeDatabaseConnection(final SQLiteDatabase db) {
		if (db != null) 
			db.close();
	}
	
	public static void closeCursor(final Cursor cursor) {
		if (cursor != null) {
			// A null cursor is skipped, so write paths can pass null.
			cursor.deactivate();
			cursor.close();
		}
	}
	
	public static void clean(final SQLiteDatabase db, final Cursor cursor) {
		// The database is closed before the cursor; because both helpers accept null, callers can
		// use clean(db, null).
		closeDatabaseConnection(db);
		closeCursor(cursor);
	}
}
