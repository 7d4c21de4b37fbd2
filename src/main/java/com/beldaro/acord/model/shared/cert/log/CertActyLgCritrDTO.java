/*
 * Holds the serializable filter values for a certificate activity log search: a holder name, a
 * date-time range, a profile id, an action and a flag. It has only accessors and does no matching
 * itself.
 */
package com.beldaro.acord.model.shared.cert.log;

import com.beldaro.acord.model.shared.DateTimeStrRngCritr;

import java.io.Serializable;

public class CertActyLgCritrDTO implements Serializable {

	private static final long serialVersionUID = 3444472006014777407L;
	
	private String certHldrNm;
	private DateTimeStrRngCritr dtRngCritr;
	/**
	 * Boxed, so it can be left null, unlike the primitive flag below.
	 */
	private Long prflId; 
	private CertActyLgActn actn; 
	/**
	 * Primitive boolean, so it defaults to false and can never be null, unlike the other criteria.
	 */
	private boolean myLgsOnly;
	
	public String getCertHldrNm() {
		return certHldrNm;
	}
	public void setCertHldrNm(String certHldrNm) {
		this.certHldrNm = certHldrNm;
	}
	public DateTimeStrRngCritr getDtRngCritr() {
		return dtRngCritr;
	}
	public void setDtRngCritr(DateTimeStrRngCritr dtRngCritr) {
		this.dtRngCritr = dtRngCritr;
	}
	public Long getPrflId() {
		return prflId;
	}
	public void setPrflId(Long prflId) {
		this.prflId = prflId;
	}
	public CertActyLgActn getActn() {
		return actn;
	}
	public void setActn(CertActyLgActn actn) {
		this.actn = actn;
	}
	
	public boolean isMyLgsOnly() {
		return myLgsOnly;
	}	
	
	public void setMyLgsOnly(boolean myLgsOnly) {
		this.myLgsOnly = myLgsOnly;
	}
	
}
