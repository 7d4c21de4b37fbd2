/*
 * Serializable map lookup entry that belongs to app data and pairs an entry name with a search
 * value. Its keys and size limits live in AppFndOnMapEntryConstants.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.appBldr.AppDataDTO;

import java.io.Serializable;

public class AppFndOnMapEntryDTO implements Serializable {

	private static final long serialVersionUID = 2244457823810895515L;

	// persistent fields
	private Long id = -1L;
	/**
	 * Parent app data; null until set.
	 */
	private AppDataDTO appData;
	/**
	 * Both strings start empty rather than null, so a new entry can be read without null checks;
	 * the setters still accept null.
	 */
	private String entryName = "";
	private String searchValue = "";

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public AppDataDTO getAppData() {
		return appData;
	}

	public void setAppData(AppDataDTO appData) {
		this.appData = appData;
	}

	public String getEntryName() {
		return entryName;
	}

	public void setEntryName(String entryName) {
		this.entryName = entryName;
	}

	public String getSearchValue() {
		return searchValue;
	}

	public void setSearchValue(String searchValue) {
		this.searchValue = searchValue;
	}

}
