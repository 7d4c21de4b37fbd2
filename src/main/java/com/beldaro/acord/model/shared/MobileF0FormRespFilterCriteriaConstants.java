/*
 * Date formats used for the lower and upper bounds of a form-response filter.
 */
package com.beldaro.acord.model.shared;

public interface MobileF0FormRespFilterCriteriaConstants {

    /**
     * Both bounds share the same month/day/year pattern.
     */
    public static final String LOWER_DATE_PATTERN = "MM/dd/yyyy";

    public static final String UPPER_DATE_PATTERN = "MM/dd/yyyy";

}
