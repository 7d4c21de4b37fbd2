/*
 * Serializable criteria object for promotions holding a single trash flag, false until set.
 */
package com.beldaro.smob.model.client;

import java.io.Serializable;

public class PromotionCriteria 
    implements Serializable
{
    private static final long serialVersionUID = -1970349898357837376L;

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
