/*
 * Lists the certificate activity log actions, each carrying a fixed display label returned by
 * getDescr.
 */
package com.beldaro.acord.model.shared.cert.log;

public enum CertActyLgActn {

	Eml("Email"), 
	Prt_Bndl("Print Bundle"),
	Prt("Print");
	
	private String descr;
	
	CertActyLgActn(String descr) {
		this.descr = descr;
	}
	
	public String getDescr() {
		return this.descr;
	}
	
}
