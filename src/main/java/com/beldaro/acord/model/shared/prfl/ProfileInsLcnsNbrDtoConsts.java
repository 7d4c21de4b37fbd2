/*
 * Defines one interface constant, 20, implicitly public static final.
 */
package com.beldaro.acord.model.shared.prfl;

public interface ProfileInsLcnsNbrDtoConsts {
	int MAX_SZ_INSRNC_LCNS_NBR = 20;
}
