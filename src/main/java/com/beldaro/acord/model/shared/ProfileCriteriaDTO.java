/*
 * Carries the filters and ordering of a profile search: a search type, many text filters, a
 * my-people flag, an optional first-letter property and a sort list. Callers set the filters one
 * by one. The sort list changes only through addSortModel or through the list that getSortList
 * returns, because there is no setter for it. Nothing here checks or combines the filters.
 */
package com.beldaro.acord.model.shared;

import com.beldaro.acord.constants.CDAConstants.ProfileEntityProperty;
import com.beldaro.acord.constants.CDAConstants.SearchType;

import java.io.Serializable;
import java.util.List;

/**
 * Profile search criteria. The text filters default to "" rather than null; an empty filter
 * matches every profile.
 */
public class ProfileCriteriaDTO implements Serializable {

	private static final long serialVersionUID = -5364120981552870314L;

	/**
	 * A new criteria object does a SIMPLE search until setSearchType is called, and a null passed
	 * there is stored as is.
	 */
	private SearchType searchType = SearchType.SIMPLE;
	private String name = "";
	private String all = "";
	private String tag = "";
	private String exactTag = "";
	private String description = "";
	private String note = "";
	private String phoneNumber = "";
	private String faxNumber = "";
	private String email = "";
	private String website = "";
	private String address = "";
	private String addressCity = "";
	private String addressState = "";
	private String addressZipCode = "";
	private String relationshipType = "";
	private String companyName = "";
	private String group = "";
	/**
	 * No setter exists here, so this stays false on every instance built through the constructor.
	 */
	private boolean myPeopleOnly = false;

	/**
	 * Each instance gets its own one-entry list sorting by name ascending, so clearing or adding
	 * here never affects another instance.
	 */
	private List<ProfileSortModel> sortList = ProfileSortModel.getDefaultSortList();

	/**
	 * Null means no first-letter filter.
	 */
	private ProfileEntityProperty filterByFirstLetterProperty;

	/**
	 * All the defaults come from the field initialisers, which run before this empty constructor
	 * body.
	 */
	public ProfileCriteriaDTO() {
	}

	public SearchType getSearchType() {
		return searchType;
	}

	public void setSearchType(SearchType searchType) {
		this.searchType = searchType;
	}

	public String getName() {
		return name;
	}

	/**
	 * Setters store the value unchanged, so a null passed here replaces the "" default and readers
	 * may then see null.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getAll() {
		return all;
	}

	public void setAll(String all) {
		this.all = all;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getExactTag() {
		return exactTag;
	}

	public void setExactTag(String exactTag) {
		this.exactTag = exactTag;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getFaxNumber() {
		return faxNumber;
	}

	public void setFaxNumber(String faxNumber) {
		this.faxNumber = faxNumber;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddressCity() {
		return addressCity;
	}

	public void setAddressCity(String addressCity) {
		this.addressCity = addressCity;
	}

	public String getAddressState() {
		return addressState;
	}

	public void setAddressState(String addressState) {
		this.addressState = addressState;
	}

	public String getAddressZipCode() {
		return addressZipCode;
	}

	public void setAddressZipCode(String addressZipCode) {
		this.addressZipCode = addressZipCode;
	}

	public String getRelationshipType() {
		return relationshipType;
	}

	public void setRelationshipType(String relationshipType) {
		this.relationshipType = relationshipType;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public boolean isMyPeopleOnly() {
		return myPeopleOnly;
	}

	/**
	 * This hands back the stored list itself, so edits made through it change this criteria's sort
	 * order.
	 */
	public List<ProfileSortModel> getSortList() {
		return sortList;
	}

	/**
	 * With append false the list is reduced to just model. With true, model goes after the
	 * existing entries, whose order is kept.
	 */
	public void addSortModel(ProfileSortModel model, boolean append) {
		// On a fresh instance the list holds the name-ascending entry, so addSortModel(m, false)
		// leaves [m] and addSortModel(m, true) gives [name ascending, m].
		if (!append) {
			sortList.clear();
		}
		// The model is added even when an equal one is already in the list, and null is not
		// refused.
		sortList.add(model);
	}

	public ProfileEntityProperty getFilterByFirstLetterProperty() {
		return filterByFirstLetterProperty;
	}

	/**
	 * Setting null here removes a first-letter filter that was set earlier.
	 */
	public void setFilterByFirstLetterProperty(ProfileEntityProperty filterByFirstLetterProperty) {
		this.filterByFirstLetterProperty = filterByFirstLetterProperty;
	}

}
