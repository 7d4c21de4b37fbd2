/*
 * Serializable link between one component response criterion and one component option. A static
 * helper reduces a list of these links to the ids of their options.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.ILongId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class F0CmpRespCritOptDTO implements Serializable, ILongId
{
    private static final long serialVersionUID = -5121261057727088380L;

    /**
     * Collects each link's option id in list order. Duplicates are kept, and an empty list gives
     * an empty result. A null list, or a link whose opt is null, throws NullPointerException.
     */
    public static List<Long> getOptIds(List<F0CmpRespCritOptDTO> critOpts)
    {
        List<Long> ids = new ArrayList<Long>();
        for (F0CmpRespCritOptDTO critOpt : critOpts)
        {
            ids.add(critOpt.getOpt().getId());
        }
        return ids;
    }

    /**
     * Starts at -1 until setId assigns another value.
     */
    private Long id = -1L;
    private F0CmpnntOptnDTO opt;
    private F0CmpnntRespCritrnDTO cmpRespCrit;

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public F0CmpnntOptnDTO getOpt()
    {
        return opt;
    }

    public void setOpt(F0CmpnntOptnDTO opt)
    {
        this.opt = opt;
    }

    public F0CmpnntRespCritrnDTO getCmpRespCrit()
    {
        return cmpRespCrit;
    }

    public void setCmpRespCrit(F0CmpnntRespCritrnDTO cmpRespCrit)
    {
        this.cmpRespCrit = cmpRespCrit;
    }


}
