/*
 * Entity name and field-name keys for one golf data row, matching the AppGolfDataDTO properties
 * except groupId and the tournament link, which have no key here.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface AppGolfDataConstants {

	public static final String ENTITY_NAME = "AppGolfData";
	
	public static final String FLD_ID = "id";
	/**
	 * The tee time has two keys, one for the Date and one for the milliseconds value;
	 * AppGolfDataDTO stores the two separately.
	 */
	public static final String FLD_TEE_TIME = "teeTime";
	public static final String FLD_TEE_TIME_IN_MILLIS = "teeTimeInMillis";
	public static final String FLD_NAME = "name";
	public static final String FLD_DIVISION = "division";
	public static final String FLD_RESIDENCE = "residence";
	/**
	 * Front score, back score and par are separate keys, and nothing in this interface derives a
	 * total from them.
	 */
	public static final String FLD_FRONT_SCORE = "frontScore";
	public static final String FLD_BACK_SCORE = "backScore";
	public static final String FLD_PAR = "par";
	public static final String FLD_ROUND_NBR = "roundNbr";
	public static final String FLD_START_HOLE = "startHole";
	
}
