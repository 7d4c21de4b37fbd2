/*
 * Serializable bundle of form field entries keyed by string, plus a submit URL string.
 */
package com.beldaro.acord.model.shared.file;

import java.io.Serializable;
import java.util.Map;

public class FormEntryDTO implements Serializable {
	private static final long serialVersionUID = -2592710601721932553L;
	
	/**
	 * Null until set; the setter stores the given map reference itself, not a copy.
	 */
	private Map<String, FormFldEntryDTO> fldEntries;
	private String sbmtUrl;
	
	public Map<String, FormFldEntryDTO> getFldEntries() {
		return fldEntries;
	}
	public void setFldEntries(Map<String, FormFldEntryDTO> fldEntries) {
		this.fldEntries = fldEntries;
	}
	public String getSbmtUrl() {
		return sbmtUrl;
	}
	public void setSbmtUrl(String sbmtUrl) {
		this.sbmtUrl = sbmtUrl;
	}
	
}
