/*
 * Serializable request holder with four boolean flags, a default description string and a Long
 * prflId. Each has a plain getter and setter, and no flag changes or checks another.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class CertHldrShareRqstDTO implements Serializable {
    private static final long serialVersionUID = 697150092337213574L;

    private boolean vwOnlyDescr;
    private boolean overwrtFrmDt;
    private boolean allwCertDescrAppend;
    private boolean shrCertHldr;
    private String dfltDescr;
    /**
     * prflId is a boxed Long and starts null, and dfltDescr also starts null, while the four
     * primitive flags start false.
     */
    private Long prflId;

    public boolean isOverwrtFrmDt() {
        return overwrtFrmDt;
    }

    public void setOverwrtFrmDt(boolean overwrtFrmDt) {
        this.overwrtFrmDt = overwrtFrmDt;
    }

    public Long getPrflId() {
        return prflId;
    }

    public void setPrflId(Long prflId) {
        this.prflId = prflId;
    }

    public boolean isVwOnlyDescr() {
        return vwOnlyDescr;
    }

    /**
     * The parameter is named vwOnly but sets vwOnlyDescr, the only field these accessors touch.
     */
    public void setVwOnlyDescr(boolean vwOnly) {
        this.vwOnlyDescr = vwOnly;
    }

    public boolean isAllwCertDescrAppend() {
        return allwCertDescrAppend;
    }

    public void setAllwCertDescrAppend(boolean allwCertDescrAppend) {
        this.allwCertDescrAppend = allwCertDescrAppend;
    }

    public String getDfltDescr() {
        return dfltDescr;
    }

    public void setDfltDescr(String dfltDescr) {
        this.dfltDescr = dfltDescr;
    }

    public boolean isShrCertHldr() {
        return shrCertHldr;
    }

    public void setShrCertHldr(boolean shrCertHldr) {
        this.shrCertHldr = shrCertHldr;
    }
}
