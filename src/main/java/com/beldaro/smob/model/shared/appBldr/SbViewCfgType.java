/*
 * Lists the view config kinds by int id. Ids 0 to 2 map one to one to their constants.
 */
package com.beldaro.smob.model.shared.appBldr;

public enum SbViewCfgType {
	TYPE_0(0),
	TYPE_1(1),
	TYPE_2(2);
	
	private SbViewCfgType(int id) {
		this.id = id;
	}
	
	public int getId() {
		return id;
	}

	private int id;
	
	/**
	 * Uses the name "TYPE_" + id, so 1 gives TYPE_1 and 3 makes valueOf throw
	 * IllegalArgumentException.
	 */
	public static SbViewCfgType getById(int id) {
		SbViewCfgType retVal = SbViewCfgType.valueOf("TYPE_" + id);
		return retVal;
	}
}
