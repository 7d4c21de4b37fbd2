package com.beldaro.acord.model.shared;

public interface AgncyConsts
{
	public static final int LOGO_HGHT = 80;
	public static final int LOGO_WDTH_MAX = 480;
	/**
	 * Max width 480 over height 80 gives this ratio of 6.
	 */
	public static final int LOGO_ASPCT_RT_MAX = 6;
	public static final int LOGO_DSPL_HGHT = 40; // Standard logo display height in pixels.
}
