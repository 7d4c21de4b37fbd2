package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

public class SalesRepCriteria implements Serializable {

	private static final long serialVersionUID = -66695264845586382L;
	
	/**
	 * Defaults to false when not set.
	 */
	private boolean trash;

	/**
	 * @return the trash
	 */
	public boolean isTrash() {
		return trash;
	}

	/**
	 * @param trash the trash to set
	 */
	public void setTrash(boolean trash) {
		this.trash = trash;
	}

}
