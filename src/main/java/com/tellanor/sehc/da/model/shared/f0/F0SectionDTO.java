package com.tellanor.sehc.da.model.shared.f0;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One section of an F0PageDTO. Its components are linked through F0SctnCmpnntAssocDTO entries.
 * F0SectionConstants names its fields.
 */
public class F0SectionDTO implements Serializable
{
    private static final long serialVersionUID = -7149316516233799033L;

    private Long id = -1L;
    private F0PageDTO page;
    private String name = "";
    private String descr = "";
    private int pos = -1;
    private List<F0SctnCmpnntAssocDTO> cmpnntAssocs = new ArrayList<F0SctnCmpnntAssocDTO>();

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setPage(F0PageDTO page)
    {
        this.page = page;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setDescr(String descr)
    {
        this.descr = descr;
    }

    public void setPos(int pos)
    {
        this.pos = pos;
    }

    public List<F0SctnCmpnntAssocDTO> getCmpnntAssocs()
    {
        return cmpnntAssocs;
    }

    /**
     * The components of cmpnntAssocs, in list order as F0FormDTO.getAllCmpnnts walks them. The
     * list is built on each call, so adding to it changes nothing here.
     */
    public List<F0CmpnntDTO> getCmpnnts()
    {
        List<F0CmpnntDTO> cmpnnts = new ArrayList<F0CmpnntDTO>();
        for (F0SctnCmpnntAssocDTO cmpnntAssoc : cmpnntAssocs)
        {
            cmpnnts.add(cmpnntAssoc.getCmpnnt());
        }
        return cmpnnts;
    }
}
