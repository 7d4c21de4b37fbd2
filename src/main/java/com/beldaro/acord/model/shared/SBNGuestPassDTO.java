/*
 * A Serializable holder for one account connection that can be read through its getter but is
 * never set by any code in this class.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class SBNGuestPassDTO implements Serializable {

	private static final long serialVersionUID = 8793625330632856119L;

	private SBNAccntCnnctnDTO accntCnnctn;

	public SBNAccntCnnctnDTO getAccntCnnctn() {
		return accntCnnctn;
	}

}
