/*
 * Holds one shared String constant, ADMIN_ACCT_ID, and no behavior.
 */
package com.beldaro.acord.model.shared;

public interface AcctConsts
{
	public static final String ADMIN_ACCT_ID = "ADMIN";
}
