/*
 * Search filter for pages that holds only simple search text, which starts null.
 */
package com.beldaro.acord.model.shared.f0;

import java.io.Serializable;

public class F0PageCritrDTO implements Serializable {

	private static final long serialVersionUID = -4120679595978373088L;

	private String smplSrchTxt;

	public String getSmplSrchTxt() {
		return smplSrchTxt;
	}

	public void setSmplSrchTxt(String smplSrchTxt) {
		this.smplSrchTxt = smplSrchTxt;
	}
}
