/*
 * Serializable filter for publish requests, built from account ids and request types that both
 * start as empty lists. Callers fill it with the add methods and test each list with its empty
 * check. Getters return the live lists, so changes through them alter the filter.
 */
package com.beldaro.smob.model.client.appBldr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppPubRqstCriteria implements Serializable {
	private static final long serialVersionUID = -6852170431975947920L;
	private List<Long> accountIdList = new ArrayList<Long>();
	private List<AppPublishRequestType> appPubRqstTypeList = new ArrayList<AppPublishRequestType>();
	
	public List<Long> getAccountIdList() {
		return accountIdList;
	}
	public void clearAccountIdList() {
		accountIdList.clear();
	}
	/**
	 * The account list has no setter, so it can never be null and this check never throws.
	 */
	public boolean isAccountIdListEmpty() {
		return (accountIdList.size() == 0);
	}
	/**
	 * Takes a primitive long, autoboxed to Long on insert; adding the same id twice keeps both
	 * entries.
	 */
	public void addAccountId(long accountId) {
		accountIdList.add(accountId);
	}
	
	/**
	 * Replaces the list; passing null makes the clear, empty check and add methods below throw
	 * NullPointerException.
	 */
	public void setAppPubRqstTypeList(List<AppPublishRequestType> appPubRqstTypeList) {
		this.appPubRqstTypeList = appPubRqstTypeList;
	}
	public List<AppPublishRequestType> getAppPubRqstTypeList() {
		return appPubRqstTypeList;
	}
	public void clearAppPubRqstTypeList() {
		appPubRqstTypeList.clear();
	}
	public boolean isAppPubRqstTypeListEmpty() {
		return (appPubRqstTypeList.size() == 0);
	}
	public void addAppPubRqstType(AppPublishRequestType appPubRqstType) {
		appPubRqstTypeList.add(appPubRqstType);
	}
}
