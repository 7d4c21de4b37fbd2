/*
 * Serializable link between a template and one inventory feature, flagged as a base feature or
 * not; the id reads -1 until set and both references start null.
 */
package com.beldaro.smob.model.client.appBldr;

import java.io.Serializable;

public class AppTmplFeatureDTO implements Serializable {
	private static final long serialVersionUID = 7646139753163936600L;
	
	private Long id = -1L;
	private AppTmplDTO appTmpl;
	private InventoryAppFeatureDTO feature;
	/**
	 * Primitive boolean, so it defaults to false.
	 */
	private boolean baseFeature;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public AppTmplDTO getAppTmpl() {
		return appTmpl;
	}
	public void setAppTmpl(AppTmplDTO appTmpl) {
		this.appTmpl = appTmpl;
	}
	public InventoryAppFeatureDTO getFeature() {
		return feature;
	}
	public void setFeature(InventoryAppFeatureDTO feature) {
		this.feature = feature;
	}
	public boolean isBaseFeature() {
		return baseFeature;
	}
	
	public void setBaseFeature(boolean baseFeature) {
		this.baseFeature = baseFeature;
	}
}
