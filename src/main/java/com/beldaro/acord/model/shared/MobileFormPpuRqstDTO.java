/*
 * Serializable bundle of an account id and three URLs (return, cancel and payment cancel), all
 * defaulting to "". It also has a constant key under which an instance can be kept in a session.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class MobileFormPpuRqstDTO implements Serializable {

	private static final long serialVersionUID = -7856671930455156499L;

	/**
	 * The key text is the class's simple name.
	 */
	public static final String SESSION_KEY = "MobileFormPpuRqstDTO";

	private String acctId = "";

	private String rtrnUrl = "";
	private String cnclUrl = "";
	private String paymentCnclUrl = "";

	public MobileFormPpuRqstDTO() {
	}

	public String getRtrnUrl() {
		return rtrnUrl;
	}

	public void setRtrnUrl(String rtrnUrl) {
		this.rtrnUrl = rtrnUrl;
	}

	public String getCnclUrl() {
		return cnclUrl;
	}

	public void setCnclUrl(String cnclUrl) {
		this.cnclUrl = cnclUrl;
	}

	public String getPaymentCnclUrl() {
		return paymentCnclUrl;
	}

	public void setPaymentCnclUrl(String paymentCnclUrl) {
		this.paymentCnclUrl = paymentCnclUrl;
	}

	public String getAcctId() {
		return acctId;
	}

	public void setAcctId(String acctId) {
		this.acctId = acctId;
	}

}
