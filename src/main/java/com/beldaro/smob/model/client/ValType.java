/*
 * Enumerates value kinds, percentage or monetary, each with a description, plus the identity tests
 * isPercentage and isMonetary.
 */
package com.beldaro.smob.model.client;

public enum ValType
{
    PERCENTAGE("Percentage"),
    MONETARY("Monetary");

    private String descr;

    ValType(
        String descr)
    {
        this.descr = descr;
    }

    public String getDescr()
    {
        return descr;
    }

    /**
     * Enum constants are singletons, so this equals call is the same test as this == PERCENTAGE.
     */
    public boolean isPercentage()
    {
        boolean b = this.equals(PERCENTAGE);
        return b;
    }

    public boolean isMonetary()
    {
        boolean b = this.equals(MONETARY);
        return b;
    }
}
