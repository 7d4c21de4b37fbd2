/*
 * Caps a file comment's length at 2*1000, that is 2000.
 */
package com.beldaro.acord.model.shared;

public interface FileCmmntConsts {
	int MX_LEN_CMMNT = 2*1000;
}
