/*
 * Enumerates purchase action kinds, each with a readable description from getDescr, such as
 * AUTOBILL to "AutoBiller".
 */
package com.beldaro.smob.model.client;

public enum PurchaseActionCode
{
    INITAPP("Initial App Purchase"),
    ADDLAPP("Additional App Purchase"),
    AUTOBILL("AutoBiller"),
    REACTIVATE("ReActivate");

    private String descr;

    PurchaseActionCode(
        String descr)
    {
        this.descr = descr;
    }

    public String getDescr()
    {
        return descr;
    }
}
