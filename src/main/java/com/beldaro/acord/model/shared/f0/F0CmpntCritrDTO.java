/*
 * Carries the filters for a component search: a label, whether an XFDF field name is present, the
 * field name itself, a field-map entry criterion, free search text, the component types to include
 * and the component ids to leave out. The class has only getters and setters.
 */
package com.beldaro.acord.model.shared.f0;

import com.beldaro.acord.model.shared.f0.F0ComponentConstants.Type;
import com.beldaro.acord.model.shared.form.FormFldMapEntryCritrDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class F0CmpntCritrDTO implements Serializable {

	private static final long serialVersionUID = -7472167318355294953L;

	private String lbl;
	/**
	 * This is a Boolean rather than a boolean, so it can stay null when unset, apart from true and
	 * false.
	 */
	private Boolean hasXfdfFldNm;

	private String xfdfFldNm;
	private FormFldMapEntryCritrDTO fldMapEntryCritr;

	private String smplSrchTxt;

	/**
	 * Both lists start empty, but their setters replace the reference, so a caller can put in null
	 * or a list it also holds.
	 */
	private List<Type> includeTypes = new ArrayList<Type>();
	private List<Long> idsToExcld = new ArrayList<Long>();

	public String getLbl() {
		return lbl;
	}

	public void setLbl(String lbl) {
		this.lbl = lbl;
	}

	public Boolean getHasXfdfFldNm() {
		return hasXfdfFldNm;
	}

	public void setHasXfdfFldNm(Boolean hasXfdfFldNm) {
		this.hasXfdfFldNm = hasXfdfFldNm;
	}

	public String getXfdfFldNm() {
		return xfdfFldNm;
	}

	public void setXfdfFldNm(String xfdfFldNm) {
		this.xfdfFldNm = xfdfFldNm;
	}

	public FormFldMapEntryCritrDTO getFldMapEntryCritr() {
		return fldMapEntryCritr;
	}

	public void setFldMapEntryCritr(FormFldMapEntryCritrDTO fldMapEntryCritr) {
		this.fldMapEntryCritr = fldMapEntryCritr;
	}

	public String getSmplSrchTxt() {
		return smplSrchTxt;
	}

	public void setSmplSrchTxt(String smplSrchTxt) {
		this.smplSrchTxt = smplSrchTxt;
	}

	public List<Type> getIncludeTypes() {
		return includeTypes;
	}

	public void setIncludeTypes(List<Type> includeTypes) {
		this.includeTypes = includeTypes;
	}

	// Pass the IDs of component that will not be added to the results
	// (e.g., like a component that is already mapped to the xfdf field)
	public List<Long> getIdsToExcld() {
		return idsToExcld;
	}

	public void setIdsToExcld(List<Long> idsToExcld) {
		this.idsToExcld = idsToExcld;
	}

}
