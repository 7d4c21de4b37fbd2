package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

/**
 * Name filter with the comparison to apply to it.
 */
public class ProfileCriteriaDTO implements Serializable {

	private static final long serialVersionUID = -7889762134288394601L;
	
	private String name;
	
	private CompareOperator nameCompareOperator;
	
	/**
	 * Starts with an empty name compared with EQUALS, so neither field is null unless a setter
	 * passes null.
	 */
	public ProfileCriteriaDTO(){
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
