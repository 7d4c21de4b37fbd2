/*
 * Holds shared field keys, display labels and maximum sizes for profile and address fields. Fields
 * declared in an interface are implicitly public, static and final, so the ones written without
 * final are constants too and cannot be reassigned.
 */
package com.beldaro.acord.model.shared;

public interface ProfileDtoConstants
{
	public static String FIELD_ID = "id";
	public static String FIELD_DESCR = "desc";
	public static String FIELD_CONTACT = "contact";
	public static String FIELD_RLTN_TYPE = "rltnshpType";
	public static String FIELD_PHOTO = "photo";
	public static String FIELD_MAIN_ADDR1_ST_NBR = "mainAddr1StNbr";
	public static String FIELD_MAIN_ADDR1_ROUTE = "mainAddr1Route";
	public static String FIELD_MAIN_COUNTY = "mainCounty";
	public static String FIELD_MAIL_ADDR1_ST_NBR = "mailAddr1StNbr";
	public static String FIELD_MAIL_ADDR1_ROUTE = "mailAddr1Route";
	public static String FIELD_MAIL_COUNTY = "mailCounty";
	
	//Friendly Titles
	public static final String LBL_CO = "Company";
	public static final String LBL_KEY = "Key";
	public static final String LBL_RELATIONSHIP_TYPE = "Relationship Type";
	
	//Field Max Sizes
	public static int MAX_SZ_RELATIONSHIP_TYPE = 100;
	public static int MAX_SZ_KEY = 25;
	
	//Address field sizes
	public static int LINE1_MAX_SIZE = 50;
	public static int LINE2_MAX_SIZE = 50;
	public static int CITY_MAX_SIZE = 30;
	/**
	 * STATE_MAX_SIZE (2) and ZIP_MAX_SIZE (10) are plain numbers; nothing in this file checks any
	 * value against them.
	 */
	public static int STATE_MAX_SIZE = 2;
	public static int ZIP_MAX_SIZE = 10;
	
	
}
