/*
 * Result object for a street preview: a stats string, a start address and an emptiness flag, each
 * set separately.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

public class CanvassBlockSteetPreviewDTO implements Serializable {
	private static final long serialVersionUID = 975321549366154560L;
	private AddressDTO startAddressToMap;
	/**
	 * Starts as an empty string rather than null.
	 */
	private String stats = "";
	/**
	 * Set independently of stats and the address; nothing here derives it from them.
	 */
	private boolean empty;
	public String getStats() {
		return stats;
	}
	public void setStats(String stats) {
		this.stats = stats;
	}
	public AddressDTO getStartAddressToMap() {
		return startAddressToMap;
	}
	public void setStartAddressToMap(AddressDTO startAddressToMap) {
		this.startAddressToMap = startAddressToMap;
	}
	public boolean isEmpty() {
		return empty;
	}
	public void setEmpty(boolean empty) {
		this.empty = empty;
	}
}
