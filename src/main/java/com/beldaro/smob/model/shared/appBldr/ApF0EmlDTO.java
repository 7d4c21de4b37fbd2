/*
 * Serializable DTO that ties an app profile to a form email and carries the list of form
 * associations for that email. Each ApF0EmlFrmAssocDTO in the list points back to this object.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.shared.fb.f0.F0FrmEmlDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApF0EmlDTO implements Serializable {

	private static final long serialVersionUID = 3587847646792763640L;
	
	/**
	 * -1 marks an instance with no stored id yet; AppApprncDTO.isHasPersistentId treats -1 and
	 * null as not stored.
	 */
	private Long id = -1L;
	private AppProfileDTO appPrfl;
	private F0FrmEmlDTO frmEml;
	/**
	 * Starts as an empty list, so callers can add entries without a null check; the setter swaps
	 * in whatever list object the caller passes, including null.
	 */
	private List<ApF0EmlFrmAssocDTO> frmAssocs = new ArrayList<ApF0EmlFrmAssocDTO>();

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public AppProfileDTO getAppPrfl() {
		return appPrfl;
	}

	public void setAppPrfl(AppProfileDTO appProfile) {
		this.appPrfl = appProfile;
	}

	public F0FrmEmlDTO getFrmEml() {
		return frmEml;
	}

	public void setFrmEml(F0FrmEmlDTO frmEml) {
		this.frmEml = frmEml;
	}

	/**
	 * Returns the live list rather than a copy, so changes a caller makes to it show up in this
	 * DTO.
	 */
	public List<ApF0EmlFrmAssocDTO> getFrmAssocs() {
		return frmAssocs;
	}

	public void setFrmAssocs(List<ApF0EmlFrmAssocDTO> frmAssocs) {
		this.frmAssocs = frmAssocs;
	}
	
}
