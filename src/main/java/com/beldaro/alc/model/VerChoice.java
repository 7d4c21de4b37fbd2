/*
 * Enumerates two choices, each with a display label; the label array and lookup let a chosen label
 * map back to its constant.
 */
package com.beldaro.alc.model;

public enum VerChoice {
	LCL("Local"),
	SRV("Cloud");

	private String lbl;
	
	private VerChoice(String lbl) {
		this.lbl = lbl;
	}

	public String getLbl() {
		return lbl;
	}
	
	public static String[] getLblArray() {
		String[] lbls = { LCL.getLbl(), SRV.getLbl() };
		return lbls;
	}

	/**
	 * Returns null when no label matches, including for a null lbl.
	 */
	public static VerChoice getByLbl(String lbl) {
		VerChoice r = null;
		for (VerChoice choiceI: values()) {
			if (choiceI.getLbl().equals(lbl)) {
				r = choiceI;
				break;
			};
		}
		return r;
	}
	
}
