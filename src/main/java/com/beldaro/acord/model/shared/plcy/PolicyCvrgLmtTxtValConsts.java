/*
 * Single interface constant, implicitly public static final, setting a size limit of 50.
 */
package com.beldaro.acord.model.shared.plcy;

public interface PolicyCvrgLmtTxtValConsts {

	final int MAX_SZ_VALUE = 50;
}
