/*
 * Property names, display labels and a size limit of 500 for canvass notes, with the modified date
 * named both as a date property and as a milliseconds property.
 */
package com.tellanor.sehc.da.model.shared;

public interface TargetProfileCanvassNoteConstants {
	
	public static final String CL_FLD_ID = "id";

	public static final String CL_FLD_NOTE = "note";
	public static final String LBL_NOTE = "Canvass Note";
	
	public static final int MAX_SIZE_NOTE = 500;

	public static final String CL_FLD_DATE_MODIFIED = "dateModified";
	public static final String CL_FLD_DATE_MODIFIED_CAL_TIME_IN_MILLIS = "dateModifiedCalTimeInMillis";
	public static final String LBL_DATE_MODIFIED = "Modified Date";

}
