/*
 * Carries an import request: the field-to-cell maps and the profile id they apply to.
 */
package com.beldaro.acord.model.shared.plcy.ss;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SS2PlcyRqst implements Serializable {
	private static final long serialVersionUID = -217801748472065070L;
	/**
	 * Starts as an empty list so maps can be added without a null check. setFldMaps can still
	 * replace it with null.
	 */
	private List<SS2PlcyFldMapDTO> fldMaps = new ArrayList<SS2PlcyFldMapDTO>();
	private Long prflId;

	public List<SS2PlcyFldMapDTO> getFldMaps() {
		return fldMaps;
	}

	public void setFldMaps(List<SS2PlcyFldMapDTO> fldMaps) {
		this.fldMaps = fldMaps;
	}

	public Long getPrflId() {
		return prflId;
	}

	public void setPrflId(Long prflId) {
		this.prflId = prflId;
	}
}
