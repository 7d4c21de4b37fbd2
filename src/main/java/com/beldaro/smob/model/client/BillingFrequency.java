/*
 * Billing cycle choices, each paired with a display label returned by getUserFriendlyString.
 */
package com.beldaro.smob.model.client;

/**
 * Billing cycle frequency
 */
public enum BillingFrequency {

    UNDEFINED("Undefined"), NEVER("Never"), MONTHLY("Monthly"), ANNUALLY("Annually");

    private String entity;

    BillingFrequency(String entity) {
        this.entity = entity;
    }

    public String getUserFriendlyString() {
        return entity;
    }

    public boolean isMonthly() {
        return this.equals(MONTHLY);
    }

    public boolean isAnnually() {
        return this.equals(ANNUALLY);
    }

    public static boolean isDefined(BillingFrequency enumObj) {
        return !enumObj.equals(BillingFrequency.UNDEFINED);
    }

    /**
     * valueOf needs the exact constant name: 'MONTHLY' gives true and 'UNDEFINED' false, while
     * 'Monthly' throws IllegalArgumentException and null throws NullPointerException.
     */
    public static boolean isDefined(String arg0) {
        return isDefined(BillingFrequency.valueOf(arg0));
    }

}
