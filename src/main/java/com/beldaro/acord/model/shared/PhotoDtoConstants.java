/*
 * Field-name keys and id limits that PhotoDTO implements and uses unqualified.
 */
package com.beldaro.acord.model.shared;

public interface PhotoDtoConstants {

	// *** THESE MATCH DTO METHOD NAMES MINUS 'GET'!
	public static final String FIELD_ID = "id";
	public static final String FIELD_MIME = "mime";
	public static final String FIELD_DATE_MODIFIED = "dateModified";
	public static final String FIELD_URI_STRING = "uriString";
	
	public static final Long ID_PROFILE_DEFAULT = 1L;

	/**
	 * PhotoDTO.isSystemPhoto treats ids under this value as system photos.
	 */
	public static final int MIN_ID_SEQ = 10000;

}
