/*
 * Defines the two role values, SRC and TRGT, in that ordinal order.
 */
package com.beldaro.acord.model.shared.docsgn;

public enum DocSgnLogEntityRole {
	SRC, TRGT;
}
