/*
 * Wraps a single account connection that the getter returns, although nothing in this class ever
 * assigns it.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class SBNInvttnDTO implements Serializable {

	private static final long serialVersionUID = 91099513888692700L;

	private SBNAccntCnnctnDTO accntCnnctn;

	public SBNAccntCnnctnDTO getAccntCnnctn() {
		return accntCnnctn;
	}

}
