/*
 * Three status constants, with no labels, fields or methods.
 */
package com.beldaro.acord.model.shared;

public enum DrmResponseStatus
{
	OK,
	ACCOUNT_NOT_FOUND,
	ACCOUNT_NO_ACCESS
}
