package com.beldaro.acord.model.shared;

public interface ProfileDescDtoConstants {

	// *** THESE MATCH DTO METHOD NAMES MINUS 'GET'!
	public static final String FIELD_ID = "id";
	public static final String FIELD_DESCR = "description";

	public static final int MAX_DESCR_SZ = 2000;
	
}
