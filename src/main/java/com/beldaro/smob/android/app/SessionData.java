/*
 * Holds app data for one session in mutable fields with plain getters and setters: download
 * notification ids, the app feature list and the appearance settings.
 */
package com.beldaro.smob.android.app;

import com.beldaro.smob.model.shared.SAppFtr;
import com.beldaro.smob.model.shared.appBldr.AppApprncDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains app data used throughout an app session
 */
public class SessionData {
	//<<data model>>
	private List<Integer> apkDloadServiceNotificationIds;
	private List<SAppFtr> appFeatureList;
	private AppApprncDTO appApprnc;
	//</<data model>>

	
	
	public List<Integer> getApkDloadServiceNotificationIds() {
		return apkDloadServiceNotificationIds;
	}
	
	/**
	 * When the field is null, creates an empty ArrayList and keeps it, so every later call and the
	 * plain getter return that same list. A list passed to the setter is returned as it is.
	 */
	public List<Integer> getApkDloadServiceNotificationIdsNullSafe() {
		//create list if null
		if (apkDloadServiceNotificationIds == null) {
			apkDloadServiceNotificationIds = new ArrayList<Integer>();
		}
		return apkDloadServiceNotificationIds;
	}
	
	public void setApkDloadServiceNotificationIds(
			List<Integer> apkDloadServiceNotificationIds) {
		this.apkDloadServiceNotificationIds = apkDloadServiceNotificationIds;
	}

	public List<SAppFtr> getAppFeatureList() {
		return appFeatureList;
	}

	public void setAppFeatureList(List<SAppFtr> appFeatureList) {
		this.appFeatureList = appFeatureList;
	}

	public AppApprncDTO getAppApprnc() {
		return appApprnc;
	}

	public void setAppApprnc(AppApprncDTO appApprnc) {
		this.appApprnc = appApprnc;
	}

}
