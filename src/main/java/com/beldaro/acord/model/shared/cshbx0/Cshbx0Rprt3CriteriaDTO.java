/*
 * Holds the criteria for another cash box report: a lower and an upper date string in MM/dd/yyyy
 * form and a nested account filter, without the company id that Cshbx0Rprt2CriteriaDTO carries.
 */
package com.beldaro.acord.model.shared.cshbx0;

import java.io.Serializable;

public class Cshbx0Rprt3CriteriaDTO implements Serializable {

	private static final long serialVersionUID = -3363791571222164033L;

	public static final String LOWER_DATE_PATTERN = "MM/dd/yyyy";

	public static final String UPPER_DATE_PATTERN = "MM/dd/yyyy";

	/**
	 * Starts as the empty string, so an unset bound reads as empty rather than null.
	 */
	private String lowerDateStr = "";
	
	private String upperDateStr = "";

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

}
