/*
 * Enumerates the supported countries, each with a display description, and can list them with or
 * without the NONE placeholder.
 */
package com.beldaro.acord.model.shared;

public enum GeoCntry {
	/**
	 * NONE's description is the empty string, so it shows as a blank entry where descriptions are
	 * displayed.
	 */
	NONE(""), USA("United States"), AUSTRALIA("Australia"), CANADA("Canada"), GERMANY("Germany"), UK("United Kingdom");

	private String descr;

	/**
	 * Constructor
	 * 
	 * @param descr
	 */
	GeoCntry(final String descr) {
		this.descr = descr;
	}

	public String getDescr() {
		return descr;
	}

	/**
	 * @param excldNone
	 *            If true, NONE is left out.
	 * @return Countries
	 */
	public static GeoCntry[] getCountries(final boolean excldNone) {
		final GeoCntry[] all = GeoCntry.values();
		if (excldNone) {
			// NONE appears once among the constants, so the copy is one slot shorter: six
			// constants give five countries, in declaration order.
			final GeoCntry[] cntrys = new GeoCntry[all.length - 1];
			int idx = 0;
			for (int i = 0; i < all.length; i++) {
				if (!all[i].equals(GeoCntry.NONE)) {
					cntrys[idx] = all[i];
					idx++;
				}
			}
			return cntrys;
		}
		return all;
	}
}
