/*
 * Serializable form made of an ordered list of pages, each holding sections that link to
 * components, plus a public id, a name and an owning account. getAllCmpnnts walks this page,
 * section and association tree to flatten it into the components it reaches.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.AccountDTO;
import com.tellanor.sehc.da.model.shared.ILongId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class F0FormDTO implements Serializable, ILongId
{
    private static final long serialVersionUID = -3238704697979406492L;

    /**
     * Walks pages, then each page's sections, then each section's associations, appending
     * components in that nested order. E.g. sections holding 2 and 3 associations give 5 entries,
     * and a component linked twice appears twice. An empty form gives an empty list. A null form,
     * page list, section list or association list throws NullPointerException.
     */
    public static List<F0CmpnntDTO> getAllCmpnnts(F0FormDTO form)
    {
        List<F0CmpnntDTO> cmpnnts = new ArrayList<F0CmpnntDTO>();
        for (F0PageDTO pg : form.getPages())
        {
            for (F0SectionDTO sctn : pg.getSctns())
            {
                for (F0SctnCmpnntAssocDTO sctnCmpnntAssoc : sctn.getCmpnntAssocs())
                {
                    cmpnnts.add(sctnCmpnntAssoc.getCmpnnt());
                }
            }
        }
        return cmpnnts;
    }

    private Long id = -1L;
    private String pubId = "";
    private String name = "";
    /**
     * Starts as an empty list, so getAllCmpnnts can iterate a new form without a null check.
     */
    private List<F0PageDTO> pages = new ArrayList<F0PageDTO>();
    private AccountDTO acct;

    @Override
    public Long getId()
    {
        return id;
    }

    @Override
    public void setId(Long id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public List<F0PageDTO> getPages()
    {
        return pages;
    }

    public void setPages(List<F0PageDTO> pages)
    {
        this.pages = pages;
    }

    public AccountDTO getAcct()
    {
        return acct;
    }

    public void setAcct(AccountDTO acct)
    {
        this.acct = acct;
    }

    public String getPubId()
    {
        return pubId;
    }

    public void setPubId(String pubId)
    {
        this.pubId = pubId;
    }
}
