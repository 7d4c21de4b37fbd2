/*
 * Policy term lengths with display labels; lblsAsStr is built at class load and reads "12 Month, 6
 * Month".
 */
package com.beldaro.acord.model.shared;

public enum PolicyTerm {

	_12_MONTH("12 Month"),
	_6_MONTH("6 Month"),
	;

	public static String lblsAsStr = "";
	
	static {
		PolicyTerm[] vals = PolicyTerm.values();
		for (PolicyTerm val : vals) {
			if (PolicyTerm.lblsAsStr.length() > 0) {
				PolicyTerm.lblsAsStr += ", ";
			}
			PolicyTerm.lblsAsStr += val.getLabel();
		}
	}

	String label;
	PolicyTerm(String label){
		this.label = label;
	}
	public String getLabel(){
		return label;
	}
	
	/**
	 * Returns the constant name, e.g. "_12_MONTH", not the label.
	 */
	public String getValue(){
		return this.name();
	}
}
