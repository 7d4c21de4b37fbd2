package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

/**
 * A postal address: line1 (also split into streetNbr and route), line2, city, county, state and
 * zip. id starts at -1; streetNbr stays null until set, and the XML serializer then leaves it out.
 */
public class AddressDTO implements Serializable {

	private static final long serialVersionUID = 4468543621861876157L;

	private Long id = -1L;
	private String line1;
	private Integer streetNbr;
	private String route;
	private String line2;
	private String city;
	private String county;
	private String state;
	private String zip;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getLine1() {
		return line1;
	}

	public void setLine1(String line1) {
		this.line1 = line1;
	}

	public Integer getStreetNbr() {
		return streetNbr;
	}

	public void setStreetNbr(Integer streetNbr) {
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
