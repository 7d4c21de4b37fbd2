/*
 * Enumerates the six payment methods, each with a display label returned by getDescr; the declared
 * order runs from ACH first to credit card last.
 */
package com.beldaro.acord.model.shared.cshbx0;

public enum Cshbx0PaymentMethod {

	ACH("ACH"), 
	CASH("Cash"), 
	CHECK_TO_AGENCY("Check to Agency"), 
	CHECK_TO_COMPANY("Check to Company"),
	CHECK_TO_FINANCE_COMPANY("Check to Finance Company"),
	CREDIT_CARD("Credit Card");
	
	
	private String descr;
	
	Cshbx0PaymentMethod(String descr) {
		this.descr = descr;
	}
	
	/**
	 * Display text of the enum value.
	 */
	public String getDescr() {
		return this.descr;
	}
	
}
