/*
 * Holds two int constants read through the interface name; nothing here enforces them.
 */
package com.beldaro.acord.model.shared;

public interface UserConsts {
	public static final int MAX_SIZE_NAME = 30;
	public static final int MIN_LEN_USRNM = 6;
}
