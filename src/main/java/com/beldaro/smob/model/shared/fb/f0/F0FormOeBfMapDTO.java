/*
 * Links a form to an oeBf record by its id and name. id and oeBfId start at -1 and the name starts
 * empty.
 */
package com.beldaro.smob.model.shared.fb.f0;

import java.io.Serializable;

public class F0FormOeBfMapDTO implements Serializable {

    private static final long serialVersionUID = -6931468620793554182L;

    private Long id = -1L;
    /**
     * Back reference to the owning form. Unlike cdaBFMap, F0FormDTO.lighten0 leaves the form's
     * oeBfMap in place.
     */
    private F0FormDTO form;
    private Long oeBfId = -1L;
    private String oeBfName = "";


    public F0FormDTO getForm() {
        return this.form;
    }


    public void setForm(F0FormDTO value) {
        this.form = value;
    }

    public Long getOeBfId() {
        return this.oeBfId;
    }

    public void setOeBfId(Long value) {
        this.oeBfId = value;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long value) {
        this.id = value;
    }

    public String getOeBfName() {
        return oeBfName;
    }

    public void setOeBfName(String oeBfName) {
        this.oeBfName = oeBfName;
    }
}
