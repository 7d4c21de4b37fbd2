/*
 * Two-value enum; declaration order gives ACCEPTED ordinal 0 and PENDING 1.
 */
package com.beldaro.acord.model.shared;

public enum SBNInvttnStatus {
	ACCEPTED,
	PENDING;
}
