/*
 * Serializable set of per-component criteria for form responses, with a lookup that finds the
 * criterion for a given component.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.ILongId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class F0FormRespCritrDTO implements Serializable, ILongId
{
    private static final long serialVersionUID = 6864288149655528145L;

    private Long id = -1L;
    private List<F0CmpnntRespCritrnDTO> cmpnntRespCritrns = new ArrayList<F0CmpnntRespCritrnDTO>();

    public List<F0CmpnntRespCritrnDTO> getCmpnntRespCritrns()
    {
        return cmpnntRespCritrns;
    }

    public void setCmpnntRespCritrns(List<F0CmpnntRespCritrnDTO> cmpnntRespCritrns)
    {
        this.cmpnntRespCritrns = cmpnntRespCritrns;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    /**
     * Scans the list and returns the first entry whose component id equals cmpnntId, or null if
     * none matches or cmpnntId is null. Using equals means large Long ids still match by value.
     * Every entry scanned must have a component with a non-null id, or NullPointerException is
     * thrown.
     */
    public F0CmpnntRespCritrnDTO getCmpnntRespCritrnForCmpnnt(Long cmpnntId)
    {
        for (F0CmpnntRespCritrnDTO cmpnntRespCritrn : cmpnntRespCritrns)
        {
            if (cmpnntRespCritrn.getCmpnnt().getId().equals(cmpnntId))
            {
                return cmpnntRespCritrn;
            }
        }
        return null;
    }
}
