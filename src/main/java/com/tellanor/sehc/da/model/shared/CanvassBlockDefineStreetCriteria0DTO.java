/*
 * Carries the street part of canvass-block criteria: a filter type, a street name, a mile radius
 * and a numeric range. Its get and set methods implement ICanvassBlockStreetDefineCriteria, which
 * also declares the enums it uses.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

//see also ICanvassBlockStreetDefineCriteria.java
public class CanvassBlockDefineStreetCriteria0DTO implements Serializable,ICanvassBlockStreetDefineCriteria{

	private static final long serialVersionUID = 1243556530382475953L;
	
	/**
	 * Every field starts null, including the filter type, so a new instance has no filter chosen.
	 */
	private StreetFilterType streetFilterType;
	private String streetName;
	private MileRadius streetMileRadius;
	/**
	 * The range bounds are boxed Integers, so an unset bound stays null instead of 0. No check
	 * here keeps begin at or below end.
	 */
	private Integer streetRangeBegin;
	private Integer streetRangeEnd;
	public StreetFilterType getStreetFilterType() {
		return streetFilterType;
	}
	public MileRadius getStreetMileRadius() {
		return streetMileRadius;
	}
	public String getStreetName() {
		return streetName;
	}
	public Integer getStreetRangeBegin() {
		return streetRangeBegin;
	}
	public Integer getStreetRangeEnd() {
		return streetRangeEnd;
	}
	public void setStreetFilterType(StreetFilterType value) {
		this.streetFilterType=value;
	}
	public void setStreetMileRadius(MileRadius value) {
		this.streetMileRadius=value;
	}
	public void setStreetName(String value) {
		this.streetName=value;
	}
	public void setStreetRangeBegin(Integer value) {
		this.streetRangeBegin=value;
	}
	public void setStreetRangeEnd(Integer value) {
		this.streetRangeEnd=value;
	}
}
