/*
 * Fixed set of two address kinds, MAIN and MAIL.
 */
package com.beldaro.smob.model.client;

public enum AddressType {

    MAIN, MAIL

}
