/*
 * Four purchase action codes, each with a readable description, e.g. AUTOBILL gives "AutoBiller".
 */
package com.tellanor.sehc.da.model.shared;

public enum PurchaseActionCode {
	
	INITAPP("Initial App Purchase"),
	DISTRICT("District Purchase"),
	AUTOBILL("AutoBiller"),
	REACTIVATE("ReActivate");
	
	private String descr;
	
	private PurchaseActionCode(String descr){
		this.descr = descr;
	}
	
	public String getDescr(){
		return this.descr;
	}

}
