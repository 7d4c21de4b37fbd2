/*
 * Contract for objects whose position is read and written as a primitive int.
 */
package com.beldaro.acord.model.shared.f0;

public interface IF0IntPos {

	int getPosition();

	void setPosition(int position);
}
