/*
 * Links an app publish request to the Android build it publishes, with an id starting at -1.
 * Instances come either empty, then filled through the setters, or with both references given to
 * the constructor.
 */
package com.beldaro.smob.model.client.appBldr;

import com.extjs.gxt.ui.client.data.BeanModelTag;

import java.io.Serializable;

public class AndroidAppPubRqstDTO implements Serializable, BeanModelTag {
	private static final long serialVersionUID = 8402816523414499347L;
	
	// *******************************************************************
	//  FIELDS 
	// *******************************************************************
	private Long						id = -1L;
	
	private AppPublishRequestDTO		appPublishRequest;
	private AndroidAppBldDTO			androidAppBld;

	// *******************************************************************
	//  CONSTRUCTOR 
	// *******************************************************************
	public AndroidAppPubRqstDTO() {}
	/**
	 * Stores both references as given, with no null check or copy, and leaves the id at -1; only
	 * setId changes that.
	 */
	public AndroidAppPubRqstDTO(AppPublishRequestDTO appPubRqst, AndroidAppBldDTO andAppBld) {
		this.appPublishRequest = appPubRqst;
		this.androidAppBld = andAppBld;
	}
	
	
	// *******************************************************************
	//  GETTERS/SETTERS 
	// *******************************************************************
	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public void setAppPublishRequest(AppPublishRequestDTO appPublishRequest) {
		this.appPublishRequest = appPublishRequest;
	}
	public AppPublishRequestDTO getAppPublishRequest() {
		return appPublishRequest;
	}
	public void setAndroidAppBld(AndroidAppBldDTO androidAppBld) {
		this.androidAppBld = androidAppBld;
	}
	public AndroidAppBldDTO getAndroidAppBld() {
		return androidAppBld;
	}
}
