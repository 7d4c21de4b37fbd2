package com.beldaro.cda.android.model;

import com.beldaro.acord.model.shared.AccountStatus;

/**
 * Thrown when a login succeeds but the account's status is not OK (expired, disabled or missing a
 * product tier).
 */
public class AccountLockedException extends Exception {

	private static final long serialVersionUID = -2870431593128625413L;

	public AccountLockedException(String accountId, AccountStatus accountStatus) {
		super("Account (" + accountId + ") is not accessible: " + accountStatus);
	}

}
