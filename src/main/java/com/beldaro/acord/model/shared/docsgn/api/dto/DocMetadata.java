package com.beldaro.acord.model.shared.docsgn.api.dto;

import java.io.Serializable;

public class DocMetadata implements Serializable {

	private static final long serialVersionUID = -3320972784391517325L;

	/**
	 * Status of a document as the signing API reports it. DocSgnRqstConsts.Utils.toApiStatus maps
	 * each request Stat onto one of these.
	 */
	public enum Status {
		DRAFT,
		PENDING,
		COMPLETED,
		WITHDRAWN
	}

}
