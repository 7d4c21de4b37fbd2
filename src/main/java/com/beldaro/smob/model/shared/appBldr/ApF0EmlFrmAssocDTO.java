/*
 * Serializable link row joining a form, the owning ApF0EmlDTO and a form email. ApF0EmlDTO keeps a
 * list of these rows, so the parent and each row reference each other.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;
import com.beldaro.smob.model.shared.fb.f0.F0FrmEmlDTO;

import java.io.Serializable;

public class ApF0EmlFrmAssocDTO implements Serializable {

	private static final long serialVersionUID = -6135710251635968755L;

	/**
	 * -1 is the not-yet-stored marker used across these DTOs.
	 */
	private Long id = -1L;
	private F0FormDTO frm;
	/**
	 * Back-reference to the parent; Java serialization writes each object once, so this cycle with
	 * the parent's list does not recurse forever.
	 */
	private ApF0EmlDTO apF0Eml;
	private F0FrmEmlDTO frmEml;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public F0FormDTO getFrm() {
		return frm;
	}

	public void setFrm(F0FormDTO form) {
		this.frm = form;
	}

	public ApF0EmlDTO getApF0Eml() {
		return apF0Eml;
	}

	public void setApF0Eml(ApF0EmlDTO apF0Eml) {
		this.apF0Eml = apF0Eml;
	}

	public F0FrmEmlDTO getFrmEml() {
		return frmEml;
	}

	public void setFrmEml(F0FrmEmlDTO frmEml) {
		this.frmEml = frmEml;
	}

	
}
