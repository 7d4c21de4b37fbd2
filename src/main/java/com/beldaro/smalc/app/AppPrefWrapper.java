/*
 * Preference file "AppPrefs" for the selected profile. AppProfileSlctActy.onSlct writes the
 * profile's id as a long under FLD_SLCTD_PROFILE_ID and its XML under FLD_SLCTD_PRFL.
 */
package com.beldaro.smalc.app;

import android.content.Context;

import com.beldaro.alc.content.SharedPrefWrapper;

public class AppPrefWrapper extends SharedPrefWrapper {
	
	public static final String FLD_SLCTD_PROFILE_ID = "FLD_SLCTD_PROFILE_ID";
	public static final String FLD_SLCTD_PRFL = "FLD_SLCTD_PRFL";
	
	public static final String PREF_FILE_NAME = "AppPrefs";

	public AppPrefWrapper(Context context) {
		super(PREF_FILE_NAME, context);
	}

}
