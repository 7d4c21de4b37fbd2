/*
 * Stores a String-to-String map as XML in one app-private file and reads it back, using the shared
 * SmobXstream instance for both directions. write replaces the file's whole contents, read gives
 * null when nothing has been written yet or after delete, and delete reports whether a file was
 * removed.
 */
package com.beldaro.smalc.app.storage.fb.f0;

import android.content.Context;

import com.beldaro.alc.app.LogUtil;
import com.beldaro.smalc.model.SmobXstream;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import org.apache.http.client.HttpResponseException;

public class F0AutofillMapFileHlpr {

	public static final String LOG_TAG = LogUtil.makeLogTag(F0AutofillMapFileHlpr.class);

	
	
	private Context _context;
	public static final String FILENAME = "SMOB_F0_FORM_AUTOFILL_MAP.xml";
	
	
	
	public F0AutofillMapFileHlpr(Context context) {
		super();
		this._context = context;
	}


	public void write(Map<String, String> m) {
		// Convert to a String
		String str = SmobXstream.getInstance().toXML(m);
		// Write to a file
		this.write(str);
	}
	
	
	
	private void write(String str) {
		FileOutputStream fos = null;
		
		try {
			// MODE_PRIVATE truncates an existing file, so each write replaces the previous map
			// instead of appending to it.
			fos = _context.openFileOutput(
					FILENAME, 
					Context.MODE_PRIVATE);
			fos.write(str.getBytes());
		    fos.close();
		    
		} catch (HttpResponseException e) {
			throw new RuntimeException(e);
			
		} catch (IOException e) {
			throw new RuntimeException(e);
			
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	
	
	@SuppressWarnings("unchecked")
	public Map<String, String> read() {
		Map<String, String> result;
	
		FileInputStream fis = null;
		try {
			fis = _context.openFileInput(FILENAME);
			// The cast checks only that the parsed object is a Map; its String key and value types
			// are not checked.
			result = (Map) SmobXstream.getInstance().fromXML(fis);
			fis.close();
			
		} catch (FileNotFoundException e) {
			// A missing file is the normal empty case and yields null; any other failure, a parse
			// error included, becomes a RuntimeException.
			result = null;
			
		} catch (Exception e) {
			throw new RuntimeException(e);
			
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
		}
		
		return result;
	}
	
	

	public boolean delete() {
		return _context.deleteFile(FILENAME);
	}
}
