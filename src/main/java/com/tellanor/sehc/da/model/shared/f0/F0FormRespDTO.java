/*
 * Serializable filled-in form, holding the form answered, its component responses and its creation
 * time. The creation time is kept twice, as a Date and as a long millisecond count. The setters do
 * not keep these two values in step.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.ILongId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class F0FormRespDTO implements Serializable, ILongId
{
    private static final long serialVersionUID = -6441510061472078697L;

    private Long id = -1L;
    private F0FormDTO form;
    /**
     * Set to the moment of construction, so a new response carries a creation time without any
     * setter call.
     */
    private Date dateCreated = new Date();
    private List<F0CmpnntRespDTO> cmpnntResps = new ArrayList<F0CmpnntRespDTO>();
    /**
     * Starts at 0 and stays 0 until setDateCreatedCalTimeInMillis is called; it is not derived
     * from dateCreated.
     */
    private long dateCreatedCalTimeInMillis;

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public Date getDateCreated()
    {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated)
    {
        this.dateCreated = dateCreated;
    }

    public List<F0CmpnntRespDTO> getCmpnntResps()
    {
        return cmpnntResps;
    }

    public void setCmpnntResps(List<F0CmpnntRespDTO> cmpnntResps)
    {
        this.cmpnntResps = cmpnntResps;
    }

    public F0FormDTO getForm()
    {
        return form;
    }

    public void setForm(F0FormDTO form)
    {
        this.form = form;
    }

    public long getDateCreatedCalTimeInMillis()
    {
        return dateCreatedCalTimeInMillis;
    }

    public void setDateCreatedCalTimeInMillis(long dateCreatedCalTimeInMillis)
    {
        this.dateCreatedCalTimeInMillis = dateCreatedCalTimeInMillis;
    }
}
