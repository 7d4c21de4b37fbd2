package com.tellanor.sehc.da.model.shared.f0;

import java.io.Serializable;

/**
 * Text input settings of a TEXTFIELD or TEXTAREA component. minLen, maxLen, rows and cols stay
 * null until set, and a null value sets no limit. F0CmpnntInputTxtConstants names its fields.
 */
public class F0CmpnntInputTxtDTO implements Serializable
{
    private static final long serialVersionUID = -5328369340316261996L;

    private Long id = -1L;
    private F0CmpnntDTO cmpnnt;
    private Integer minLen;
    private Integer maxLen;
    private Integer rows;
    private Integer cols;

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setCmpnnt(F0CmpnntDTO cmpnnt)
    {
        this.cmpnnt = cmpnnt;
    }

    public void setMinLen(Integer minLen)
    {
        this.minLen = minLen;
    }

    public Integer getMaxLen()
    {
        return maxLen;
    }

    public void setMaxLen(Integer maxLen)
    {
        this.maxLen = maxLen;
    }

    public Integer getRows()
    {
        return rows;
    }

    public void setRows(Integer rows)
    {
        this.rows = rows;
    }

    public void setCols(Integer cols)
    {
        this.cols = cols;
    }
}
