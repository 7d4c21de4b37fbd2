/*
 * Serializable set of app search filters: builder status, trash flag, template type, platform,
 * publish request type, publish status, account ids, app name and billable flag. Every filter
 * starts null except trash, which is false, and the account id list, which starts empty. That list
 * has no setter, so it cannot be replaced or made null through this class.
 */
package com.beldaro.smob.model.client.appBldr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppSearchCriteria implements Serializable {
	private static final long serialVersionUID = -4316850192057048661L;
	private AppBldrStatus appBldrStatus;
	/**
	 * A Boolean wrapper, so callers may set null; the default is false.
	 */
	private Boolean trash = false;
	private AppTmplType appTmplType;
	private AppPlatformType appPlatformType;
	private AppPublishRequestType appPublishRequestType;
	private AppPublishStatus appPublishStatus;
	/**
	 * Filled through addAccountId; the getter exposes the live list.
	 */
	private List<Long> accountIdList = new ArrayList<Long>();
	private String appName;
	/**
	 * Null by default, unlike trash, so it holds three states: true, false or unset.
	 */
	private Boolean billable;
	
	public List<Long> getAccountIdList() {
		return accountIdList;
	}
	public void clearAccountIdList() {
		accountIdList.clear();
	}
	public boolean isAccountIdListEmpty() {
		return (accountIdList.size() == 0);
	}
	/**
	 * Autoboxes the id; duplicates are kept.
	 */
	public void addAccountId(long accountId) {
		accountIdList.add(accountId);
	}
	
	public AppPublishStatus getAppPublishStatus() {
		return appPublishStatus;
	}
	public void setAppPublishStatus(AppPublishStatus appPublishStatus) {
		this.appPublishStatus = appPublishStatus;
	}
	
	public AppPublishRequestType getAppPublishRequestType() {
		return appPublishRequestType;
	}
	public void setAppPublishRequestType(
			AppPublishRequestType appPublishRequestType) {
		this.appPublishRequestType = appPublishRequestType;
	}
	public AppPlatformType getAppPlatformType() {
		return appPlatformType;
	}
	public void setAppPlatformType(AppPlatformType appPlatformType) {
		this.appPlatformType = appPlatformType;
	}
	public AppTmplType getAppTmplType() {
		return appTmplType;
	}
	public void setAppTmplType(AppTmplType appTmplType) {
		this.appTmplType = appTmplType;
	}
	/**
	 * Returns the wrapper, so if a caller set null, unboxing the result into a boolean throws
	 * NullPointerException.
	 */
	public Boolean isTrash() {
		return trash;
	}
	public void setTrash(Boolean trash) {
		this.trash = trash;
	}
	
	public AppBldrStatus getAppBldrStatus() {
		return appBldrStatus;
	}
	public void setAppBldrStatus(AppBldrStatus appBldrStatus) {
		this.appBldrStatus = appBldrStatus;
	}
	
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public Boolean getBillable() {
		return billable;
	}
	public void setBillable(Boolean billable) {
		this.billable = billable;
	}
}
