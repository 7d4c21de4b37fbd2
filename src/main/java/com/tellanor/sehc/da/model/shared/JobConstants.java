/*
 * Display labels and camelCase property-name strings for job records; status and created date have
 * both, while completed date and id have only a property name.
 */
package com.tellanor.sehc.da.model.shared;

public interface JobConstants {

	public static final String LBL_STATUS = "Status";
	public static final String CL_FLD_STATUS = "status";
	
	public static final String LBL_CREATED_DATE = "Created Date";
	public static final String CL_FLD_CREATED_DATE = "createdDate";
	
	public static final String CL_FLD_COMPLETED_DATE = "completedDate";
	public static final String CL_FLD_ID = "id";
	
}
