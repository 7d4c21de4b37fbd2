/*
 * Lists screen body layouts, each with a numeric id and a display label.
 */
package com.beldaro.smob.model.shared.appBldr;

public enum SbScrnBodyType {

	TYPE_0(0, "List"), TYPE_10(10, "Grid");

	private int id;
	private String lbl;

	private SbScrnBodyType(int id, String lbl) {
		this.id = id;
		this.lbl = lbl;
	}

	public int getId() {
		return id;
	}

	public String getLbl() {
		return lbl;
	}

	public static SbScrnBodyType getById(int id) {
		// Finds a constant by building its name, so every constant must be named TYPE_ followed by
		// its id. An id with no matching constant throws IllegalArgumentException.
		return SbScrnBodyType.valueOf("TYPE_" + id);
	}

}
