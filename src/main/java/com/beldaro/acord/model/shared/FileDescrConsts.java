/*
 * Caps a file description's length at 2*1000, that is 2000.
 */
package com.beldaro.acord.model.shared;

public interface FileDescrConsts {
	int MX_LEN_DESCR = 2*1000;
}
