/*
 * Enumerates ascending and descending order with display text, and maps that text back to a
 * constant.
 */
package com.beldaro.smob.model.client;

import com.beldaro.gwt.common.client.util.StringUtils;

public enum SortOrder
{
	ASCENDING("Ascending"),
    DESCENDING("Descending");

	private String descr;

    private SortOrder(
    	String descr)
    {
        this.descr = descr;
    }

    public String getDescr()
    {
        return descr;
    }

    /**
     * Compares description text rather than identity; the two descriptions differ, so this is true
     * only for ASCENDING.
     */
    public boolean isAscending()
    {
    	boolean r = this.descr.equals(SortOrder.ASCENDING.getDescr());
    	return r;
    }

    public boolean isDescending()
    {
    	boolean r = this.descr.equals(SortOrder.DESCENDING.getDescr());
    	return r;
    }

    /**
     * Exact, case-sensitive match on the display text: "Descending" gives DESCENDING, while
     * "descending", null, empty or unknown text gives null.
     */
    public static SortOrder descrOf(
        String descr)
    {
        SortOrder sortOrderEnum = null;

        if (!StringUtils.isNullEmptyString(descr))
        {
            if (descr.equals(SortOrder.ASCENDING.getDescr()))
            {
                sortOrderEnum = SortOrder.ASCENDING;
            }
            else if (descr.equals(SortOrder.DESCENDING.getDescr()))
            {
                sortOrderEnum = SortOrder.DESCENDING;
            }
        }

        return sortOrderEnum;
    }
}
