package com.beldaro.acord.model.shared.cshbx0;

import java.io.Serializable;

public class Cshbx0Rprt1CriteriaDTO implements Serializable {
	
	private static final long serialVersionUID = 2780101143705001142L;
	/**
	 * Both bounds use the same pattern: a two-digit month, a two-digit day and a four-digit year.
	 */
	public static final String LOWER_DATE_PATTERN = "MM/dd/yyyy";

	public static final String UPPER_DATE_PATTERN = "MM/dd/yyyy";
	
	//Lower bound of the date range
	private  String lowerDateStr = ""; 
	
	//Upper bound of the date range.
	//Since this date will be used to filter records such that they occur b/w dts inclusive,
	//a user would expect all records for 2/3 to appear if they used 2/3.  So, we should
	//convert to a datetime of 2/3 23:59:59 or 2/4 00:00:00
	private  String upperDateStr = "";  
	
	
	/**
	 * Created eagerly, so the getter returns null only if a caller sets null.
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
	
	
}
