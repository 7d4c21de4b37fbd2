/*
 * Serializable holder for the data of one publisher submit request: two ids, the requester's name
 * and email address, and a cancel URL. The no-argument constructor leaves every field null, and
 * the getters and setters store and return values with no checks. Callers must set each value they
 * need.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class FrmPublshrSubmitRqstDTO implements Serializable {
	private static final long serialVersionUID = -7357781973864446249L;

	/**
	 * Both id fields are boxed Long, so an id that was never set reads back as null rather than
	 * zero.
	 */
	private Long pblshdFormSvId;

	private Long publshdFrmId;
	private String rqstrName;
	private String rqstrEmlAddr;
	private String cancelUrl;

	public FrmPublshrSubmitRqstDTO() {
	}

	public Long getPublshdFrmId() {
		return publshdFrmId;
	}

	public void setPublshdFrmId(Long publshdFrmId) {
		this.publshdFrmId = publshdFrmId;
	}

	public String getRqstrName() {
		return rqstrName;
	}

	public void setRqstrName(String rqstrName) {
		this.rqstrName = rqstrName;
	}

	public String getRqstrEmlAddr() {
		return rqstrEmlAddr;
	}

	public void setRqstrEmlAddr(String rqstrEmlAddr) {
		this.rqstrEmlAddr = rqstrEmlAddr;
	}

	public String getCancelUrl() {
		return cancelUrl;
	}

	public void setCancelUrl(String cancelUrl) {
		this.cancelUrl = cancelUrl;
	}

	public Long getPblshdFormSvId() {
		return pblshdFormSvId;
	}

	public void setPblshdFormSvId(Long pblshdFormSvId) {
		this.pblshdFormSvId = pblshdFormSvId;
	}

}
