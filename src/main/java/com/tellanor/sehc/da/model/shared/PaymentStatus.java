/*
 * Three payment states, each with a readable description, and a helper that maps constant names to
 * those descriptions.
 */
package com.tellanor.sehc.da.model.shared;

import java.util.HashMap;

public enum PaymentStatus {

	PAYMENT_DUE("Payment Due"),

	INVOICE("Invoice Sent"),

	COMPLETE("Payment Complete");

	private String descr;

	private PaymentStatus(String descr) {
		this.descr = descr;
	}

	public String getUserFriendlyString() {
		return descr;
	}

	/**
	 * Builds a new map on every call, keyed by constant name, e.g. "INVOICE" maps to "Invoice
	 * Sent"; any added constant must also be put here.
	 */
	public static HashMap<String, String> getAsMap() {
		HashMap<String, String> reasonMap = new HashMap<String, String>();
		reasonMap.put(PAYMENT_DUE.name(), PAYMENT_DUE.getUserFriendlyString());
		reasonMap.put(INVOICE.name(), INVOICE.getUserFriendlyString());
		reasonMap.put(COMPLETE.name(), COMPLETE.getUserFriendlyString());

		return reasonMap;
	}

}
