/*
 * Extends FileCriteriaDTO with four more filter fields: a profile id, an account id kept as a
 * String, a list of connection ids and a list of SBNAction values.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileShareFilterCriteriaDTO extends FileCriteriaDTO implements Serializable {

	private static final long serialVersionUID = 1913439946934927049L;

	private Long cnnctngProfileId;
	
	private String shrdByAccntId;
	
	/**
	 * Both lists start empty and mutable, so callers can add to them straight away; the setters
	 * replace the list reference and store a null as given.
	 */
	private List<Long> accntConnIds = new ArrayList<Long>();

	private List<SBNAction> actns = new ArrayList<SBNAction>();
	
	public Long getCnnctngProfileId() {
		return cnnctngProfileId;
	}

	public void setCnnctngProfileId(Long cnnctngProfileId) {
		this.cnnctngProfileId = cnnctngProfileId;
	}
	
	public List<Long> getAccntConnIds() {
		return accntConnIds;
	}

	public void setAccntConnIds(List<Long> accntConnIds) {
		this.accntConnIds = accntConnIds;
	}

	public List<SBNAction> getActns() {
		return actns;
	}

	public void setActns(List<SBNAction> actns) {
		this.actns = actns;
	}

	public String getShrdByAccntId() {
		return shrdByAccntId;
	}

	public void setShrdByAccntId(String shrdByAccntId) {
		this.shrdByAccntId = shrdByAccntId;
	}

}
