/*
 * Lists the two outcomes a delivery request can report, sent or failed.
 */
package com.beldaro.acord.model.shared;

public enum EmailDeliveryStatus {
	SENT,
	FAILED,
}
