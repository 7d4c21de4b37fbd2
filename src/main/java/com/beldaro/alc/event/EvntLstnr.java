/*
 * Generic callback that hands the listener one value when an event fires.
 */
package com.beldaro.alc.event;

public interface EvntLstnr<T> {
	void on(T lastVal);
}
