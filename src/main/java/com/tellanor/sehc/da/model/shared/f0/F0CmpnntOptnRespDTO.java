/*
 * Serializable join record pairing one F0CmpnntRespDTO with one F0CmpnntOptnDTO. Because a
 * response holds a list of these in optnResps, one response can refer to several options. Both
 * ends are plain references set through the setters.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.ILongId;

import java.io.Serializable;

public class F0CmpnntOptnRespDTO implements Serializable, ILongId
{
    private static final long serialVersionUID = -7591686940979655476L;
    /**
     * Starts at -1 until setId assigns another value.
     */
    private Long id = -1L;
    private F0CmpnntRespDTO cmpnntResp;
    private F0CmpnntOptnDTO cmpnntOptn;

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public F0CmpnntRespDTO getCmpnntResp()
    {
        return cmpnntResp;
    }

    public void setCmpnntResp(F0CmpnntRespDTO cmpnntResp)
    {
        this.cmpnntResp = cmpnntResp;
    }

    public F0CmpnntOptnDTO getCmpnntOptn()
    {
        return cmpnntOptn;
    }

    public void setCmpnntOptn(F0CmpnntOptnDTO cmpnntOptn)
    {
        this.cmpnntOptn = cmpnntOptn;
    }

}
