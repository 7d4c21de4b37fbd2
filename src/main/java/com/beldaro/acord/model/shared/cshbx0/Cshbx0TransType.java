/*
 * Lists the three cash box transaction types, each with a display label returned by getDescr.
 */
package com.beldaro.acord.model.shared.cshbx0;

public enum Cshbx0TransType {

	PAYMENT("Payment"), WITHDRAWAL("Withdrawal"), MISC_CASH("Miscellaneous Cash");

	private String descr;
	
	Cshbx0TransType(String descr) {
		this.descr = descr;
	}
	
	public String getDescr() {
		return this.descr;
	}
	
}
