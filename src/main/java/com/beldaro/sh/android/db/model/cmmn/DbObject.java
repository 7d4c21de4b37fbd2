/*
 * Base class carrying a lazy-load flag, which stays false until set.
 */
package com.beldaro.sh.android.db.model.cmmn;

public class DbObject {
	
	private boolean lazyLoad = false;
	
	public void setLazyLoad(boolean lazyLoad) {
		this.lazyLoad = lazyLoad;
	}
	
	public boolean isLazyLoad() {
		return lazyLoad;
	}

}
