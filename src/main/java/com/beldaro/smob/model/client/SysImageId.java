/*
 * Interface holding only Long constants for the ids of system default images, numbered 1 through
 * 10; interface fields are implicitly public static final.
 */
package com.beldaro.smob.model.client;

public interface SysImageId
{
	/**
	 * Boxed Long values, so compare them to other Long ids with equals.
	 */
	public static final Long ID_NO_IMAGE_DEFAULT = Long.valueOf(1L);
	public static final Long ID_APP_ICON_DEFAULT = Long.valueOf(2L);
	public static final Long ID_ANDROID_APP_HI_RES_ICON_DEFAULT = Long.valueOf(3L);
	public static final Long ID_APP_SPLASHSCREEN_DEFAULT = Long.valueOf(4L);
	public static final Long ID_APP_APPRNC_DFLT_BCKGRND = Long.valueOf(5L);
	public static final Long ID_APP_APPRNC_DFLT_BTTN = Long.valueOf(6L);
	public static final Long ID_APP_APPRNC_DFLT_RICH_TXT_BGND = Long.valueOf(7L);
	public static final Long ID_APP_APPRNC_SPLASH_SCRN_2_BG_DEF = Long.valueOf(8L);
	public static final Long ID_APP_APPRNC_SPLASH_SCRN_2_LOGO_DEF = Long.valueOf(9L);
	public static final Long ID_APP_APPRNC_TLBR_BG_DEF = Long.valueOf(10L);
}
