/*
 * Callback that receives an object once it has finished loading.
 */
package com.beldaro.alc.event;

public interface OnLoadLstnr <T> {
	void onLoad(T obj);
}
