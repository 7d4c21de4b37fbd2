/*
 * Holds one option's id, label and position, with a back link to its component. getId serves the
 * ILongId interface.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.ILongId;

import java.io.Serializable;

/**
 * One option of a choice component (drop-down list, radio, checkbox). F0CmpnntOptnConstants names
 * its fields.
 */
public class F0CmpnntOptnDTO implements Serializable, ILongId
{
    private static final long serialVersionUID = 5911648947092389830L;

    private Long id = -1L;
    /**
     * Stays null until setCmpnnt links the option to its owning component.
     */
    private F0CmpnntDTO cmpnnt;
    private String label = "";
    /**
     * Stays -1 until setPos gives the option its place among its siblings.
     */
    private int pos = -1;

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setCmpnnt(F0CmpnntDTO cmpnnt)
    {
        this.cmpnnt = cmpnnt;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void setPos(int pos)
    {
        this.pos = pos;
    }
}
