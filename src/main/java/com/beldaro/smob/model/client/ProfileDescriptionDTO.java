/*
 * Serializable profile description that exposes its Long id through ILongId, along with its text
 * and a flag that marks it as the main description. Each accessor reads or writes its field
 * directly, with no checks.
 */
package com.beldaro.smob.model.client;

import com.beldaro.smob.model.shared.ILongId;

import java.io.Serializable;

public class ProfileDescriptionDTO
    implements Serializable, ILongId
{
    private static final long serialVersionUID = -6717694917932355278L;

    /**
     * id starts at -1 and the description starts empty; the entry is not the main one until set.
     */
    private Long id = Long.valueOf(-1L);
    private String description = "";
    private boolean main = false;

    @Override
    public Long getId()
    {
        return id;
    }

    /**
     * Stores the given id as is, null included, which replaces the -1 default.
     */
    @Override
    public void setId(
        Long id)
    {
        this.id = id;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(
        String description)
    {
        this.description = description;
    }

    public boolean isMain()
    {
        return main;
    }

    public void setMain(
        boolean main)
    {
        this.main = main;
    }
}
