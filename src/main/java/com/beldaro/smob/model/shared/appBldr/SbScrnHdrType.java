/*
 * Lists the screen header kinds, each with an int id and a display label.
 */
package com.beldaro.smob.model.shared.appBldr;

public enum SbScrnHdrType {
	TYPE_0(0, "Bar"),
	TYPE_10(10, "One Image");
	
	private SbScrnHdrType(int id, String lbl) {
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
	 * Finds the constant by the name "TYPE_" + id, so 10 maps to TYPE_10. Any id with no such
	 * constant makes valueOf throw IllegalArgumentException.
	 */
	public static SbScrnHdrType getById(int id) {
		SbScrnHdrType retVal = 
			SbScrnHdrType.valueOf("TYPE_" + id);
		return retVal;
	}
}
