/*
 * Collects the criteria for selecting targets: profile-name criteria, address criteria,
 * cnvssTrnsctnCritr, an ordered sort list and a list of cnvssBlckIds. The default constructor
 * fills every field except cnvssTrnsctnCritr, so callers can read and change nested criteria
 * without null checks. Sort keys are appended with addSort after the default entry that the
 * constructor places in the list, so the order of calls sets the order of sort keys.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TargetCriteriaDTO implements Serializable {

	private static final long serialVersionUID = 7871230601968364179L;

	private TargetProfileCriteriaDTO profileCriteria;
	private AddressCriteriaDTO addrCriteria;
	/**
	 * The constructor does not set this field, so it stays null until setCnvssTrnsctnCritr is
	 * called.
	 */
	private CnvssTrnsctnCritrDTO cnvssTrnsctnCritr;
	
	private List<TargetSortDTO> sortList;
	
	/**
	 * Starts as an empty list that callers fill or replace.
	 */
	private List<Long> cnvssBlckIds;
	
	public TargetCriteriaDTO(){
		this.profileCriteria = new TargetProfileCriteriaDTO();
		this.addrCriteria = new AddressCriteriaDTO();
		this.sortList = new ArrayList<TargetSortDTO>();
		this.cnvssBlckIds = new ArrayList<Long>();
		// Seeds the list with one default sort entry, so it is never empty unless replaced, and
		// entries from addSort come after it.
		this.sortList.add(new TargetSortDTO());
	}

	/**
	 * @return the profileCriteria
	 */
	public TargetProfileCriteriaDTO getProfileCriteria() {
		return profileCriteria;
	}

	/**
	 * @param profileCriteria the profileCriteria to set
	 */
	public void setProfileCriteria(TargetProfileCriteriaDTO profileCriteria) {
		this.profileCriteria = profileCriteria;
	}

	/**
	 * @return the addrCriteria
	 */
	public AddressCriteriaDTO getAddrCriteria() {
		return addrCriteria;
	}

	/**
	 * @param addrCriteria the addrCriteria to set
	 */
	public void setAddrCriteria(AddressCriteriaDTO addrCriteria) {
		this.addrCriteria = addrCriteria;
	}

	/**
	 * @return the sortList
	 */
	public List<TargetSortDTO> getSortList() {
		return sortList;
	}

	/**
	 * @param sortList the sortList to set
	 */
	public void setSortList(List<TargetSortDTO> sortList) {
		// Replaces the whole list, including the default seed entry.
		this.sortList = sortList;
	}
	
	/**
	 * Appends rather than replaces; MAIL_ADDR1_RTE also appends MAIL_ADDR1_ST_NBR with the same
	 * order, so that call adds two entries. A null sortBy throws NullPointerException at the
	 * equals check, after the first entry is added.
	 */
	public void addSort(TargetSortDTO.SortBy sortBy, SortOrder sortOrder) {
		sortList.add(new TargetSortDTO(sortBy, sortOrder));
		if(sortBy.equals(TargetSortDTO.SortBy.MAIL_ADDR1_RTE)){
			sortList.add(new TargetSortDTO(TargetSortDTO.SortBy.MAIL_ADDR1_ST_NBR, sortOrder));
		}
	}

	public List<Long> getCnvssBlckIds() {
		return cnvssBlckIds;
	}

	public void setCnvssBlckIds(List<Long> cnvssBlckIds) {
		this.cnvssBlckIds = cnvssBlckIds;
	}

	/**
	 * @return the cnvssTrnsctnCritr
	 */
	public CnvssTrnsctnCritrDTO getCnvssTrnsctnCritr() {
		return cnvssTrnsctnCritr;
	}

	/**
	 * @param cnvssTrnsctnCritr the cnvssTrnsctnCritr to set
	 */
	public void setCnvssTrnsctnCritr(CnvssTrnsctnCritrDTO cnvssTrnsctnCritr) {
		this.cnvssTrnsctnCritr = cnvssTrnsctnCritr;
	}

}
