package com.beldaro.smob.model.client;

/**
 * External Purchase Item Code (Enum).
 * @see com.beldaro.smob.model.client.ExtPurchaseItem ExtPurchaseItem class.
 * 
 */
public enum ExtPurchaseItemCode
{
	/**
	 * The only constant, so valueOf accepts nothing else.
	 */
	CDA
}
