/*
 * Serializable base for database objects, holding only a lazyLoad flag that starts false.
 */
package com.beldaro.alc.database;

import java.io.Serializable;

public class DbObj implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean lazyLoad = false;

	public DbObj() {
	}

	public void setLazyLoad(boolean lazyLoad) {
		this.lazyLoad = lazyLoad;
	}

	public boolean isLazyLoad() {
		return lazyLoad;
	}
}
