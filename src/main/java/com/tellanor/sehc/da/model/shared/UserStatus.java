package com.tellanor.sehc.da.model.shared;

/**
 * User status used in accounts
 *
 */
public enum UserStatus  {
	/**
	 * ordinal() follows this order. Adding a constant anywhere but the end renumbers the later
	 * ones.
	 */
	OK,
	TRASHED,
	ACCNT_TRASHED,
	ACCNT_EXPIRED,
	ACCNT_DISABLED;
}
