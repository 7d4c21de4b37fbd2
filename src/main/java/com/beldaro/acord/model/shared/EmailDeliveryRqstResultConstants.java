/*
 * Gives string names for the result object and its three fields, matching the field names in
 * EmailDeliveryRqstResult.
 */
package com.beldaro.acord.model.shared;

public interface EmailDeliveryRqstResultConstants {
	String OBJ_NAME = "EmailDeliveryRqstResult";
	String FIELD_EMAIL_DELIVERY_STATUS = "emailDeliveryStatus";
	String FIELD_VERBOSE_REPORT = "verboseReport";
	String FIELD_EXPLANATION = "explanation";
}
