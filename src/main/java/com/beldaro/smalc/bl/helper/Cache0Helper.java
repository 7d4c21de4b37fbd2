/*
 * Caches server view payloads and form-response drafts in a local SQLite database, and keeps files
 * attached to drafts in an app-private directory. Every database method opens its own connection
 * through Cache0SqliteOpenHelper and closes it before returning, so no handle is held between
 * calls. Draft data is stored as XML text from F0FormRespDraftDataTransformer and rebuilt by
 * parsing that text with SmsRS.parseResponse; cached views are parsed the same way into SbViewDTO.
 * Draft files carry the draft id as a name prefix, which lets deleteF0FormRespDraft find and
 * remove them along with the row.
 */
package com.beldaro.smalc.bl.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.beldaro.alc.parser.DomParser;
import com.beldaro.smalc.db.model.cache0.Cache0F0FormRespDraft;
import com.beldaro.smalc.db.model.cache0.Cache0SbView;
import com.beldaro.smalc.db.sqlite.cache0.Cache0F0FormRespDraftDbOps;
import com.beldaro.smalc.db.sqlite.cache0.Cache0SbViewDbOps;
import com.beldaro.smalc.db.sqlite.helper.Cache0SqliteOpenHelper;
import com.beldaro.smalc.model.helper.fb.f0.F0CmpnntFilenameMap;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespDraft;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespDraftData;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespDraftDataTransformer;
import com.beldaro.smalc.parser.xml.appBldr.SbViewNodeParser;
import com.beldaro.smalc.parser.xml.fb.f0.F0FormRespDraftDataNodeParser;
import com.beldaro.smob.android.net.SmsRS;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.client.HttpResponseException;

public class Cache0Helper {
	
	/**
	 * Passed to Context.getDir, which returns this private directory and creates it if needed.
	 */
	static public final String F0_FORM_RESP_DRAFT_FILES_DIR = "F0_FORM_RESP_DRAFT_FILES_DIR";
	
	
	private Context context;
	public Cache0Helper(Context context) {
		this.context = context;
	}
	
	/**
	 * Upserts the raw payload: an existing row for viewId is reused, so each view keeps one cache
	 * entry and its date is reset on every write.
	 */
	public void cacheSbView(Long viewId, String data) {
		SQLiteDatabase db = new Cache0SqliteOpenHelper(context).getWritableDatabase();
		Cache0SbView obj = Cache0SbViewDbOps.getInstance().getByViewId(db, viewId);
		if(obj == null)
			obj = new Cache0SbView();
		obj.setViewId(viewId);
		obj.setCachedData(data);
		obj.setDateModified(new Date());
		Cache0SbViewDbOps.getInstance().insertOrUpdate(db, obj);
		db.close();
		
	}
	
