package com.tellanor.sehc.da.model.shared;

/**
 * Billing cycle of a purchase (PurchaseSpecs.billingFrequency).
 */
public enum BillingFrequency {

}
