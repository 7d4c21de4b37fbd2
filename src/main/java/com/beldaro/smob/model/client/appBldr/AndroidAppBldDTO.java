/*
 * Describes one Android build of an app: a back-reference to the Android app, the build status,
 * the creation time, the produced file name, a download URL, and the version name and code. Fields
 * start with non-null placeholders (empty strings, -1 numbers, the construction time), except the
 * app link and the status, which stay null until set. Marking it with GXT's BeanModelTag lets GXT
 * wrap it as a bean model for data binding.
 */
package com.beldaro.smob.model.client.appBldr;

import com.extjs.gxt.ui.client.data.BeanModelTag;

import java.io.Serializable;
import java.util.Date;

public class AndroidAppBldDTO implements Serializable, BeanModelTag {
	private static final long serialVersionUID = 6038760358022111379L;

	// *******************************************************************
	//  FIELDS 
	// *******************************************************************
	private Long					id = -1L;
	
	private AndroidAppDTO			androidApp;

	/**
	 * Null until a setter assigns a status, so callers asking isCompleted or isSuccess must handle
	 * a missing status first.
	 */
	private AppBldrStatus			buildStatus;

	private Date 					dateCreated = new Date();
	
	private String					appFileName = "";
	private String					downloadApkUrl = "";
	
	private String					versionName = "";
	/**
	 * Boxed, so the setter can store null, unlike the -1 it starts with.
	 */
	private Integer					versionCode = -1;
	

	// *******************************************************************
	//  GETTERS/SETTERS 
	// *******************************************************************
	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public AndroidAppDTO getAndroidApp() {
		return androidApp;
	}

	public void setAndroidApp(AndroidAppDTO app) {
		this.androidApp = app;
	}

	public AppBldrStatus getBuildStatus() {
		return buildStatus;
	}

	public void setBuildStatus(AppBldrStatus buildStatus) {
		this.buildStatus = buildStatus;
	}

	public Date getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(Date dateCreated) {
		this.dateCreated = dateCreated;
	}

	public String getAppFileName() {
		return appFileName;
	}

	public void setAppFileName(String appFileName) {
		this.appFileName = appFileName;
	}

	public String getDownloadApkUrl() {
		return downloadApkUrl;
	}

	public void setDownloadApkUrl(String downloadApkUrl) {
		this.downloadApkUrl = downloadApkUrl;
	}

	public void setVersionCode(Integer versionCode) {
		this.versionCode = versionCode;
	}

	public Integer getVersionCode() {
		return versionCode;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getVersionName() {
		return versionName;
	}
}
