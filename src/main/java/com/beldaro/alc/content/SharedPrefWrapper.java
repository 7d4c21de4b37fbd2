/*
 * Wraps one private SharedPreferences file so that writes are staged in a single editor and saved
 * only by an explicit commit, while reads go straight to the stored preferences. Calls must run in
 * order: startEdit, then any put, remove or clear calls, then commit; writes made before startEdit
 * are dropped without error. Each commit also stores the current time under a reserved key, which
 * getWrapperTimeModified reads back and isNew uses to tell whether the file was ever committed
 * through this wrapper.
 */
package com.beldaro.alc.content;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * Wrapper around android.content.SharedPreferences
 * Features:
 *  > allows explicit calling of commit after sets
 *  > keeps track of when it was last committed
 *  > can check if wrapper is new
 */
public class SharedPrefWrapper {
	private static final String PREF_VAL_WRAPPER_TIME_MODIFIED = "SharedPrefWrapper.TIME_MODIFIED";
	/**
	 * Sentinel meaning that no commit timestamp has been saved yet.
	 */
	private static final long DEF_WRAPPER_TIME_MODIFIED = -1L;
	
	private SharedPreferences sharedPreferences;
	/**
	 * Created by startEdit and kept after commit, so later puts reuse it without another
	 * startEdit.
	 */
	private SharedPreferences.Editor editor;
	
	public SharedPrefWrapper (String prefFileName, Context context){
		sharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
	}
	
	public void clear (){
		if (editor != null){
			editor.clear();
		}
	}
	
	/**
	 * Reuses any existing editor, so a second call keeps changes already staged.
	 */
	public void startEdit (){
		if (editor == null){
			editor = sharedPreferences.edit();
		}
	}
	
	/**
	 * The timestamp is staged before commit so that it is saved in the same write as the other
	 * values. Does nothing if startEdit was never called.
	 */
	public void commit (){
		if (editor != null){
			updateWrapperTimeModified ();
			editor.commit();
		}
	}
	
	public void remove (String set){
		if (editor != null){
			editor.remove(set);
		}
	}
	
	public void putLong (String set, long value){
		if (editor != null){
			editor.putLong(set, value);
		}
	}
	
	/**
	 * Reads stored values only, so values staged but not yet committed are not returned.
	 */
	public long getLong (String get, long def){
		long r = sharedPreferences.getLong(get, def);
		return r;
	}
	
	public void putBoolean (String set, boolean value){
		if (editor != null){
			editor.putBoolean(set, value);
		}
	}
	
	public boolean getBoolean (String get, boolean def){
		boolean r = sharedPreferences.getBoolean(get, def);
		return r;
	}
	
	public void putInt (String set, int value){
		if (editor != null){
			editor.putInt(set, value);
		}
	}
	
	public int getInt (String get, int def){
		int r = sharedPreferences.getInt(get, def);
		return r;
	}
	
	public void putString (String set, String value){
		if (editor != null){
			editor.putString(set, value);
		}
	}
	
	public String getString (String get, String def){
		String r = sharedPreferences.getString(get, def);
		return r;
	}
	
	public void putFloat (String set, float value){
		if (editor != null){
			editor.putFloat(set, value);
		}
	}
	
	public float getFloat (String get, float def){
		float r = sharedPreferences.getFloat(get, def);
		return r;
	}
	
	private void updateWrapperTimeModified (){
		editor.putLong(PREF_VAL_WRAPPER_TIME_MODIFIED, System.currentTimeMillis());
	}
	
	/**
	 * Returns null while the reserved key holds the -1 sentinel, meaning no commit has happened.
	 */
	public Date getWrapperTimeModified (){

		Date r = null;
		
		long rTime = sharedPreferences.getLong(PREF_VAL_WRAPPER_TIME_MODIFIED, DEF_WRAPPER_TIME_MODIFIED);
		if (rTime != DEF_WRAPPER_TIME_MODIFIED){
			r = new Date (rTime);
		}

		return r;
	}
	
	/**
	 * Stays true until the first commit made through any wrapper on this file.
	 */
	public boolean isNew(){
		return getWrapperTimeModified()==null;
	}
}
