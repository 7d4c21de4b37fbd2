/*
 * Maps booleans to and from the letters T and F; null or empty text gives null, and any other text
 * makes valueOf throw.
 */
package com.tellanor.sehcalc.model;

public enum BooleanLiteral {T, F;
	public static boolean toBoolean(BooleanLiteral bl) {
		return bl.equals(T);
	}

	public static Boolean toBooleanNullable(String tf) {
		return (tf == null || tf.length() == 0)?
			null : BooleanLiteral.toBoolean(BooleanLiteral.valueOf(tf));
	}

	public static BooleanLiteral toBooleanLiteral(boolean bool) {
		return bool? T : F;
	}
}
