/*
 * Callback for a list click, given the clicked position and its item.
 */
package com.beldaro.alc.event;

public interface OnListItmClkLstnr<T> {
	void onClk(int posn, T lastItm);
}
