/*
 * Serializable record of one publish request: the app, the kind of request, when it was made, its
 * current status and an Android-specific part. It implements GXT's BeanModelTag marker, which lets
 * GXT's BeanModel support wrap it for UI widgets through its getters and setters.
 */
package com.beldaro.smob.model.client.appBldr;

import com.extjs.gxt.ui.client.data.BeanModelTag;

import java.io.Serializable;
import java.util.Date;

public class AppPublishRequestDTO implements Serializable, BeanModelTag {
	private static final long serialVersionUID = -2936513679343247704L;

	/**
	 * Reads -1 until set; every other field starts null.
	 */
	private Long id = -1L;
	private AppDTO app;
	private AppPublishRequestType appPublishRequestType;
    /**
     * java.util.Date is mutable and the getter returns the held instance, so changing that Date
     * changes this record.
     */
    private Date dateRequested;
    private AppPublishRequestStatus appPublishRequestStatus;
    // android
    private AndroidAppPubRqstDTO androidAppPubRqst;
	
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
	
	public AppPublishRequestType getAppPublishRequestType() {
		return appPublishRequestType;
	}
	public void setAppPublishRequestType(AppPublishRequestType appPublishRequestType) {
		this.appPublishRequestType = appPublishRequestType;
	}
	
	public Date getDateRequested() {
		return dateRequested;
	}
	public void setDateRequested(Date dateRequested) {
		this.dateRequested = dateRequested;
	}
	public AppPublishRequestStatus getAppPublishRequestStatus() {
		return appPublishRequestStatus;
	}
	public void setAppPublishRequestStatus(
			AppPublishRequestStatus appPublishRequestStatus) {
		this.appPublishRequestStatus = appPublishRequestStatus;
	}
	public void setAndroidAppPubRqst(AndroidAppPubRqstDTO androidAppPubRqst) {
		this.androidAppPubRqst = androidAppPubRqst;
	}
	public AndroidAppPubRqstDTO getAndroidAppPubRqst() {
		return androidAppPubRqst;
	}
}
