/*
 * Entity name, client field keys, a name length limit and the name label for app content pages.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface AppContentPageConstants {
	
	public static final String ENTITY_NAME = "AppContentPage";
	
	public static final String CL_FLD_ID = "id";
	public static final String CL_FLD_NAME = "name";
	public static final String CL_FLD_CNTNT_PGS = "cntntPgs";
			
	/**
	 * Upper bound on the name length; this interface only declares it.
	 */
	public static final int MAX_SIZE_NAME = 100;
	
	public static final String LBL_NAME = "Name";
	
}
