/*
 * Two shared int limits, MAX_NM_SZ and MAX_DESCR_SZ, and no behavior.
 */
package com.beldaro.acord.model.shared;

public interface CtgryConsts
{
	int MAX_NM_SZ = 100;
	int MAX_DESCR_SZ = 250;
}
