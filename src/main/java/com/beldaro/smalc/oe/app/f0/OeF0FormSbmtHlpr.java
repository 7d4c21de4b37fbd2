/*
 * Form submission helper whose remote step emails the form together with the submitter's name and
 * email address. OeSbmtF0FormActy sets both fields before submitting; a field left unset is passed
 * on as null.
 */
package com.beldaro.smalc.oe.app.f0;

import android.app.Activity;

import com.beldaro.smalc.app.AppPrefWrapper;
import com.beldaro.smalc.app.fb.f0.F0FormSbmtHlpr;
import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smob.model.shared.cmmn.RDMRGenReqDTO;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;

import org.apache.http.client.HttpResponseException;

public class OeF0FormSbmtHlpr extends F0FormSbmtHlpr {
    private String sbmtrName;

    private String sbmtrEmlAddr;

    public OeF0FormSbmtHlpr(final Activity acty) {
        super(acty);
    }

    @Override
    protected RDMRGenReqDTO rmtSbmt(F0FormDTO form, F0FormSubmitData formSubmitData) throws HttpResponseException {
        // The selected profile id comes from app preferences, with -1 as the fallback given to
        // getLong; that value is sent as it is.
        final long prflId = new AppPrefWrapper(acty).getLong("FLD_SLCTD_PROFILE_ID", -1L);
        final RDMRGenReqDTO r = getRs().emailForm2(form.getId(), formSubmitData, Long.valueOf(prflId), null, sbmtrName,
                sbmtrEmlAddr);
        return r;
    }

    public String getSbmtrName() {
        return sbmtrName;
    }

    public void setSbmtrName(String sbmtrName) {
        this.sbmtrName = sbmtrName;
    }

    public String getSbmtrEmlAddr() {
        return sbmtrEmlAddr;
    }

    public void setSbmtrEmlAddr(String sbmtrEmlAddr) {
        this.sbmtrEmlAddr = sbmtrEmlAddr;
    }
}
