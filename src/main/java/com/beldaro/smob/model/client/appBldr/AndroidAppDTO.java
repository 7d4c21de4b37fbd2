/*
 * Ties an app to its Android-specific data, the current build and the market listing info, with an
 * id starting at -1. The build type refers back to this type through its androidApp field, so a
 * build and its app can point at each other. Code that walks these objects recursively must stop
 * at ones it has already visited.
 */
package com.beldaro.smob.model.client.appBldr;

import com.extjs.gxt.ui.client.data.BeanModelTag;

import java.io.Serializable;

public class AndroidAppDTO implements Serializable, BeanModelTag {
	private static final long serialVersionUID = 2404232570736878846L;

	// *******************************************************************
	//  FIELDS 
	// *******************************************************************
	private Long					id = -1L;
	
	/**
	 * Null until set; nothing here checks that it matches the current build's own app link.
	 */
	private AppDTO					app;
	private AndroidAppBldDTO		currentBuild;				// null, if no builds exist
	private AndroidMarketInfoDTO	androidMarketInfo;			// info for publishing to android market

	// *******************************************************************
	//  GETTERS/SETTERS 
	// *******************************************************************
	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public AppDTO getApp() {
		return app;
	}

	public void setApp(AppDTO app) {
		this.app = app;
	}

	public AndroidAppBldDTO getCurrentBuild() {
		return currentBuild;
	}

	public void setCurrentBuild(AndroidAppBldDTO currentBuild) {
		this.currentBuild = currentBuild;
	}

	public AndroidMarketInfoDTO getAndroidMarketInfo() {
		return androidMarketInfo;
	}

	public void setAndroidMarketInfo(AndroidMarketInfoDTO androidMarketInfo) {
		this.androidMarketInfo = androidMarketInfo;
	}
	
}
