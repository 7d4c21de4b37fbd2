/*
 * Callback that receives the result object when the user confirms.
 */
package com.beldaro.alc.event;

public interface OnOkLstnr <T>{
	void onOk (T obj);
}
