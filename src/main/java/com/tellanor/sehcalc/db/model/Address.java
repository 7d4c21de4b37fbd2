/*
 * Holds one address as plain fields for the local database model. It has the same fields as
 * AddressDTO, but id and streetNbr are primitives, so they can never be null.
 */
package com.tellanor.sehcalc.db.model;

/**
 * Model for one address row. The constructor sets id to -1 to mean "no id yet"; every other field
 * stays null or 0 until set.
 */
public class Address extends DbObject {

	/**
	 * A primitive long, so the unset state has to be a value (-1) rather than null.
	 */
	private long id;
	private String line1;
	/**
	 * Unlike AddressDTO's Integer, an unset number here reads as 0. Passing a null Integer to
	 * setStreetNbr unboxes it and throws NullPointerException.
	 */
	private int streetNbr;
	private String route;
	private String line2;
	private String city;
	private String county;
	private String state;
	private String zip;

	public Address() {
		id = -1l;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getLine1() {
		return line1;
	}

	public void setLine1(String line1) {
		this.line1 = line1;
	}

	public int getStreetNbr() {
		return streetNbr;
	}

	public void setStreetNbr(int streetNbr) {
		this.streetNbr = streetNbr;
	}

	public String getRoute() {
		return route;
	}

	public void setRoute(String route) {
		this.route = route;
	}

	public String getLine2() {
		return line2;
	}

	public void setLine2(String line2) {
		this.line2 = line2;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

}
