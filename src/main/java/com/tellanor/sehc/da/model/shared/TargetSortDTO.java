package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

/**
 * One sort entry of a target search: the field to sort by and the direction. The no-argument
 * constructor leaves both null.
 */
public class TargetSortDTO implements Serializable {

	public enum SortBy {
		MAIL_ADDR1_RTE, MAIL_ADDR1_ST_NBR
	};

	private static final long serialVersionUID = -6396908614934880248L;

	private SortBy sortBy;
	private SortOrder sortOrder;

	public TargetSortDTO() {
	}

	public TargetSortDTO(SortBy sortBy, SortOrder sortOrder) {
		this.sortBy = sortBy;
		this.sortOrder = sortOrder;
	}

}
