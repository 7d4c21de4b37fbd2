/*
 * Serializable search criteria for field-map entries: a map id, a field label, a field name and a
 * mapped field name, all null until set.
 */
package com.beldaro.acord.model.shared.form;

import java.io.Serializable;

public class FormFldMapEntryCritrDTO implements Serializable {
	private static final long serialVersionUID = -3089155706550462759L;
	
	/**
	 * Unlike the id fields of the entity DTOs, mapId has no -1 default and starts null.
	 */
	private Long mapId;
	private String fldLbl;
	private String fldNm;
	private String mappedFldNm;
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
	public Long getMapId() {
		return mapId;
	}
	public void setMapId(Long mapId) {
		this.mapId = mapId;
	}
	public String getFldLbl() {
		return fldLbl;
	}
	public void setFldLbl(String fldLbl) {
		this.fldLbl = fldLbl;
	}
	
}
