/*
 * Serializable criteria that pair a FileCriteriaDTO with a profile id and two Boolean flags, cmpld
 * and selfServ.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class PrflFileCritr implements Serializable {

	private static final long serialVersionUID = -158148144228310005L;

	private FileCriteriaDTO fileCritr;
	private Long prflId;
	/**
	 * Both flags are Boolean with no default, so each starts null and can hold three states.
	 */
	private Boolean cmpld;
	private Boolean selfServ;

	public PrflFileCritr() {
	}

	public FileCriteriaDTO getFileCritr() {
		return fileCritr;
	}

	public void setFileCritr(FileCriteriaDTO fileCritr) {
		this.fileCritr = fileCritr;
	}

	public Long getPrflId() {
		return prflId;
	}

	public void setPrflId(Long prflId) {
		this.prflId = prflId;
	}

	public Boolean getCmpld() {
		return cmpld;
	}

	public void setCmpld(Boolean cmpld) {
		this.cmpld = cmpld;
	}

	public Boolean getSelfServ() {
		return selfServ;
	}

	public void setSelfServ(Boolean selfServ) {
		this.selfServ = selfServ;
	}

}
