/*
 * Names the SbView entity and its fields, and holds labels, default view texts and a text limit.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface SbViewConstants {
	public static final String ENTITY_NAME = "SbView";
	public static final String FIELD_ID = "id";
	public static final String FIELD_ACTION = "action";
	public static final String FIELD_ICON_0 = "icon0";
	public static final String FIELD_APP = "app";
	public static final String FIELD_CFG = "cfg";
	/**
	 * Same text as SbViewCfgConsts.LBL_LBL.
	 */
	public static final String LABEL_VIEW_TEXT = "Component Title";
	public static final String LABEL_VIEW_TYPE = "Type";
	public static final String LABEL_ACTION = "Action"; 
	
	public static final String DEF_CONTACT_ME_TEXT = "Contact Me";
	public static final String DEF_TMPL40_HOME_TEXT = "Home";
	public static final String DEF_TMPL50_HOME_TEXT = "Home";
	public static final String DEF_TMPL60_HOME_TEXT = "Home";
	public static final String DEF_TMPL10_HOME_TEXT = "Home";
	/**
	 * Shares the template 40 text, so it reads "Home" and follows any change to that constant.
	 */
	public static final String DEF_TMPL70_HOME_TEXT = DEF_TMPL40_HOME_TEXT;
	public static final String DEF_ABOUT_TEXT = "About";
	
	public static final String FIELD_PARENT = "parent"; 
	public static final String FIELD_CHILDREN = "children";
	public static final String FIELD_VIEW_TEXT = "viewText";
	public static final String FIELD_VIEW_TYPE = "viewType";
	/**
	 * The most characters allowed for the text labelled by LABEL_VIEW_TEXT, the same as
	 * SbViewCfgConsts.MAX_LBL_SIZE.
	 */
	public static final int MAX_VIEW_TEXT_SIZE = 100;
	public static final String FIELD_POSITION = "position";
	
}
