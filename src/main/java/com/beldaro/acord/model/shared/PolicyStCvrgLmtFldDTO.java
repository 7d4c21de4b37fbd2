/*
 * Serializable link between a PolicyCvrgLmtFldDTO and a country and state, carrying a Long id
 * through ILongId.
 */
package com.beldaro.acord.model.shared;

import com.beldaro.acord.model.shared.plcy.PolicyCvrgLmtFldDTO;

import java.io.Serializable;

public class PolicyStCvrgLmtFldDTO implements Serializable, ILongId {

	private static final long serialVersionUID = -6409298898859394499L;

	/**
	 * Starts at -1, which ModelHelper.isPersistentId reads as unsaved, until setId stores a real
	 * id.
	 */
	private Long id = -1L;

	private PolicyCvrgLmtFldDTO fld;
	private GeoCntry cntry;
	private GeoState state;

	public PolicyStCvrgLmtFldDTO() {
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public PolicyCvrgLmtFldDTO getFld() {
		return fld;
	}

	public void setFld(PolicyCvrgLmtFldDTO fld) {
		this.fld = fld;
	}

	public GeoCntry getCntry() {
		return cntry;
	}

	public void setCntry(GeoCntry cntry) {
		this.cntry = cntry;
	}

	public GeoState getState() {
		return state;
	}

	public void setState(GeoState state) {
		this.state = state;
	}

}
