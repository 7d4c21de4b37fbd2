package com.beldaro.acord.model.shared.cshbx0;

import java.io.Serializable;

/**
 * Transaction filter. Its date patterns live in Cshbx0TransFilterCriteriaDtoConstants, not on this
 * class.
 */
public class Cshbx0TransFilterCriteriaDTO implements Serializable {

	private static final long serialVersionUID = 1742369150084840805L;
	
	/**
	 * Created eagerly, so the getter returns null only if a caller sets null.
	 */
	private Cshbx0AccntFilterCriteriaDTO cshbxFilterCriteria = new Cshbx0AccntFilterCriteriaDTO();
	
	//Lower bound of the date range
	private  String lowerDateStr = ""; 
	
	//Upper bound of the date range.
	//Since this date will be used to filter records such that they occur b/w dts inclusive,
	//a user would expect all records for 2/3 to appear if they used 2/3.  So, we should
	//convert to a datetime of 2/3 23:59:59 or 2/4 00:00:00
	private  String upperDateStr = "";  

	
	public String getLowerDateStr() {
		return lowerDateStr;
	}
	public void setLowerDateStr(String lowerDateStr) {
		this.lowerDateStr = lowerDateStr;
	}
	
	public String getUpperDateStr() {
		return upperDateStr;
	}
	public void setUpperDateStr(String upperDateStr) {
		this.upperDateStr = upperDateStr;
	}

	public Cshbx0AccntFilterCriteriaDTO getCshbxFilterCriteria() {
		return cshbxFilterCriteria;
	}

	public void setCshbxFilterCriteria(Cshbx0AccntFilterCriteriaDTO cshbxFilterCriteria) {
		this.cshbxFilterCriteria = cshbxFilterCriteria;
	}
	
	
	
}
