/*
 * Property names, a label and a size limit for groups.
 */
package com.tellanor.sehc.da.model.shared;

public interface GroupConstants {
	public static final String CL_FLD_ID="id";
	public static final String CL_FLD_NAME="name";

	public static final	String LBL_NAME="Name";
	/**
	 * A length limit of 20; nothing here enforces it.
	 */
	public static final int MAX_SIZE_NAME=20;
}
