/*
 * Pairs an EmlDTO with a response format. id starts at -1 and rspFmt at LNK, matching
 * F0FormEmailDTO's default.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.EmlDTO;

import java.io.Serializable;

public class F0FrmEmlDTO implements Serializable {
    private static final long serialVersionUID = 1439069779120211123L;
    private Long id =-1L;
    private F0FormEmailDtoConstants.RspFrmt rspFmt = F0FormEmailDtoConstants.RspFrmt.LNK;
    private EmlDTO eml;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public F0FormEmailDtoConstants.RspFrmt getRspFmt() {
        return rspFmt;
    }

    /**
     * The parameter is spelled rspFrmt but sets the field rspFmt.
     */
    public void setRspFmt(F0FormEmailDtoConstants.RspFrmt rspFrmt) {
        this.rspFmt = rspFrmt;
    }

    public EmlDTO getEml() {
        return eml;
    }

    public void setEml(EmlDTO eml) {
        this.eml = eml;
    }
}
