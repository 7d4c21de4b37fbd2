/*
 * Serializable object with a lazyLoad flag, false by default, that callers set and read through
 * its accessors.
 */
package com.beldaro.smalc.db.model;

import java.io.Serializable;

public class DbObject implements Serializable {
	private static final long serialVersionUID = 1L;

	private boolean lazyLoad = false;

	public void setLazyLoad(boolean lazyLoad) {
		this.lazyLoad = lazyLoad;
	}
	
	public boolean isLazyLoad() {
		return lazyLoad;
	}
}
