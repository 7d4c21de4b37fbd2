package com.tellanor.sehcalc.db.model;

/**
 * Base of the model classes. It only carries the lazy-load flag, which starts false.
 */
public class DbObject {

	//the model objects extending this class should return true for this member if all of their
	//attributes have not yet been loaded from the backing store
	private boolean lazyLoad = false;
	
	public void setLazyLoad(boolean lazyLoad) {
		this.lazyLoad = lazyLoad;
	}
	
	public boolean isLazyLoad() {
		return lazyLoad;
	}
}
