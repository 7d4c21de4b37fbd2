/*
 * Size limits and form labels for an app's name, its short name, its icon and its splash screen.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface AppConsts {
	
	// mdl consts -------------------------------------------------------------
	// General -----------------------------
	int MAX_SZ_APP_NAME = 50;
	/**
	 * The short name is capped far below the full name: 12 against 50.
	 */
	int MAX_SZ_APP_SHORT_NM = 12;
	
	// Images ------------------------------
	int SZ_ICON_HEIGHT = 1024;
	int SZ_ICON_WIDTH = 1024;
	
	/**
	 * The splash screen is 2008 high by 1536 wide, taller than wide, unlike the square 1024 by
	 * 1024 icon.
	 */
	int SZ_SPLASH_SCRN_HEIGHT = 2008;
	int SZ_SPLASH_SCRN_WIDTH = 1536;
	
	// form labels
	String LBL_APP_NM = "App Name";
	String LBL_APP_SHORT_NM = "App Short Name";

}
