/*
 * Chooses between a profile's main and mailing address, as used by ProfileDTO.getGeocode and
 * setGeocode.
 */
package com.beldaro.acord.model.shared;

public enum ProfileAddrType {
	MAIN,
	MAIL,
}
