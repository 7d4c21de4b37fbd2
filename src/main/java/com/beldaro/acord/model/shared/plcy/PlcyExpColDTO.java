/*
 * One column choice for a policy export, holding whether it is checked, the column key and the
 * header text; the no-argument constructor leaves chckd false and both strings null.
 */
package com.beldaro.acord.model.shared.plcy;

import java.io.Serializable;

public class PlcyExpColDTO implements Serializable{

	private static final long serialVersionUID = -4131575064741834289L;

	private boolean chckd;

	private String col;

	private String hdrVal;

	public PlcyExpColDTO(){

	}

	public PlcyExpColDTO(boolean chckd, String col, String hdrVal){
		this.chckd = chckd;
		this.col = col;
		this.hdrVal = hdrVal;
	}

	public boolean isChckd() {
		return chckd;
	}

	public void setChckd(boolean chckd) {
		this.chckd = chckd;
	}

	public String getCol() {
		return col;
	}

	public void setCol(String col) {
		this.col = col;
	}

	public String getHdrVal() {
		return hdrVal;
	}

	public void setHdrVal(String hdrVal) {
		this.hdrVal = hdrVal;
	}
}
