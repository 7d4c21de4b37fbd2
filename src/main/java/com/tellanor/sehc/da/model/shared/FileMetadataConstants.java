/*
 * Size limit for file metadata.
 */
package com.tellanor.sehc.da.model.shared;

public interface FileMetadataConstants {
	/**
	 * A length limit of 256; nothing here enforces it.
	 */
	public static final int MAX_SIZE_NAME=256;
}
