/*
 * Serializable link between an app and one template feature; the id reads -1 until set and both
 * references start null.
 */
package com.beldaro.smob.model.client.appBldr;

import java.io.Serializable;

public class AppFeatureSubDTO implements Serializable {
	private static final long serialVersionUID = -667753589297139572L;

	private Long id = -1L;
	private AppDTO app;
	private AppTmplFeatureDTO appTmplFeature;
	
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
	public AppTmplFeatureDTO getAppTmplFeature() {
		return appTmplFeature;
	}
	public void setAppTmplFeature(AppTmplFeatureDTO appTmplFeature) {
		this.appTmplFeature = appTmplFeature;
	}
}
