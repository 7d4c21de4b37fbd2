package com.beldaro.acord.model.shared.cert;

import java.io.Serializable;

public class CertHolderDTO implements Serializable {

	private static final long serialVersionUID = -4630139563300934188L;

	/**
	 * Starts at -1, not null, like CertHolderTagDTO.
	 */
	private Long id = -1L;

	public Long getId() {
		return id;
	}

}
