package com.beldaro.smalc.bl.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.beldaro.alc.parser.DomParser;
import com.beldaro.smalc.db.model.cache0.Cache0F0FormRespLocal;
import com.beldaro.smalc.db.sqlite.cache0.Cache0F0FormRespLocalDbOps;
import com.beldaro.smalc.db.sqlite.helper.Cache0SqliteOpenHelper;
import com.beldaro.smalc.model.helper.fb.f0.F0CmpnntFilenameMap;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespLocal;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespLocalData;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespLocalDataTransformer;
import com.beldaro.smalc.parser.xml.fb.f0.F0FormRespLocalDataNodeParser;
import com.beldaro.smob.android.net.SmsRS;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.client.HttpResponseException;

/**
 * Caches locally saved form responses in the cache0 SQLite database. Attached files are kept in an
 * app-private directory, with names prefixed by the record's local id.
 */
public class Cache0F0FormRespLocalHelper {
	
	private Context context;
	
	public static final String F0_FORM_RESP_LOCAL_FILES_DIR = "F0_FORM_RESP_LOCAL_FILES_DIR";
	

	
	public Cache0F0FormRespLocalHelper(Context context) {
		super();
		this.context = context;
	}
	
	
	
	/**
	 * Load a model object into a db object and store it
	 * @param f0FormRespLocal
	 */
	public void cacheF0FormRespLocal(F0FormRespLocal f0FormRespLocal)  {
		// Get the data and transform to a String
		String data;
		try {
			// Any serialization failure aborts before the database is opened.
			data = F0FormRespLocalDataTransformer.toXmlString(f0FormRespLocal.getData());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		
		// Load the object in a db object and then insert it
		SQLiteDatabase db = new Cache0SqliteOpenHelper(context).getWritableDatabase();
		// Looking up the existing row by the model's id means caching the same model again updates
		// that row instead of adding a second one.
		Cache0F0FormRespLocal obj = Cache0F0FormRespLocalDbOps.getInstance().get(db, f0FormRespLocal.getId());
		if (obj == null) {
			obj = new Cache0F0FormRespLocal();
		}
		obj.setGroupId(f0FormRespLocal.getGroupId());
		obj.setFormId(f0FormRespLocal.getFormId());
		obj.setName(f0FormRespLocal.getName());
		obj.setCachedData(data);
		// The modified date is reset on every save.
		obj.setDateModified(new Date());		
		// After this call obj holds the row id. That id is copied back to the model, so the next
		// save of the same model hits this row.
		Cache0F0FormRespLocalDbOps.getInstance().insertOrUpdate(db, obj);
		
		// Add the id back to the model
		f0FormRespLocal.setId(new Long(obj.getId()));
		
		db.close();
	}
	
	
	
	/**
	 * Get F0FormRespLocal
	 * @param localId
	 * @return
	 */
	public F0FormRespLocal getF0FormRespLocal(Long localId) {
		// Read from db
		SQLiteDatabase db = new Cache0SqliteOpenHelper(context).getReadableDatabase();
		Cache0F0FormRespLocal obj = Cache0F0FormRespLocalDbOps.getInstance().get(db, localId);
		
		// Convert to model
		F0FormRespLocal result = null;
		if (obj != null) {
			result = toModel(obj);
		}
		
		db.close();
		
		return result;
	}
	
	
	
	/**
	 * Load all
	 * @return
	 */
	public List<F0FormRespLocal> getF0FormRespLocals() {
		// Load from db
		SQLiteDatabase db = new Cache0SqliteOpenHelper(context).getReadableDatabase();
		// Rows are fully read before the database closes, so the conversion below works only on
		// data in memory.
		List<Cache0F0FormRespLocal> objs = Cache0F0FormRespLocalDbOps.getInstance().get(db);
		
		db.close();
		
		// Convert to model
		return this.toModel(objs);
	}
	
	
	
	/**
	 * Load all by group id
	 * @return
	 */
	public List<F0FormRespLocal> getF0FormRespLocalsByGroupId(String groupId) {
		// Load from db by group id
		SQLiteDatabase db = new Cache0SqliteOpenHelper(context).getReadableDatabase();
		List<Cache0F0FormRespLocal> objs = Cache0F0FormRespLocalDbOps.getInstance().getByGroupId(db, groupId);
		
		db.close();
		
		// Convert to model
		return this.toModel(objs);
	}
	
	
	
	private List<F0FormRespLocal> toModel(List<Cache0F0FormRespLocal> objs) {
		List<F0FormRespLocal> result = new ArrayList<F0FormRespLocal>();
		
		for (Cache0F0FormRespLocal obj : objs) {
			result.add(toModel(obj));
		}
		
		return result;
	}
	
	
	
	private F0FormRespLocal toModel(Cache0F0FormRespLocal obj) {
		F0FormRespLocal result = new F0FormRespLocal();
		
		result.setId(new Long(obj.getId()));
		result.setGroupId(obj.getGroupId());
		result.setFormId(obj.getFormId());
		result.setName(obj.getName());
		result.setDateModified(obj.getDateModified());
		
		// Parse the cached data into the model
		try {
			// The stored XML is parsed through SmsRS.parseResponse, and any IOException while
			// parsing becomes a RuntimeException.
			F0FormRespLocalData data = SmsRS.parseResponse(obj.getCachedData(), 
					new DomParser<F0FormRespLocalData>(new F0FormRespLocalDataNodeParser()));
			result.setData(data);
			
		} catch (HttpResponseException e) {
			throw new RuntimeException(e);
			
		} catch (IOException e) {
			throw new RuntimeException(e);
			
		}
		
		return result;
	}
	
	
	
	/**
	 * Delete an record and associated files stored in the device
	 * 
	 * @param localId
	 */
	public void deleteF0FormRespLocal(Long localId) {
		// Get the form
		F0FormRespLocal f0FormRespLocal = this.getF0FormRespLocal(localId);
		
		// Check if it has files and delete them
		if (f0FormRespLocal != null && f0FormRespLocal.getData() != null) {
			// Files are removed before the row because their names come from the row's data.
			// Deleting the row first would leave them behind with no record of their names.
			List<F0CmpnntFilenameMap> cmpnntFilenameMaps = f0FormRespLocal.getData().getCmpnntFilenameMapList();
			for (F0CmpnntFilenameMap cmpnntFilenameMap : cmpnntFilenameMaps) {
				this.deleteF0FormRespLocalFile(localId, cmpnntFilenameMap.getFilename());
			}
		}
		
		// Delete from db by id
		SQLiteDatabase db = new Cache0SqliteOpenHelper(context).getWritableDatabase();
		Cache0F0FormRespLocalDbOps.getInstance().delete(db, localId);
		db.close();
	}
	
	
	
	/**
	 * Save F0FormRespLocal uploaded files under a different name
	 * 
	 * @param localId
	 * @param file
	 * @throws IOException 
	 */
	public void saveF0FormRespLocalFile(Long localId, File file) throws IOException {
		// Determine the new file name
		String localFilename = getF0FormRespLocalFilename(localId, file.getName());
		
		// Determine the location where to store files
		File dir = context.getDir(F0_FORM_RESP_LOCAL_FILES_DIR, 
				Context.MODE_PRIVATE);
		// The copy gets the local-id prefix, so files with the same name from different records do
		// not collide.
		File newFile = new File(dir, localFilename);
		
		// Copy contents from the file to the new location
		byte[] fileBArray = new byte[(int) file.length()];
		// The whole file is loaded into a single buffer sized from its length.
		FileInputStream fis = new FileInputStream(file);
		try {
			fis.read(fileBArray) ;
		} finally {
			fis.close();
		}
		FileOutputStream fos = new FileOutputStream(newFile);
		try {
			fos.write(fileBArray);
		} finally {
			fos.close();
		}
	}
	
	
	
	/**
	 * Gets a f0FormRespLocal file by file name
	 * @param localId
	 * @param filename
	 * @return
	 */
	public File getF0FormRespLocalFile(Long localId, String filename) {
		// Get the directory containing locally stored files
		File dir = context.getDir(F0_FORM_RESP_LOCAL_FILES_DIR, 
				Context.MODE_PRIVATE);
		
		// Load the file with new path
		String localFilename = getF0FormRespLocalFilename(localId, filename);
		// Returns the path whether or not the file exists.
		File file = new File(dir, localFilename);
		return file;
	}
	
	
	
	/**
	 * Delete a file stored in the device
	 * @param localId
	 * @param filename
	 */
	public void deleteF0FormRespLocalFile(Long localId, String filename) {
		File file = getF0FormRespLocalFile(localId, filename);
		
		// If the file exists, delete it
		if (file.exists()) {
			file.delete();
		}
	}
	

	
	/**
	 * Adds the prefix "<localId>_" unless the name already contains it, so repeated calls do not
	 * stack it. With id 7, "photo.jpg" becomes "7_photo.jpg", while "7_photo.jpg" and "a7_b.png"
	 * stay unchanged because the test matches anywhere in the name.
	 */
	private static String getF0FormRespLocalFilename(Long localId, String filename) {
		String localFilename = filename;
		
		String prefix = localId + "_";
		if (filename.contains(prefix) == false) {
			localFilename = prefix + filename;
		}
		
		return localFilename;
	}
}
