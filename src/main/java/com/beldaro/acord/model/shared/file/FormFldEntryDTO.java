/*
 * Serializable value for one form field holding a name, a string value and the bin and sgn flags,
 * filled through constructors or setters.
 */
package com.beldaro.acord.model.shared.file;

import java.io.Serializable;

public class FormFldEntryDTO implements Serializable{
	private static final long serialVersionUID = 3673583834892290571L;
	
	/**
	 * Leaves every field at its default: both strings null and both flags false.
	 */
	public FormFldEntryDTO() {
		
	}
	
	/**
	 * Builds an entry from a value alone through the four-argument constructor, so the name stays
	 * null and both flags are false.
	 */
	public FormFldEntryDTO(String val) {
		this(null, val, false, false);
	}
	
	public FormFldEntryDTO(String fldNm, String val, boolean bin, boolean sgn) {
		this.fldNm = fldNm;
		this.val = val;
		this.bin = bin;
		this.sgn = sgn;
	}
	
	private String fldNm;
	private String val;
	private boolean bin;
	//this field tells whether the corresponding value is an e-signature value
	private boolean sgn;
	
	public String getFldNm() {
		return fldNm;
	}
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
