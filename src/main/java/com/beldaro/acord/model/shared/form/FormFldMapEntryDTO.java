/*
 * Serializable entry that maps one field name to a mapped field name inside a FormFldMapDTO and
 * holds its value mapping entries as a list.
 */
package com.beldaro.acord.model.shared.form;

import com.beldaro.acord.model.shared.ILongId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FormFldMapEntryDTO implements Serializable, ILongId {
	private static final long serialVersionUID = -6120352023754275581L;
	
	private Long id 				= Long.valueOf(-1);;
	
	private String fldNm;
	private String mappedFldNm;
	/**
	 * Back reference to the owning map; nothing here adds this entry to that map's list, so
	 * callers must keep both sides in step.
	 */
	private FormFldMapDTO map;
	
	private List<FormFldValMapEntryDTO> valMapEntries;
	
	/**
	 * The value list starts empty rather than null.
	 */
	public FormFldMapEntryDTO() {
		valMapEntries = new ArrayList<FormFldValMapEntryDTO>();
	}
	
	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public String getFldNm() {
		return fldNm;
	}
	public void setFldNm(String fldNm) {
		this.fldNm = fldNm;
	}
	public String getMappedFldNm() {
		return mappedFldNm;
	}
	public void setMappedFldNm(String mappedFldNm) {
		this.mappedFldNm = mappedFldNm;
	}

	public FormFldMapDTO getMap() {
		return map;
	}

	public void setMap(FormFldMapDTO map) {
		this.map = map;
	}

	public List<FormFldValMapEntryDTO> getValMapEntries() {
		return valMapEntries;
	}

	public void setValMapEntries(List<FormFldValMapEntryDTO> valMapEntries) {
		this.valMapEntries = valMapEntries;
	}
}
