package com.beldaro.acord.model.shared.f0;

import com.beldaro.acord.model.shared.f0.F0ComponentConstants.Type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Search criteria for XFDF field names. All lists start empty, so callers can add to them through
 * the getters without a null check.
 */
public class F0CmpntXfdfCritrDTO implements Serializable {

	private static final long serialVersionUID = -4626900195675843922L;

	// note: these fields work together with the "incldTypes" field below
	private List<Long> bfIds = new ArrayList<>();
	private List<Long> cfIds = new ArrayList<>();

	/**
	 * Holds component types to include. The ids in bfIds and cfIds are read together with it.
	 */
	private List<Type> incldTypes = new ArrayList<Type>();
	private String smplSrchTxt;
	// Pass names of XFDFs that will not be added to the results (e.g., if they
	// are already added).
	private List<String> xfdfFldNmsToExcld = new ArrayList<String>();

	public List<Long> getBfIds() {
		return bfIds;
	}

	public void setBfIds(List<Long> bfIds) {
		this.bfIds = bfIds;
	}

	public List<Long> getCfIds() {
		return cfIds;
	}

	public void setCfIds(List<Long> cfIds) {
		this.cfIds = cfIds;
	}

	public String getSmplSrchTxt() {
		return smplSrchTxt;
	}

	public void setSmplSrchTxt(String smplSrchTxt) {
		this.smplSrchTxt = smplSrchTxt;
	}

	public List<Type> getIncldTypes() {
		return incldTypes;
	}

	public void setIncldTypes(List<Type> incldTypes) {
		this.incldTypes = incldTypes;
	}

	/**
	 * Returns the live list. Names added here stay in these criteria for later searches.
	 */
	public List<String> getXfdfFldNmsToExcld() {
		return xfdfFldNmsToExcld;
	}

	public void setXfdfFldNmsToExcld(List<String> xfdfFldNmsToExcld) {
		this.xfdfFldNmsToExcld = xfdfFldNmsToExcld;
	}

}
