package com.beldaro.acord.model.shared.docsgn.api.dto;

import java.io.Serializable;

public class Signer implements Serializable {

	private static final long serialVersionUID = 5127740843951164383L;

	/**
	 * Status of a signer as the signing API reports it. DocSgnSgnrConsts.Utils.toApiStatus maps
	 * each DocSgnSgnrStat onto one of these.
	 */
	public enum Status {
		NA,
		NEXT,
		SIGNED,
		WAITING
	}

}
