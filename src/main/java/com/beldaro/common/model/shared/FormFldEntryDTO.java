/*
 * Serializable value for one form field: a name, a string value and two flags, bin and sgn. The
 * one-argument constructor sets only the value, leaving the name null and both flags false. The
 * no-argument constructor leaves every field at its default.
 */
package com.beldaro.common.model.shared;

import java.io.Serializable;

public class FormFldEntryDTO implements Serializable {
	
	private static final long serialVersionUID = -1670522458180564782L;
	
	// *** Construction
	
	public FormFldEntryDTO() {
	}
	
	public FormFldEntryDTO(String val) {
		this(null, val, false, false);
	}
	
	public FormFldEntryDTO(String fldNm, String val, boolean bin, boolean sgn) {
		this.fldNm = fldNm;
		this.val = val;
		this.bin = bin;
		this.sgn = sgn;
	}

	// *** Properties
	
	private String fldNm;
	private String val;
	private boolean bin;
	private boolean sgn;
	
	public String getFldNm() {
		return fldNm;
	}
	/**
	 * Stores into fldNm despite the parameter's name.
	 */
	public void setFldNm(String fldId) {
		this.fldNm = fldId;
	}
	public String getVal() {
		return val;
	}
	public void setVal(String val) {
		this.val = val;
	}
	public boolean isBin() {
		return bin;
	}
	public void setBin(boolean bin) {
		this.bin = bin;
	}
	public boolean isSgn() {
		return sgn;
	}
	public void setSgn(boolean sgn) {
		this.sgn = sgn;
	}
	
	

}
