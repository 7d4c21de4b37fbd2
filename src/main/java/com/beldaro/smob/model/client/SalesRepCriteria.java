/*
 * Serializable criteria object for sales reps holding a single trash flag, false until set.
 */
package com.beldaro.smob.model.client;

import java.io.Serializable;

public class SalesRepCriteria 
    implements Serializable
{
    private static final long serialVersionUID = -66695264845586382L;

    private boolean trash;

    public boolean isTrash()
    {
        return trash;
    }

    public void setTrash(
        boolean trash)
    {
        this.trash = trash;
    }
}
