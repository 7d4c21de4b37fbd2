/*
 * Who disabled an account, as three constants with display strings, plus a map of constant name to
 * display string.
 */
package com.tellanor.sehc.da.model.shared;

import java.util.HashMap;
import java.util.Map;

public enum DisabledBy {
	USER("User"), ADMIN("Acme Admin"), BILLER("Auto Billing System");

	private String entity;

	private DisabledBy(String entity) {
		this.entity = entity;
	}

	public String getUserFriendlyString() {
		return entity;
	}

	/**
	 * Builds a new HashMap on each call, keyed by name(). The constants are listed by hand, so a
	 * new constant appears only if it is added here. HashMap gives no order.
	 */
	public static Map<String, String> getAsMap() {
		HashMap<String, String> reasonMap = new HashMap<String, String>();
		reasonMap.put(DisabledBy.USER.name(),
				DisabledBy.USER.getUserFriendlyString());
		reasonMap.put(DisabledBy.ADMIN.name(),
				DisabledBy.ADMIN.getUserFriendlyString());
		reasonMap.put(DisabledBy.BILLER.name(),
				DisabledBy.BILLER.getUserFriendlyString());

		return reasonMap;
	}
}
