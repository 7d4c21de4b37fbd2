/*
 * Holds fixed display labels for additional products as public static string constants.
 */
package com.beldaro.smob.model.client;

public class MiscConstants
{
    //--------------------------------
    //    ADDITIONAL PRODUCTS
    //--------------------------------

    public static final String CAP_DAT_ACORD_LABEL = "CapDat ACORD";

    public static final String TELLANOR_LABEL = "TellaNor";
}
