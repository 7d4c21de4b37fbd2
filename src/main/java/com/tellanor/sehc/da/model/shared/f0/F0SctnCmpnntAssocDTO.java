/*
 * Serializable link placing one F0CmpnntDTO inside one F0SectionDTO at a position.
 * F0FormDTO.getAllCmpnnts reads components only through these links, so a component reaches the
 * form's component list only by way of an association.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.ILongId;

import java.io.Serializable;

public class F0SctnCmpnntAssocDTO implements Serializable, ILongId
{
    private static final long serialVersionUID = -966089930306315503L;
    private Long id = -1L;
    private F0SectionDTO sctn;
    private F0CmpnntDTO cmpnnt;
    /**
     * Starts at -1 until setPos assigns a place in the section.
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


    public F0SectionDTO getSctn()
    {
        return sctn;
    }

    public void setSctn(F0SectionDTO sctn)
    {
        this.sctn = sctn;
    }

    public F0CmpnntDTO getCmpnnt()
    {
        return cmpnnt;
    }

    public void setCmpnnt(F0CmpnntDTO cmpnnt)
    {
        this.cmpnnt = cmpnnt;
    }

    public int getPos()
    {
        return pos;
    }

    public void setPos(int pos)
    {
        this.pos = pos;
    }
}
