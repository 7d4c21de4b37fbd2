/*
 * Holds one selected option inside a component response. It links back to the owning
 * F0CmpnntRespDTO and to the chosen F0ComponentOptionDTO, and it carries a Long id through
 * ILongId.
 */
package com.beldaro.acord.model.shared.f0;

import com.beldaro.acord.model.shared.ILongId;

import java.io.Serializable;

public class F0CmpnntOptnRespDTO implements Serializable, ILongId {

	private static final long serialVersionUID = -7591686940979655476L;

	/**
	 * Starts at -1L rather than null, so getId returns a number even before setId is called.
	 */
	private Long id = -1L;

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	// optional
	private F0CmpnntRespDTO cmpnntResp;

	public F0CmpnntRespDTO getCmpnntResp() {
		return cmpnntResp;
	}

	public void setCmpnntResp(F0CmpnntRespDTO cmpnntResp) {
		this.cmpnntResp = cmpnntResp;
	}

	// The option selected in the response
	private F0ComponentOptionDTO cmpnntOptn;

	public F0ComponentOptionDTO getCmpnntOptn() {
		return cmpnntOptn;
	}

	public void setCmpnntOptn(F0ComponentOptionDTO cmpnntOptn) {
		this.cmpnntOptn = cmpnntOptn;
	}

}
