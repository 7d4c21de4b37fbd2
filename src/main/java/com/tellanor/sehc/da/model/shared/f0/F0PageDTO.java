/*
 * Keeps a page's id, name, description and position, plus a back link to its form. The section
 * list is created once and handed out live, so callers fill it through getSctns.
 */
package com.tellanor.sehc.da.model.shared.f0;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of an F0FormDTO, holding its sections in list order. F0PageConstants names its fields.
 */
public class F0PageDTO implements Serializable
{
    private static final long serialVersionUID = 5763983739082981891L;

    private Long id = -1L;
    private F0FormDTO form;
    private String name = "";
    private String descr = "";
    private int pos = -1;
    /**
     * Never null, and no setter replaces it, so every section added through getSctns stays in this
     * page. F0SectionDTO.setPage sets the reverse link separately.
     */
    private List<F0SectionDTO> sctns = new ArrayList<F0SectionDTO>();

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setForm(F0FormDTO form)
    {
        this.form = form;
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

    public List<F0SectionDTO> getSctns()
    {
        return sctns;
    }
}
