/*
 * Holds one address row: the id, two lines, city, state and zip. getProjectMap maps each column
 * name to itself, and newLazyInstance gives an instance that holds only the id and is flagged for
 * lazy loading.
 */
package com.beldaro.smalc.db.model;

import java.util.HashMap;

/**
 * Row model for the address table.
 */
public class Address extends DbObject {
	private Long id;
	private String line1;
	private String line2;
	private String city;
	private String state;
	private String zip;

	public Address(){}

	/**
	 * Identity projection of the address columns, which AddressDbOperations reads by name.
	 */
	public static HashMap<String, String> getProjectMap() {
		// A new map is built on each call, so a caller that changes the one it gets does not
		// affect the others.
		HashMap<String, String> projectionMap = new HashMap<String, String>();

		// The id column is address_id while the field is id; the other keys match their field
		// names.
		projectionMap.put("address_id", "address_id");
		projectionMap.put("line1", "line1");
		projectionMap.put("line2", "line2");
		projectionMap.put("city", "city");
		projectionMap.put("state", "state");
		projectionMap.put("zip", "zip");

		return projectionMap;
	}

	public static Address newLazyInstance(long id) {
		Address obj = new Address();
		obj.setId(id);
		obj.setLazyLoad(true);
		return obj;
	}

	public Long getId() { return this.id; }
	/**
	 * This overload takes a primitive, so the id it sets is never null; the field stays null until
	 * one of the setters is called.
	 */
	public void setId(long id) { this.id = id; }
	/**
	 * Throws NumberFormatException when the text is null or not a whole number.
	 */
	public void setId(String id) { this.id = Long.parseLong(id); }

	public String getLine1() { return this.line1; }
	public void setLine1(String line1) { this.line1 = line1; }

	public String getLine2() { return this.line2; }
	public void setLine2(String line2) { this.line2 = line2; }

	public String getCity() { return this.city; }
	public void setCity(String city) { this.city = city; }

	public String getState() { return this.state; }
	public void setState(String state) { this.state = state; }

	public String getZip() { return this.zip; }
	public void setZip(String zip) { this.zip = zip; }
}
