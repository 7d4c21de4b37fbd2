/*
 * Holds a filename length limit of 256 and two enums, for file type and projection type, that each
 * have one constant.
 */
package com.tellanor.sehc.da.model.shared;

public interface JobExportCanvassResultCriteriaConstants {

	public static final int MAX_SIZE_FILENAME = 256;

	public enum FileType { XLS }

	public enum ProjectionType { PROJCTN_0 }

}
