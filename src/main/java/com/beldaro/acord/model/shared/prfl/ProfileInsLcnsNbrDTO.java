/*
 * Holds one insurance license number for a profile, together with a country and a state. It has
 * plain accessors and does no validation.
 */
package com.beldaro.acord.model.shared.prfl;

import com.beldaro.acord.model.shared.GeoCntry;
import com.beldaro.acord.model.shared.GeoState;
import com.beldaro.acord.model.shared.ProfileDTO;

import java.io.Serializable;

public class ProfileInsLcnsNbrDTO implements Serializable {
	private static final long serialVersionUID = 4441202411521893121L;

	private Long id;
	private ProfileDTO prfl;
	private GeoCntry countryCode;
	private GeoState stateCode;
	/**
	 * Stored exactly as given; no length check is made here.
	 */
	private String lcnsNbr;
	
	/**
	 * Sets id to -1 rather than leaving it null, so a new instance carries that marker until setId
	 * is called.
	 */
	public ProfileInsLcnsNbrDTO() {
		this.id = -1l;
		
	}

	public Long getId() {
		return id;
	}

	public ProfileDTO getPrfl() {
		return prfl;
	}

	public GeoCntry getCountryCode() {
		return countryCode;
	}

	public GeoState getStateCode() {
		return stateCode;
	}

	public String getLcnsNbr() {
		return lcnsNbr;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setPrfl(ProfileDTO prfl) {
		this.prfl = prfl;
	}

	public void setCountryCode(GeoCntry countryCode) {
		this.countryCode = countryCode;
	}

	public void setStateCode(GeoState stateCode) {
		this.stateCode = stateCode;
	}

	public void setLcnsNbr(String lcnsNbr) {
		this.lcnsNbr = lcnsNbr;
	}
}
