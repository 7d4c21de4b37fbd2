/*
 * Two-value enum; declaration order gives GUEST_PASS ordinal 0 and INVTTN 1.
 */
package com.beldaro.acord.model.shared;

public enum SBNInvttnType {
	GUEST_PASS,
	INVTTN;
}
