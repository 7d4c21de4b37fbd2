/*
 * Lists the screen kinds, each with an int id and a display label.
 */
package com.beldaro.smob.model.shared.appBldr;

public enum SbScrnType {
	TYPE_0(0, "Classic"),
	TYPE_10(10, "Flow");
	
	private SbScrnType(int id, String lbl) {
		this.id = id;
		this.lbl = lbl;
	}

	public int getId() {
		return this.id;
	}
	public String getLbl() {
		return this.lbl;
	}
	
	private int id;
	private String lbl;
	
	/**
	 * Finds the constant by the name "TYPE_" + id, so 0 maps to TYPE_0. An id such as 1 makes
	 * valueOf throw IllegalArgumentException.
	 */
	public static SbScrnType getById(int id) {
		SbScrnType retVal = 
			SbScrnType.valueOf("TYPE_" + id);
		return retVal;
	}
}
