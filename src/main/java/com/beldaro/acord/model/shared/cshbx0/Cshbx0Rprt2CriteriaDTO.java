/*
 * Holds the serializable criteria for a cash box report: a lower and an upper date string, a
 * company id and a nested account filter. Both date patterns are MM/dd/yyyy, and the date strings
 * start empty rather than null.
 */
package com.beldaro.acord.model.shared.cshbx0;

import java.io.Serializable;

public class Cshbx0Rprt2CriteriaDTO implements Serializable {
	
	private static final long serialVersionUID = 731343714257504303L;
	public static final String LOWER_DATE_PATTERN = "MM/dd/yyyy";

	public static final String UPPER_DATE_PATTERN = "MM/dd/yyyy";
	
	//These are the strings that flow across the wire.
	private  String lowerDateStr = ""; 
	private  String upperDateStr = "";  
	
	/**
	 * Boxed and null by default, unlike the date strings and the filter, which are initialised.
	 */
	private Long cmpnyId; 
	
	/**
	 * Created eagerly, so getCshbxFilterCriteria returns an object unless a caller sets it to
	 * null.
	 */
	private Cshbx0AccntFilterCriteriaDTO cshbxFilterCriteria = new Cshbx0AccntFilterCriteriaDTO();

	public String getLowerDateStr() {
		return lowerDateStr;
	}

	public void setLowerDateStr(String lowerDateStr) {
		this.lowerDateStr = lowerDateStr;
	}

	public Cshbx0AccntFilterCriteriaDTO getCshbxFilterCriteria() {
		return cshbxFilterCriteria;
	}

	public void setCshbxFilterCriteria(Cshbx0AccntFilterCriteriaDTO cshbxFilterCriteria) {
		this.cshbxFilterCriteria = cshbxFilterCriteria;
	}

	public String getUpperDateStr() {
		return upperDateStr;
	}

	public void setUpperDateStr(String upperDateStr) {
		this.upperDateStr = upperDateStr;
	}

	public Long getCmpnyId() {
		return cmpnyId;
	}

	public void setCmpnyId(Long cmpnyId) {
		this.cmpnyId = cmpnyId;
	}
	
	
}
