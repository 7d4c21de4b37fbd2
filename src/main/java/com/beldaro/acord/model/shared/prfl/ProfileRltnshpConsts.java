/*
 * Defines one interface constant, 255, used as a maximum name size.
 */
package com.beldaro.acord.model.shared.prfl;

public interface ProfileRltnshpConsts {
	public static final int MAX_SZ_NM = 255;
}
