/*
 * Four constants, each carrying a fixed label string that getLbl returns unchanged.
 */
package com.beldaro.acord.model.shared;

public enum StrCmpOprtr {
	EQUL("Equal"),
	LIKE("Like"),
	LIKE_LFT("Like Left"),
	LIKE_RGHT("Like Right");
	
	private String lbl;
	private StrCmpOprtr(String lbl){
		this.lbl = lbl;
	}
	public String getLbl(){
		return lbl;
	}
}
