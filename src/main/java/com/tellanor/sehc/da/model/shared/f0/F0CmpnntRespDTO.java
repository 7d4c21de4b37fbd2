/*
 * Serializable answer to one component within a form response. respVal holds a text value, and
 * optnResps holds F0CmpnntOptnRespDTO links to component options. formResp and cmpnnt point to the
 * owning response and to the answered component.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.ILongId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class F0CmpnntRespDTO implements Serializable, ILongId
{
    private static final long serialVersionUID = -2065459803996014811L;

    private Long id = -1L;
    private F0CmpnntDTO cmpnnt;
    /**
     * Has no default, so it stays null until setRespVal is called.
     */
    private String respVal;
    private F0FormRespDTO formResp;
    /**
     * Starts empty rather than null, so callers can add links directly to the returned list.
     * setOptnResps swaps in the caller's list itself.
     */
    private List<F0CmpnntOptnRespDTO> optnResps = new ArrayList<F0CmpnntOptnRespDTO>();


    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public F0CmpnntDTO getCmpnnt()
    {
        return cmpnnt;
    }

    public void setCmpnnt(F0CmpnntDTO cmpnnt)
    {
        this.cmpnnt = cmpnnt;
    }

    public F0FormRespDTO getFormResp()
    {
        return formResp;
    }

    public void setFormResp(F0FormRespDTO formResp)
    {
        this.formResp = formResp;
    }

    public String getRespVal()
    {
        return respVal;
    }

    public void setRespVal(String respVal)
    {
        this.respVal = respVal;
    }

    public List<F0CmpnntOptnRespDTO> getOptnResps()
    {
        return optnResps;
    }

    public void setOptnResps(List<F0CmpnntOptnRespDTO> optnResps)
    {
        this.optnResps = optnResps;
    }
}
