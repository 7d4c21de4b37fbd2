/*
 * Tests whether an id, as a Long or a String, holds a real value rather than null, -1 or, for
 * strings, "".
 */
package com.beldaro.acord.model.shared;

public class ModelHelper {

	public static boolean isPersistentId(Long modelId) {
		boolean rslt = modelId != null && modelId != -1L;
		return rslt;
	}

	public static boolean isPersistentId(String modelId) {
		boolean rslt = modelId != null && modelId.length() != 0
				&& !modelId.equalsIgnoreCase("-1");
		return rslt;
	}

}
