/*
 * Serializable lookup criteria for coverage limit fields. The state and country default to their
 * NONE constants rather than null, while the policy type and label stay null until set. The
 * setters accept any value, including null.
 */
package com.beldaro.acord.model.shared.plcy;

import com.beldaro.acord.model.shared.GeoCntry;
import com.beldaro.acord.model.shared.GeoState;
import com.beldaro.acord.model.shared.PolicyTypeDTO;

import java.io.Serializable;

public class PolicyCvrgLmtFldCritrDTO implements Serializable{

	private static final long serialVersionUID = -7777626531633501369L;

	private GeoState state = GeoState.NONE;

	private GeoCntry cntry = GeoCntry.NONE;

	private PolicyTypeDTO plcyType;

	private String lbl;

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

	public PolicyTypeDTO getPlcyType() {
		return plcyType;
	}

	public void setPlcyType(PolicyTypeDTO plcyType) {
		this.plcyType = plcyType;
	}

    public String getLbl() {
		return lbl;
	}

	public void setLbl(String lbl) {
		this.lbl = lbl;
	}
}
