/*
 * Three sex codes, with a helper that lists them as one string.
 */
package com.tellanor.sehc.da.model.shared;

public enum Sex {

	M,
	F,
	U;
	
	public static String getNames() {
		Sex[] sexes = Sex.values();
		String result = "";
		for(Sex s: sexes) {
			result += s + ", ";
		}
		// Removes the trailing ", " left by the loop, so the result is "M, F, U".
		return result.replaceFirst(", $", "");
	}
}
