/*
 * Converts between booleans and the constants T and F, including nullable parsing of their names.
 */
package com.beldaro.sh.android.db.model.cmmn;

public enum BooleanLiteral {
	T, F;
	
	public static boolean toBoolean(BooleanLiteral bl) {
		return bl.equals(T);
	}

	public static Boolean toBooleanNullable(String tf) {
		// Null or empty input gives null; any text other than T or F makes valueOf throw
		// IllegalArgumentException.
		return tf == null || tf.length() == 0 ? null : toBoolean(BooleanLiteral.valueOf(tf));
	}
	
	public static BooleanLiteral toBooleanLiteral(boolean bool) {
		return bool ? T : F;
	}
}
