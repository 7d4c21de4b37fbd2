/*
 * Serializable pair of a value and its mapped value under one FormFldMapEntryDTO, with an
 * F0ComponentOptionDTO reference and an id exposed through ILongId.
 */
package com.beldaro.acord.model.shared.form;

import com.beldaro.acord.model.shared.ILongId;
import com.beldaro.acord.model.shared.f0.F0ComponentOptionDTO;

import java.io.Serializable;

public class FormFldValMapEntryDTO implements Serializable, ILongId {
	private static final long serialVersionUID = -2704973048442915862L;
	
	/**
	 * Starts at -1, so getId is non-null on a new instance.
	 */
	private Long id 				= Long.valueOf(-1);;
	/**
	 * Back reference to the parent entry; setting it does not add this object to that entry's
	 * valMapEntries list.
	 */
	private FormFldMapEntryDTO fldMapEntry;
	private String val;
	private String mappedVal;
	private F0ComponentOptionDTO f0CmpntOptn;
	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	public FormFldMapEntryDTO getFldMapEntry() {
		return fldMapEntry;
	}
	public void setFldMapEntry(FormFldMapEntryDTO fldMapEntry) {
		this.fldMapEntry = fldMapEntry;
	}
	public String getVal() {
		return val;
	}
	public void setVal(String val) {
		this.val = val;
	}
	public String getMappedVal() {
		return mappedVal;
	}
	public void setMappedVal(String mappedVal) {
		this.mappedVal = mappedVal;
	}
	public F0ComponentOptionDTO getF0CmpntOptn() {
		return f0CmpntOptn;
	}
	public void setF0CmpntOptn(F0ComponentOptionDTO f0CmpntOptn) {
		this.f0CmpntOptn = f0CmpntOptn;
	}
	
}
