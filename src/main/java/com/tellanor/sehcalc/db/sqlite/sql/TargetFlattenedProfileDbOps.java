/*
 * Reads and writes target profile rows in the table defined by TargetFlattenedProfileDDL, through
 * one shared instance. Writes go through toContentValues, which turns a TargetFlattenedProfile
 * into column values; it converts the notes date to text with CalendarHelper and each boolean flag
 * to a BooleanLiteral name. Reads go through get, which runs a query using the projection map and
 * hands each row to load for the reverse conversion. The upsert methods first look up a row by id
 * or by ss_id, then either insert or update. Other methods count rows, test visits through the
 * view, and change flag columns with direct UPDATE statements.
 */
package com.tellanor.sehcalc.db.sqlite.sql;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.beldaro.alc.database.DatabaseUtil;
import com.tellanor.sehcalc.db.model.TargetFlattenedProfile;
import com.tellanor.sehcalc.model.BooleanLiteral;
import com.tellanor.sehcalc.model.helper.CalendarHelper;
import com.tellanor.sehcalc.model.helper.ModelHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class TargetFlattenedProfileDbOps {

	/**
	 * Created eagerly. The class keeps no per-call state, so all callers share this instance
	 * through getInstance.
	 */
	private static final TargetFlattenedProfileDbOps instance =
			new TargetFlattenedProfileDbOps();
	
	/**
	 * Maps each column name to itself so the query builder can expand a null projection into
	 * exactly these columns. The address entries are merged in from
	 * TargetFlattenedProfileAddrDbOps.getMailAddrProjectMap. A column left out of the final map is
	 * not selected, and load would then get index -1 for it.
	 */
	private static HashMap<String, String> getProjectMap() {
		HashMap<String, String> projectionMap = new HashMap<String, String>();
		projectionMap.put(TargetFlattenedProfileDDL.Cols.ID,
				TargetFlattenedProfileDDL.Cols.ID);
		
		projectionMap.put(TargetFlattenedProfileDDL.Cols.SS_ID,
				TargetFlattenedProfileDDL.Cols.SS_ID);
		
		projectionMap.put(TargetFlattenedProfileDDL.Cols.NAME,
				TargetFlattenedProfileDDL.Cols.NAME);
		projectionMap.put(TargetFlattenedProfileDDL.Cols.PH_NMBR,
				TargetFlattenedProfileDDL.Cols.PH_NMBR);
		projectionMap.put(TargetFlattenedProfileDDL.Cols.EML,
				TargetFlattenedProfileDDL.Cols.EML);
		
		projectionMap.putAll(TargetFlattenedProfileAddrDbOps.getMailAddrProjectMap());
		
		projectionMap.put(TargetFlattenedProfileDDL.Cols.NTS,
				TargetFlattenedProfileDDL.Cols.NTS);
		projectionMap.put(TargetFlattenedProfileDDL.Cols.NTS_DT_MDFD,
				TargetFlattenedProfileDDL.Cols.NTS_DT_MDFD);
		
		projectionMap.put(TargetFlattenedProfileDDL.Cols.MDFD,
				TargetFlattenedProfileDDL.Cols.MDFD);
		projectionMap.put(TargetFlattenedProfileDDL.Cols.CRTD_LCLLY,
				TargetFlattenedProfileDDL.Cols.CRTD_LCLLY);
		projectionMap.put(TargetFlattenedProfileDDL.Cols.EDTNG,
				TargetFlattenedProfileDDL.Cols.EDTNG);
		projectionMap.put(TargetFlattenedProfileDDL.Cols.RMT_SVNG,
				TargetFlattenedProfileDDL.Cols.RMT_SVNG);
		return projectionMap;
	}
	
	/**
	 * With includeId false, id is left out, so SQLite assigns it on insert and keeps the stored
	 * value on update. With true, obj.getId() is written, which updateBySsId relies on after the
	 * id has been copied from the stored row.
	 */
	private static ContentValues toContentValues(boolean includeId, TargetFlattenedProfile obj) {
		ContentValues result = new ContentValues();
		if (includeId) {
			result.put(TargetFlattenedProfileDDL.Cols.ID,
					obj.getId());
		}
		result.put(TargetFlattenedProfileDDL.Cols.SS_ID,
				obj.getSsId());
		
		result.put(TargetFlattenedProfileDDL.Cols.NAME,
				obj.getName());
		result.put(TargetFlattenedProfileDDL.Cols.PH_NMBR,
				obj.getPhoneNumber());
		result.put(TargetFlattenedProfileDDL.Cols.EML,
				obj.getEmail());
		
		result.put(TargetFlattenedProfileDDL.Cols.ADDR_LN_1,
				obj.getAddressLine1());
		result.put(TargetFlattenedProfileDDL.Cols.ADDR_STREET_NBR,
				obj.getAddressLine1Number());
		result.put(TargetFlattenedProfileDDL.Cols.ADDR_ROUTE,
				obj.getAddressLine1Name());
		result.put(TargetFlattenedProfileDDL.Cols.ADDR_LN_2,
				obj.getAddressLine2());
		result.put(TargetFlattenedProfileDDL.Cols.ADDR_CTY,
				obj.getAddressCity());
		result.put(TargetFlattenedProfileDDL.Cols.ADDR_CNTY,
				obj.getAddressCounty());
		result.put(TargetFlattenedProfileDDL.Cols.ADDR_ST,
				obj.getAddressState());
		result.put(TargetFlattenedProfileDDL.Cols.ADDR_ZP,
				obj.getAddressZip());
		
		result.put(TargetFlattenedProfileDDL.Cols.NTS,
				obj.getNotes());
		// A null notes date is stored as SQL NULL instead of being passed to CalendarHelper. load
		// parses the value back only when the stored text is non-empty.
		String ntsDtMdfdVal = (obj.getNotesDateModified() != null ? CalendarHelper.toString(obj.getNotesDateModified()) : null);
		result.put(TargetFlattenedProfileDDL.Cols.NTS_DT_MDFD,
				ntsDtMdfdVal);
		
		// Each flag is stored as the enum constant name; for example, isModified() true becomes
		// BooleanLiteral.T.name(). getModifiedRcdsToRemoteSave compares against these same names.
		result.put(TargetFlattenedProfileDDL.Cols.MDFD,
				BooleanLiteral.toBooleanLiteral(obj.isModified()).name());
		result.put(TargetFlattenedProfileDDL.Cols.CRTD_LCLLY,
				BooleanLiteral.toBooleanLiteral(obj.isCreatedLocally()).name());
		result.put(TargetFlattenedProfileDDL.Cols.EDTNG,
				BooleanLiteral.toBooleanLiteral(obj.isEditing()).name());
		result.put(TargetFlattenedProfileDDL.Cols.RMT_SVNG,
				BooleanLiteral.toBooleanLiteral(obj.isRemoteSaving()).name());
		return result;
	}
	
	public static TargetFlattenedProfileDbOps getInstance() {
		return instance;
	}
	
	private TargetFlattenedProfileDbOps() {}
	

	/**
	 * Decides by looking up obj.getId(). When no row has that id, it inserts, and insert then
	 * replaces obj's id with the new rowid, so an id that was never stored is not kept.
	 */
	public void insertOrUpdateById(SQLiteDatabase db, TargetFlattenedProfile obj) {
		if (getById(db, obj.getId(), true) == null) {
			insert(db, obj);
		} else {updateById(db, obj);}
	}
	
	/**
	 * Matches on ss_id instead of id. When a row exists, obj first takes that row's id, so
	 * updateBySsId writes back the same id and obj ends up referring to the stored row. When
	 * getBySsId returns null, including when ModelHelper.isPersistentId rejects the ss_id, a new
	 * row is inserted.
	 */
	public void insertOrUpdateBySsId(SQLiteDatabase db, TargetFlattenedProfile obj) {
		TargetFlattenedProfile lkp = getBySsId(db, obj.getSsId(), true);
		if (lkp == null) {
			insert(db, obj);
		} else {
			obj.setId(lkp.getId());
			updateBySsId(db, obj);
		}
	}
	
	/**
	 * insertOrThrow throws on a constraint failure, such as a null ss_id against the NOT NULL
	 * column, instead of returning -1. On success, the generated id is also written back into obj.
	 */
	public long insert(SQLiteDatabase db, TargetFlattenedProfile obj) {
		ContentValues contentValues = toContentValues(false, obj);
		long id = db.insertOrThrow(TargetFlattenedProfileDDL.TABLE_NAME, null, contentValues);
		obj.setId(id);
		return id;
	}
	
	/**
	 * The id is bound through whereArgs as a string. If no row matches, nothing changes and no
	 * error is raised.
	 */
	public void updateById(SQLiteDatabase db, TargetFlattenedProfile obj) {
		ContentValues contentValues = toContentValues(false, obj);
		String[] whereArgs = {String.valueOf(obj.getId())}; 
		db.update(TargetFlattenedProfileDDL.TABLE_NAME, contentValues, "id=?", whereArgs);
	}
	
	/**
	 * Selects rows by ss_id and rewrites every column, including id, so obj.getId() must already
	 * hold the matching row's id, as insertOrUpdateBySsId arranges.
	 */
	public void updateBySsId(SQLiteDatabase db, TargetFlattenedProfile obj) {
		ContentValues contentValues = toContentValues(true, obj);
		String[] whereArgs = {String.valueOf(obj.getSsId())};
		db.update(TargetFlattenedProfileDDL.TABLE_NAME, contentValues, "ss_id=?", whereArgs);
	}
	
	/**
	 * Returns the first row with this id, or null when there is none. The condition is built by
	 * concatenation; for example, id 42 gives "id=42".
	 */
	public TargetFlattenedProfile getById(SQLiteDatabase db, long id, boolean lazyLoad) {
		List<TargetFlattenedProfile> l = get(db, TargetFlattenedProfileDDL.Cols.ID + "=" + id, lazyLoad);
		return (l.size() > 0 ? l.get(0) : null);
	}
	
	/**
	 * Queries only when ModelHelper.isPersistentId accepts ssId. Otherwise, and when no row
	 * matches, it returns null.
	 */
	public TargetFlattenedProfile getBySsId(SQLiteDatabase db, Long ssId, boolean lazyLoad) {
		if (ModelHelper.isPersistentId(ssId)) {
			List<TargetFlattenedProfile> l = get(db, TargetFlattenedProfileDDL.Cols.SS_ID + "=" + ssId, lazyLoad);
			if (l.size() > 0) {return l.get(0);}
		}
		return null;
	}
	
	/**
	 * Picks rows that are flagged modified but are neither being remote-saved nor being edited,
	 * that is mdfd='T' and rmt_svng='F' and edtng='F'. A row with edtng 'T' is skipped until
	 * setEditing sets it back to 'F'.
	 */
	public List<TargetFlattenedProfile> getModifiedRcdsToRemoteSave(SQLiteDatabase db, boolean lazyLoad) {
		String inWhere = TargetFlattenedProfileDDL.Cols.MDFD + "='" + BooleanLiteral.T.name() + "'";
		inWhere += " and " + TargetFlattenedProfileDDL.Cols.RMT_SVNG + "='" + BooleanLiteral.F.name() + "'";
		inWhere += " and " + TargetFlattenedProfileDDL.Cols.EDTNG + "='" + BooleanLiteral.F.name() + "'";
		return get(db, inWhere, lazyLoad);
	}
	
	/**
	 * Selects rows whose crtd_lclly flag is 'T', whatever their other flags are.
	 */
	public List<TargetFlattenedProfile> getLocallyInserted(SQLiteDatabase db, boolean lazyLoad) {
		return get(db, TargetFlattenedProfileDDL.Cols.CRTD_LCLLY + "='" + BooleanLiteral.T.name() + "'", lazyLoad);
	}
	
	/**
	 * Counts rows by selecting every id and taking the cursor's row count instead of using
	 * COUNT(*). The cursor is closed before the count is returned.
	 */
	public int countTargets(SQLiteDatabase db) {
		StringBuilder qsBuilder = new StringBuilder();
		qsBuilder.append("SELECT ").append(TargetFlattenedProfileDDL.Cols.ID);
		qsBuilder.append(" FROM ").append(TargetFlattenedProfileDDL.TABLE_NAME);
		String qs = qsBuilder.toString();
		Cursor cursor = db.rawQuery(qs, null);
		int result = cursor.getCount();
		DatabaseUtil.closeCursor(cursor);
		return result;
	}
	
	// Targets without any transaction referencing them
	public int countUnvisitedTargets(SQLiteDatabase db) {
		// Uses a correlated NOT EXISTS against cnvss_trnsctn, so each target with no transaction
		// counts once, and a target with any number of transactions is left out.
		StringBuilder qsBuilder = new StringBuilder();
		qsBuilder.append("SELECT ").append("t1.").append(TargetFlattenedProfileDDL.Cols.ID);
		qsBuilder.append(" FROM ").append(TargetFlattenedProfileDDL.TABLE_NAME).append(" t1 ");
		qsBuilder.append(" WHERE ");
		qsBuilder.append(" NOT EXISTS (");
		qsBuilder.append("SELECT t2.").append("id");
		qsBuilder.append(" FROM ").append("cnvss_trnsctn").append(" t2");
		qsBuilder.append(" WHERE t2.").append("trgt_fltnnd_prfl_id");
		qsBuilder.append(" = t1.").append(TargetFlattenedProfileDDL.Cols.ID);
		qsBuilder.append(")");

		String qs = qsBuilder.toString();
		Cursor cursor = db.rawQuery(qs, null);
		int result = cursor.getCount();
		DatabaseUtil.closeCursor(cursor);
		return result;
	}
	
	public boolean isTargetVisited(SQLiteDatabase db, TargetFlattenedProfile profile) {
		// Queries the visited view, which repeats a target once for each transaction referencing
		// it. Only whether the count is above zero matters, so duplicates do not change the
		// result.
		String qs = " SELECT v1.id FROM vw_trgt_flt_prfl_vstd v1 ";
		qs += " WHERE ";
		qs += " v1.id = " + profile.getId();
		Cursor cursor = db.rawQuery(qs, null);
		boolean visited = (cursor.getCount() > 0);
		DatabaseUtil.closeCursor(cursor);
		return visited;
	}
	
	/**
	 * inWhere is appended to the WHERE clause as raw SQL text, so callers pass a complete
	 * condition with literals already quoted, as the flag queries do. A null projection makes the
	 * builder select every column in the projection map. Matching rows are loaded in cursor order,
	 * an empty list is returned when nothing matches, and the cursor is closed before returning.
	 */
	public List<TargetFlattenedProfile> get(SQLiteDatabase db, String inWhere, boolean lazyLoad) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(TargetFlattenedProfileDDL.TABLE_NAME);
		qb.setProjectionMap(getProjectMap());
		qb.appendWhere(inWhere);
		
		Cursor cursor = qb.query(db, null, null, null, null, null, null);
		List<TargetFlattenedProfile> result = new ArrayList<TargetFlattenedProfile>();
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				result.add(load(db, cursor, lazyLoad));
			}
		}
		DatabaseUtil.closeCursor(cursor);
		return result;
	}
	
	private TargetFlattenedProfile load(SQLiteDatabase db, Cursor cursor, boolean lazyLoad) {
		// Column indexes are looked up by name, so load does not depend on the order in which the
		// projection map yields columns.
		int idColumnIndex = cursor.getColumnIndex(TargetFlattenedProfileDDL.Cols.ID);
		int ssIdColumnIndex = cursor.getColumnIndex(TargetFlattenedProfileDDL.Cols.SS_ID);
		int nameColumnIndex = cursor.getColumnIndex(TargetFlattenedProfileDDL.Cols.NAME);
		int phoneNumberColumnIndex = cursor.getColumnIndex(TargetFlattenedProfileDDL.Cols.PH_NMBR);
		int emailColumnIndex = cursor.getColumnIndex(TargetFlattenedProfileDDL.Cols.EML);
		int addressLine1ColumnIndex = cursor.getColumnIndex(TargetFlattenedProfileDDL.Cols.ADDR_LN_1);
		int addressLine1NumberColumnIndex = cursor.getColumnIndex(TargetFlattenedProfileDDL.Cols.ADDR_STREET_NBR);
		int addressLine1NameColumnIndex = cursor.getColumnIndex(TargetFlattenedProfileDDL.Cols.ADDR_ROUTE);
		int addressLine2ColumnIndex = cursor.getColumnIndex(TargetFlattenedProfileDDL.Cols.ADDR_LN_2);
		int addressCityColumnIndex = cursor.getColumnIndex(TargetFlattenedProfileDDL.Cols.ADDR_CTY);
		int addressCountyColumnIndex = cursor.getColumnIndex(TargetFlattenedProfileDDL.Cols.ADDR_CNTY);
		int addressStateColumnIndex = cursor.getColumnIndex(TargetFlattenedProfileDDL.Cols.ADDR_ST);
		int addressZipColumnIndex = cursor.getColumnIndex(TargetFlattenedProfileDDL.Cols.ADDR_ZP);
		int notesColumnIndex = cursor.getColumnIndex(TargetFlattenedProfileDDL.Cols.NTS);
		int notesDateModifiedColumnIndex = cursor.getColumnIndex(TargetFlattenedProfileDDL.Cols.NTS_DT_MDFD);
		int editingColumnIndex = cursor.getColumnIndex(TargetFlattenedProfileDDL.Cols.EDTNG);
		int modifiedColumnIndex = cursor.getColumnIndex(TargetFlattenedProfileDDL.Cols.MDFD);
		int createdLocallyColumnIndex = cursor.getColumnIndex(TargetFlattenedProfileDDL.Cols.CRTD_LCLLY);
		int remoteSavingColumnIndex = cursor.getColumnIndex(TargetFlattenedProfileDDL.Cols.RMT_SVNG);
		
		TargetFlattenedProfile result = new TargetFlattenedProfile();
		result.setId(cursor.getLong(idColumnIndex));
		result.setSsId(cursor.getLong(ssIdColumnIndex));
		result.setName(cursor.getString(nameColumnIndex));
		result.setPhoneNumber(cursor.getString(phoneNumberColumnIndex));
		result.setEmail(cursor.getString(emailColumnIndex));
		result.setAddressLine1(cursor.getString(addressLine1ColumnIndex));
		result.setAddressLine1Number(cursor.getInt(addressLine1NumberColumnIndex));
		result.setAddressLine1Name(cursor.getString(addressLine1NameColumnIndex));
		result.setAddressLine2(cursor.getString(addressLine2ColumnIndex));
		result.setAddressCity(cursor.getString(addressCityColumnIndex));
		result.setAddressCounty(cursor.getString(addressCountyColumnIndex));
		result.setAddressState(cursor.getString(addressStateColumnIndex));
		result.setAddressZip(cursor.getString(addressZipColumnIndex));
		result.setNotes(cursor.getString(notesColumnIndex));
		// An empty or null date string leaves notesDateModified at the model's default instead of
		// being parsed.
		String notesDateModifiedStrVal = cursor.getString(notesDateModifiedColumnIndex);
		if (StringUtils.isNotEmpty(notesDateModifiedStrVal)) {
			result.setNotesDateModified(CalendarHelper.toCal(notesDateModifiedStrVal));
		}
		// Enum valueOf needs the stored text to match a BooleanLiteral constant name exactly, and
		// throws IllegalArgumentException for any other value. The values this class writes are
		// always constant names.
		result.setEditing(BooleanLiteral.toBoolean(BooleanLiteral.valueOf(cursor.getString(editingColumnIndex))));
		result.setModified(BooleanLiteral.toBoolean(BooleanLiteral.valueOf(cursor.getString(modifiedColumnIndex))));
		result.setCreatedLocally(BooleanLiteral.toBoolean(BooleanLiteral.valueOf(cursor.getString(createdLocallyColumnIndex))));
		result.setRemoteSaving(BooleanLiteral.toBoolean(BooleanLiteral.valueOf(cursor.getString(remoteSavingColumnIndex))));
		return result;
	}
	
	/**
	 * Removes every row but keeps the table, its schema and the view definition.
	 */
	public void deleteAll(SQLiteDatabase db) {
		String qs = "DELETE FROM " + TargetFlattenedProfileDDL.TABLE_NAME;
		db.execSQL(qs);
	}
	
	/**
	 * Changes only the edtng flag on the row with this id and leaves mdfd untouched. While it is
	 * 'T', getModifiedRcdsToRemoteSave skips the row.
	 */
	public void setEditing(SQLiteDatabase db, long id, boolean editing) {
		String qs = "";
		qs += "UPDATE " + TargetFlattenedProfileDDL.TABLE_NAME;
		qs += " SET " + TargetFlattenedProfileDDL.Cols.EDTNG;
		qs += " = '" + BooleanLiteral.toBooleanLiteral(editing).name() + "' ";
		qs += " WHERE " + TargetFlattenedProfileDDL.Cols.ID + " = " + id;
		db.execSQL(qs);
	}
	
	/**
	 * Follows the same pattern for rmt_svng. While it is 'T', the row is left out of
	 * getModifiedRcdsToRemoteSave.
	 */
	public void setRemoteSaving(SQLiteDatabase db, long id, boolean remoteSaving) {
		String qs = "";
		qs += "UPDATE " + TargetFlattenedProfileDDL.TABLE_NAME;
		qs += " SET " + TargetFlattenedProfileDDL.Cols.RMT_SVNG;
		qs += " = '" + BooleanLiteral.toBooleanLiteral(remoteSaving).name() + "' ";
		qs += " WHERE " + TargetFlattenedProfileDDL.Cols.ID + " = " + id;
		db.execSQL(qs);
	}
	
	/**
	 * Has no WHERE clause, so it sets mdfd on every row at once; for example, passing false marks
	 * all profiles as unmodified.
	 */
	public void setModified(SQLiteDatabase db, boolean modified) {
		String qs = "";
		qs += "UPDATE " + TargetFlattenedProfileDDL.TABLE_NAME;
		qs += " SET " + TargetFlattenedProfileDDL.Cols.MDFD;
		qs += " = '" + BooleanLiteral.toBooleanLiteral(modified).name() + "'";
		db.execSQL(qs);
	}
}
