/*
 * Groups flag criteria for file permissions together with the operator that joins them, which
 * defaults to AND.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class FilePermCritrDTO implements Serializable {

	private static final long serialVersionUID = -3139530810222863151L;

	/**
	 * The four flags are boxed Booleans that start null, so each can stay unset as a third state
	 * besides true and false.
	 */
	private Boolean allwVw;
	
	private Boolean allwMdfy;
	
	private Boolean allwSign;
	
	private Boolean tmpl;
	
	private AndOrOprtr joinOprtr = AndOrOprtr.AND;

	public Boolean getAllwVw() {
		return allwVw;
	}

	public void setAllwVw(Boolean allwVw) {
		this.allwVw = allwVw;
	}

	public Boolean getAllwMdfy() {
		return allwMdfy;
	}

	public void setAllwMdfy(Boolean allwMdfy) {
		this.allwMdfy = allwMdfy;
	}

	public Boolean getAllwSign() {
		return allwSign;
	}

	public void setAllwSign(Boolean allwSign) {
		this.allwSign = allwSign;
	}

	public Boolean getTmpl() {
		return tmpl;
	}

	public void setTmpl(Boolean tmpl) {
		this.tmpl = tmpl;
	}

	public AndOrOprtr getJoinOprtr() {
		return joinOprtr;
	}

	public void setJoinOprtr(AndOrOprtr joinOprtr) {
		this.joinOprtr = joinOprtr;
	}

}
