package com.beldaro.acord.model.shared;

/**
 * Only OK marks an account with no known issue; each other value names a reason.
 */
public enum AccountStatus
{
	/** The Account has no known login/security issues and is accessible */
	OK,

	/** The Account is expired and no longer accessible */
	EXPIRED,

	/** The Account is disabled and no longer accessible */
	DISABLED,
	
	/** One or more required product tiers have not been configured. */
	REQ_PRODUCT_TIER
}
