/*
 * Decides whether an id is persistent: null, empty text and -1, numeric or textual, all mean not.
 */
package com.beldaro.sh.android.model.helper;

public class ModelHelper {

	public static boolean isPersistentId(Long id) {
		return id != null && id.longValue() != -1L;
	}

	public static boolean isPersistentId(String id) {
		return id != null && id.length() != 0 && !id.equalsIgnoreCase("-1");
	}
}
