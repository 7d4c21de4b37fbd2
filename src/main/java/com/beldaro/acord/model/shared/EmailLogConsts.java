/*
 * Sets the maximum length for an email log subject at 100.
 */
package com.beldaro.acord.model.shared;

public interface EmailLogConsts {
	int MAX_LEN_SBJCT = 100;
}
