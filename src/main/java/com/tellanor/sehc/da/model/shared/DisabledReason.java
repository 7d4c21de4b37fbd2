/*
 * Reasons an account was disabled, as four constants with display strings. getAsMap exposes them
 * as a name-to-string map.
 */
package com.tellanor.sehc.da.model.shared;

import java.util.HashMap;

public enum DisabledReason {
	DISABLED_BY_USER("Disabled By User"), ACCOUNT_EXPIRED(
			"Account is Expired"), NONPAYMENT("Non-Payment of Dues"), ACH_RETURN(
			"ACH Return");

	private String reason;

	private DisabledReason(String reason) {
		this.reason = reason;
	}

	public String getUserFriendlyString() {
		return reason;
	}

	/**
	 * Returns a new HashMap on each call, with one entry per listed constant keyed by name(). A
	 * constant added to the enum but not put here is left out, and iteration order is undefined.
	 */
	public static HashMap<String, String> getAsMap() {
		HashMap<String, String> reasonMap = new HashMap<String, String>();
		reasonMap.put(DisabledReason.DISABLED_BY_USER.name(),
				DisabledReason.DISABLED_BY_USER.getUserFriendlyString());
		reasonMap.put(DisabledReason.ACCOUNT_EXPIRED.name(),
				DisabledReason.ACCOUNT_EXPIRED.getUserFriendlyString());
		reasonMap.put(DisabledReason.NONPAYMENT.name(),
				DisabledReason.NONPAYMENT.getUserFriendlyString());
		reasonMap.put(DisabledReason.ACH_RETURN.name(),
				DisabledReason.ACH_RETURN.getUserFriendlyString());

		return reasonMap;
	}
}
