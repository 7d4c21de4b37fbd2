/*
 * Serializable criterion tied to one form component inside an F0FormRespCritrDTO. It carries a
 * C0CritrnDTO, a position and the options it refers to as F0CmpRespCritOptDTO links.
 * F0FormRespCritrDTO finds these by component id, so cmpnnt must be set before such a lookup. Each
 * link's cmpRespCrit can point back to this object.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.C0CritrnDTO;
import com.tellanor.sehc.da.model.shared.ILongId;
import com.tellanor.sehc.da.model.shared.IPos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class F0CmpnntRespCritrnDTO implements Serializable, ILongId, IPos
{
    private static final long serialVersionUID = 2335028889523386681L;

    private Long id = -1L;
    private F0CmpnntDTO cmpnnt;
    private F0FormRespCritrDTO formRespCritr;
    private C0CritrnDTO critrn;

    /**
     * Starts at -1 until setPos assigns a place. getPos and setPos are the accessors exposed
     * through IPos.
     */
    private int pos = -1;

    /**
     * Starts as an empty list, so getCritOpts returns null only if setCritOpts was given null.
     * setCritOpts stores the caller's list itself rather than copying it.
     */
    private List<F0CmpRespCritOptDTO> critOpts = new ArrayList<F0CmpRespCritOptDTO>();

    public F0CmpnntDTO getCmpnnt()
    {
        return cmpnnt;
    }

    public void setCmpnnt(F0CmpnntDTO cmpnnt)
    {
        this.cmpnnt = cmpnnt;
    }

    public C0CritrnDTO getCritrn()
    {
        return critrn;
    }

    public void setCritrn(C0CritrnDTO critrn)
    {
        this.critrn = critrn;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public F0FormRespCritrDTO getFormRespCritr()
    {
        return formRespCritr;
    }

    public void setFormRespCritr(F0FormRespCritrDTO formRespCritr)
    {
        this.formRespCritr = formRespCritr;
    }

    public int getPos()
    {
        return pos;
    }

    public void setPos(int pos)
    {
        this.pos = pos;
    }

    public List<F0CmpRespCritOptDTO> getCritOpts()
    {
        return critOpts;
    }

    public void setCritOpts(List<F0CmpRespCritOptDTO> critOpts)
    {
        this.critOpts = critOpts;
    }
}
