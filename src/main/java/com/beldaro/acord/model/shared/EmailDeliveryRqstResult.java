/*
 * Holds the outcome of an email delivery request: a SENT or FAILED status, a short explanation and
 * a longer verbose report.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class EmailDeliveryRqstResult implements Serializable{
	private static final long serialVersionUID = 8682418044242989897L;
	/**
	 * Stays null until set, because no default status is given.
	 */
	private EmailDeliveryStatus emailDeliveryStatus;
	private String explanation;
	/**
	 * Free text; nothing here limits its length or format.
	 */
	private String verboseReport;
	public EmailDeliveryStatus getEmailDeliveryStatus() {
		return emailDeliveryStatus;
	}
	public void setEmailDeliveryStatus(EmailDeliveryStatus emailDeliveryStatus) {
		this.emailDeliveryStatus = emailDeliveryStatus;
	}
	public String getExplanation() {
		return explanation;
	}
	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}
	public String getVerboseReport() {
		return verboseReport;
	}
	public void setVerboseReport(String verboseReport) {
		this.verboseReport = verboseReport;
	}
}
