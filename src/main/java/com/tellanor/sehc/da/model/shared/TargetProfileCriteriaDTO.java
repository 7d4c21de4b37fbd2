package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

public class TargetProfileCriteriaDTO implements Serializable {

	private static final long serialVersionUID = -1325056736057844652L;
	
	private String name;
	
	private CompareOperator nameCompareOperator;
	
	/**
	 * Starts with an empty name and EQUALS, the same defaults as ProfileCriteriaDTO.
	 */
	public TargetProfileCriteriaDTO(){
		this.name = "";
		this.nameCompareOperator = CompareOperator.EQUALS;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the nameCompareOperator
	 */
	public CompareOperator getNameCompareOperator() {
		return nameCompareOperator;
	}

	/**
	 * @param nameCompareOperator the nameCompareOperator to set
	 */
	public void setNameCompareOperator(CompareOperator nameCompareOperator) {
		this.nameCompareOperator = nameCompareOperator;
	}
	
	

}
