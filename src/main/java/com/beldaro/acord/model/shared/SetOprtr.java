/*
 * Two constants, each holding a fixed display label returned by getLbl.
 */
package com.beldaro.acord.model.shared;

public enum SetOprtr {
	IN("In"),
	NOT_IN("Not In");
	
	private String lbl;
	private SetOprtr(String lbl){
		this.lbl = lbl;
	}
	public String getLbl(){
		return lbl;
	}
}
