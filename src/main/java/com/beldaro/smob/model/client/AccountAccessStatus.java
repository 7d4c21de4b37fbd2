/*
 * Fixed set of four access statuses that AccountAccessResult carries.
 */
package com.beldaro.smob.model.client;

public enum AccountAccessStatus {

    OK, NO_ACCESS, SUBSCR_NOT_SETUP, OVER_QUOTA

}