	public SbViewDTO getSbView(Long viewId) {
		SQLiteDatabase db = new Cache0SqliteOpenHelper(context).getReadableDatabase();
		Cache0SbView cache0SbView = Cache0SbViewDbOps.getInstance().getByViewId(db, viewId);
		SbViewDTO result = null;
		if(cache0SbView != null)
			try {
				// A parse failure is rethrown unchecked, so callers get a parsed DTO, null for an
				// uncached view, or an exception.
				result = (SbViewDTO) SmsRS.parseResponse(cache0SbView.getCachedData(), new DomParser(new SbViewNodeParser()));
			} catch (HttpResponseException e) {
				throw new RuntimeException(e);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		db.close();
		return result;
	}

	
	
	
	
	
	
	public void cacheF0FormRespDraft(F0FormRespDraft draft) {		
		
		String data = null;
		try {
			data = F0FormRespDraftDataTransformer.toXmlString(draft.getData());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		SQLiteDatabase db = new Cache0SqliteOpenHelper(context).getWritableDatabase();
		// A draft whose id matches an existing row updates that row; otherwise a new record is
		// built.
		Cache0F0FormRespDraft obj = Cache0F0FormRespDraftDbOps.getInstance().get(db, draft.getId());
		if(obj == null)
			obj = new Cache0F0FormRespDraft();
		obj.setGroupId(draft.getGroupId());
		obj.setFormId(draft.getFormId());
		obj.setName(draft.getName());
		obj.setCachedData(data);
		obj.setDateModified(new Date());
		Cache0F0FormRespDraftDbOps.getInstance().insertOrUpdate(db, obj);
		// Copies the record's id back onto the caller's draft, so the next cache call finds the
		// same row at the lookup above and the draft's files can be named by that id.
		draft.setId(obj.getId());
		db.close();
		
	}
	
	public F0FormRespDraft getF0FormRespDraft(Long draftId) {
		SQLiteDatabase db = new Cache0SqliteOpenHelper(context).getReadableDatabase();
		Cache0F0FormRespDraft obj = Cache0F0FormRespDraftDbOps.getInstance().get(db, draftId);
		F0FormRespDraft result = null;
		if(obj != null)
			result = toModel(obj);
		db.close();
		return result;
	}
	
	public List<F0FormRespDraft> getF0FormRespDrafts() {
		SQLiteDatabase db = new Cache0SqliteOpenHelper(context).getReadableDatabase();
		List<Cache0F0FormRespDraft> objs = Cache0F0FormRespDraftDbOps.getInstance().get(db);
		// Closing before conversion is possible because toModel only reads the records already
		// loaded.
		db.close();
		return toModel(objs);
	}

	public List<F0FormRespDraft> getF0FormRespDraftsByGroupId(String groupId) {
		SQLiteDatabase db = new Cache0SqliteOpenHelper(context).getReadableDatabase();
		List<Cache0F0FormRespDraft> objs = Cache0F0FormRespDraftDbOps.getInstance().getByGroupId(db, groupId);
		db.close();
		return toModel(objs);
	}

	/**
	 * Converts in list order; if any one record fails to parse, the whole call fails with a
	 * RuntimeException.
	 */
	private List<F0FormRespDraft> toModel(List<Cache0F0FormRespDraft> objs) {
		List<F0FormRespDraft> result = new ArrayList<>();
		for(Cache0F0FormRespDraft obj : objs) {
			result.add(toModel(obj));
		}
		return result;
	}

	private F0FormRespDraft toModel(Cache0F0FormRespDraft obj) {
		F0FormRespDraft result = new F0FormRespDraft();
		result.setId(obj.getId());
		result.setGroupId(obj.getGroupId());
		result.setFormId(obj.getFormId());
		result.setName(obj.getName());
		result.setDateModified(obj.getDateModified());
		
		try {
			F0FormRespDraftData data = (F0FormRespDraftData) SmsRS.parseResponse(obj.getCachedData(), new DomParser(new F0FormRespDraftDataNodeParser()));
			result.setData(data);
		} catch (HttpResponseException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

		return result;
	}
	
	/**
	 * Reads and parses the draft before deleting its row, because the attached filenames are
	 * listed only in the draft's data; a missing draft or one without data still gets its row
	 * delete issued.
	 */
	public void deleteF0FormRespDraft(Long draftId) {
		F0FormRespDraft draft = getF0FormRespDraft(draftId);
		if(draft != null && draft.getData() != null) {
			List<F0CmpnntFilenameMap> cmpnntFilenameMaps = draft.getData().getCmpnntFilenameMapList();
			for(F0CmpnntFilenameMap cmpnntFilenameMap : cmpnntFilenameMaps) {
				deleteF0FormRespDraftFile(draftId, cmpnntFilenameMap.getFilename());
			}
		}
		SQLiteDatabase db = new Cache0SqliteOpenHelper(context).getWritableDatabase();
		Cache0F0FormRespDraftDbOps.getInstance().delete(db, draftId);
		db.close();
	}
	
	/**
	 * Copies the file into the draft files directory under its draft-prefixed name, overwriting an
	 * earlier copy of that name; the whole content is held in memory between the read and the
	 * write.
	 */
	public void saveF0FormRespDraftFile(Long draftId, File file) throws IOException {
		String draftFilename = getF0FormRespDraftFilename(draftId, file.getName());
		File dir = context.getDir(F0_FORM_RESP_DRAFT_FILES_DIR, Context.MODE_PRIVATE);
		File newFile = new File(dir, draftFilename);	

		byte fileBytes[] = new byte[(int) file.length()];
		FileInputStream fis = new FileInputStream(file); 
		try {
		fis.read(fileBytes); 
		} finally {
			fis.close();
		}

		FileOutputStream fos = new FileOutputStream(newFile);
		try {
		fos.write(fileBytes);
		} finally {
			fos.close();
		}
	}
	
	/**
	 * Only builds the path, so the returned File may not exist; a name that already carries the
	 * draft prefix resolves to the same file as the bare name.
	 */
	public File getF0FormRespDraftFile(Long draftId, String filename) {
		File dir = context.getDir(F0_FORM_RESP_DRAFT_FILES_DIR, Context.MODE_PRIVATE);
		String draftFilename = getF0FormRespDraftFilename(draftId, filename);
		File file = new File(dir, draftFilename);	
		return file;
	}

	public void deleteF0FormRespDraftFile(Long draftId, String filename) {
		File file = getF0FormRespDraftFile(draftId, filename);
		if(file.exists())
			file.delete();
	}
	
	// Prefixes the filename with "<draftId>_" unless it already contains that prefix
	private static String getF0FormRespDraftFilename(Long draftId, String filename) {
		String draftFilename = filename;
		String prefix = draftId + "_";
		// For draft 42, "photo.jpg" becomes "42_photo.jpg" while "42_photo.jpg" stays as is;
		// because the test is contains, the prefix appearing anywhere in the name also leaves it
		// unchanged.
		if(!filename.contains(prefix))
			draftFilename = prefix + filename;
		return draftFilename;
	}
	
	
}
