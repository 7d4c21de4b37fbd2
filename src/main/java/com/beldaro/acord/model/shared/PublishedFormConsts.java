/*
 * Holds display labels and size limits for published-form settings. It also declares the AcsType
 * enum, and each AcsType constant carries a display label.
 */
package com.beldaro.acord.model.shared;

public interface PublishedFormConsts
{
	public static final String LBL_FRM_TO_PBLSH = "Form to Publish";
	public static final String LBL_PBLSHD_DT = "Published Date";
	public static final String LBL_DEACTV_DT = "Deactivated Date";
	public static final String LBL_LINK_TXT = "Link Text";
	public static final int MAX_SZ_LINK_TXT = 100;
	public static final String LBL_APP = "Application";
	public static final String LBL_TRGT_FLDR = "Target Folder";
	public static final String LBL_ACS_TYPE = "Access Type";
	
	public static final int MAX_SZ_AFTER_SBMT_HDR = 50;
	public static final int MAX_SZ_AFTER_SBMT_MSG = 200;
	
	public enum AcsType
	{
		FLBL("Fillable")
		,VW_POST("View POST")
		,ENTRY_POST("Entry POST")
		,FLBL_POST("Fillable POST");
		
		private String lbl;

		private AcsType(String lbl)
		{
			this.lbl = lbl;
		}

		public String getLbl()
		{
			return lbl;
		}

		/**
		 * Each enum constant exists once per JVM, so setLbl changes the label that every user of
		 * that constant sees until it is set again.
		 */
		public void setLbl(String lbl)
		{
			this.lbl = lbl;
		}
	}//AcsType
}//PublishedFormConsts
