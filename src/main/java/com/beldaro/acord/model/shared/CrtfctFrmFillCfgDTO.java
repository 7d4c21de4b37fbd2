/*
 * Serializable configuration bundling a CertHolderDTO, a CertDescrDTO, two Boolean options, text
 * to append to the description and one primitive flag. Every field has a plain getter and setter,
 * and no logic ties one field to another.
 */
package com.beldaro.acord.model.shared;

import com.beldaro.acord.model.shared.cert.CertDescrDTO;
import com.beldaro.acord.model.shared.cert.CertHolderDTO;

import java.io.Serializable;

/** Certificate Form Fill Configuration. Data structure used to capture certificate configuration information to auto-fill a form. */
public class CrtfctFrmFillCfgDTO implements Serializable
{
	private static final long serialVersionUID = -6529808886891309126L;

	private CertHolderDTO holder;
	private CertDescrDTO descr;
	/**
	 * These two are boxed Booleans that start null, so readers must handle an unset state besides
	 * true and false; unboxing a null into a boolean throws NullPointerException.
	 */
	private Boolean overwriteFrmDate;
	private Boolean appendDescr;
	/**
	 * Stored apart from appendDescr; nothing here requires one when the other is set.
	 */
	private String txtToAppendToDescr;
    /**
     * Primitive and starting false, so unlike the two Boolean options it has no unset state.
     */
    private boolean forSbnCllbrtGnrlCertDescrUse;

	public Boolean getOverwriteFrmDate() { return overwriteFrmDate; }
	public void setOverwriteFrmDate(Boolean overwriteFrmDate) { this.overwriteFrmDate = overwriteFrmDate; }

	public CertHolderDTO getHolder() { return holder; }
	public void setHolder(CertHolderDTO holder) { this.holder = holder; }

	public CertDescrDTO getDescr() { return descr; }
	public void setDescr(CertDescrDTO descr) { this.descr = descr; }

	public Boolean getAppendDescr() {
		return appendDescr;
	}

	public void setAppendDescr(Boolean appendDescr) {
		this.appendDescr = appendDescr;
	}

	public String getTxtToAppendToDescr() { return txtToAppendToDescr; }
	public void setTxtToAppendToDescr(String txtToAppendToDescr) { this.txtToAppendToDescr = txtToAppendToDescr; }

	public boolean isForSbnCllbrtGnrlCertDescrUse() {
		return forSbnCllbrtGnrlCertDescrUse;
	}

	public void setForSbnCllbrtGnrlCertDescrUse(boolean forSbnCllbrtGnrlCertDescrUse) {
		this.forSbnCllbrtGnrlCertDescrUse = forSbnCllbrtGnrlCertDescrUse;
	}
}
