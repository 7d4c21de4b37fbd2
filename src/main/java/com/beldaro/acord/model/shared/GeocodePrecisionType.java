/*
 * Lists the possible precision levels of a geocoded location.
 */
package com.beldaro.acord.model.shared;

public enum GeocodePrecisionType {
    ROOFTOP, APPROXIMATE;
}
