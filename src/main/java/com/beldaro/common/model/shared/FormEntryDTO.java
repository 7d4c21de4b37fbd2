/*
 * Serializable holder for a form: field entries keyed by string, plus a submit URL. Both start
 * null until their setters are called.
 */
package com.beldaro.common.model.shared;

import java.io.Serializable;
import java.util.Map;

public class FormEntryDTO implements Serializable {
	
	private static final long serialVersionUID = -3020050660684563881L;
	
	// *** Properties
	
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
