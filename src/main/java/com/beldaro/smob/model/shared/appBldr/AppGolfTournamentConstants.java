/*
 * Supplies the label for a tournament, plus the field names for its id and for its name, which is
 * stored in the field webText.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface AppGolfTournamentConstants {
	
	public static final String LBL_GOLF_TOURNAMNENT = "Tournament Name";

	public static final String ID_FIELD_NAME = "id";
	
	public static final String GOLF_TOURNAMNENT_FIELD_NAME = "webText";

}
