/*
 * Converts between booleans, the T and F constants, and their names.
 */
package com.beldaro.alc.database;

public enum TF {
	T, F;

	public static boolean toBool(TF bl) {
		return bl.equals(T);
	}

	public static boolean toBool(String tf) {
		boolean r;
		try {
			// Null or any text other than exactly "T" or "F" makes valueOf throw, which yields
			// false.
			r = toBool(TF.valueOf(tf));
		} catch (Exception ex) {
			r = false;
		}
		return r;
	}

	/**
	 * Returns null instead of false when the text does not match, so missing and false can be told
	 * apart.
	 */
	public static Boolean toBoolNull(String tf) {
		Boolean r;
		try {
			r = toBool(TF.valueOf(tf));
		} catch (Exception ex) {
			r = null;
		}
		return r;
	}

	public static TF toTF(boolean bool) {
		return bool ? T : F;
	}

	public static String toStr(TF tf) {
		return tf.name();
	}

	public static String toStr(boolean bool) {
		return toTF(bool).name();
	}
}
