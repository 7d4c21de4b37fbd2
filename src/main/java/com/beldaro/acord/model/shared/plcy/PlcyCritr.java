/*
 * Serializable set of policy search filters and sort settings. Text filters start as empty
 * strings, while the date and note filters start null. The sort list starts as the single default
 * sort from PlcySort, which is effective date ascending. addSortModel replaces or extends that
 * sort list in place, and getPrflIds creates its list lazily, so callers can always add profile
 * ids to whatever it returns.
 */
package com.beldaro.acord.model.shared.plcy;

import com.beldaro.acord.constants.CDAConstants.PolicyEntityProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlcyCritr implements Serializable{


	private static final long serialVersionUID = 7408750317235037221L;

	private String policyNumber = "";

	private String type = "" ;

	private String insCoName = "";

	private String estPrem = "";

	private String status = "";

	private String keywords = "";

	private boolean advSearch = false;

	private String effDateStr;

	private String expDateStr;

	private String note;

	/**
	 * Each instance gets its own one-element list, so clearing or adding here never affects other
	 * criteria objects.
	 */
	private List<PlcySort> sortList = PlcySort.getDefaultSortList();

	private PolicyEntityProperty filterByFirstLetterProperty;

	private List<Long> prflIds;


	public void setKeywords(String keywords){
		this.keywords = keywords;
	}

	public String getKeywords(){
		return keywords;
	}

	public void setAdvSearch(boolean advSearch){
		this.advSearch = advSearch;
	}

	public boolean isAdvSearch(){
		return advSearch;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getInsCoName() {
		return insCoName;
	}

	public void setInsCoName(String insCoName) {
		this.insCoName = insCoName;
	}



	public String getEstPrem() {
		return estPrem;
	}

	public void setEstPrem(String estPrem) {
		this.estPrem = estPrem;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getEffDateStr() {
		return effDateStr;
	}

	public void setEffDateStr(String effDate) {
		this.effDateStr = effDate;
	}

	public String getExpDateStr() {
		return expDateStr;
	}

	public void setExpDateStr(String expDate) {
		this.expDateStr = expDate;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public List<PlcySort> getSortList() {
		return sortList;
	}


	public PolicyEntityProperty getFilterByFirstLetterProperty() {
		return filterByFirstLetterProperty;
	}

	public void setSortList(List<PlcySort> sortList) {
		this.sortList = sortList;
	}

	public void setFilterByFirstLetterProperty(PolicyEntityProperty filterByFirstLetterProperty) {
		this.filterByFirstLetterProperty = filterByFirstLetterProperty;
	}

	/**
	 * With append false the existing sorts are cleared first, leaving the model as the only sort;
	 * with true it goes at the end, which is the order PlcySort.toUrlParam writes them. It works
	 * on whatever list setSortList installed, so a null list throws here.
	 */
	public void addSortModel(PlcySort model, boolean append){
		if(!append){
			sortList.clear();
		}
		sortList.add(model);
	}

	/**
	 * Creates and stores an empty list on first call when the field is null, including after
	 * setPrflIds(null). The result is therefore never null, and additions to it are kept.
	 */
	public List<Long> getPrflIds() {
		if(prflIds==null){
			prflIds = new ArrayList<Long>();
		}
		return prflIds;
	}

	public void setPrflIds(List<Long> prflId) {
		this.prflIds = prflId;
	}

}
