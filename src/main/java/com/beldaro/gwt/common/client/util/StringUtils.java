package com.beldaro.gwt.common.client.util;

public class StringUtils
{
    /**
     * True for null or "", false for anything else, including "  ".
     */
    public static boolean isNullEmptyString(String str)
    {
        return str == null || str.length() == 0;
    }
}
