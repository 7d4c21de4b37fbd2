/*
 * Names the SbViewAction entity and its fields. Apart from ENTITY_NAME, each string matches a
 * field name in SbViewActionDTO, so a renamed field needs its constant changed too.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface SbViewActionConstants {
	public static final String ENTITY_NAME = "SbViewAction";
	public static final String FIELD_ID = "id";
	public static final String FIELD_VIEW = "view";
	public static final String FIELD_CONTENT_PAGE = "contentPage";
	public static final String FIELD_WEB_FEED = "webFeed";
	public static final String FIELD_TXT_MSG_ACTION = "txtMsgAction";
	public static final String FIELD_APP_F0_FORM = "appF0Form";
	public static final String FIELD_EXT_LINK = "extLink";
	public static final String FIELD_CNTCT_ME_CFG = "cntctMeCfg";
	public static final String FIELD_FACEBOOK_LNCHR = "facebookLnchr"; 
	/**
	 * Spelled to match the phoneDailerAction field and accessors in SbViewActionDTO.
	 */
	public static final String FIELD_PHONE_DIALER_ACTION = "phoneDailerAction";
	public static final String FIELD_EMAIL_COMPOSE_ACTION = "emailComposeAction"; 
	/**
	 * Refers to the screenView field, which is separate from the view field named by FIELD_VIEW.
	 */
	public static final String FIELD_SCREEN_VIEW = "screenView"; 
	public static final String FIELD_FND_ON_MAP_ENTRY = "fndOnMapEntry";
	public static final String FIELD_SEHC_F0_FORM_LNK = "sehcF0FormLnk"; 
	public static final String FLD_MDV = "mdv";
	
	public static final String FLD_LCTR = "lctr";
}
