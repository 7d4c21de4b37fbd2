/*
 * Comparison operators, each with a display label.
 */
package com.tellanor.sehc.da.model.shared;

public enum CompareOperator {
	/**
	 * The labels differ from the names; for example, LIKE is shown as "Contains".
	 */
	EQUALS("Equals"), LIKE("Contains"),BEGINS_WITH("Begins With");

	private String descr;

	private CompareOperator(String descr) {
		this.descr = descr;
	}

	public String getDescr() {
		return descr;
	}
}
