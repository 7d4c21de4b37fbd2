/*
 * Builds a multi-page form by creating one page manager per F0PageDTO and passing validation and
 * value storage to them. addPages copies the current context, default validator, listeners, draft
 * and local response into each page manager as it is created. These must therefore be set before
 * inflate; setters called later do not reach pages already built. Subclasses choose the page
 * manager type through newPgMngr. The value maps, email-to components, filename maps, autofill map
 * and flatten flag are only kept here for other code to read.
 */
package com.beldaro.smalc.app.fb.f0;

import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.beldaro.smalc.app.fb.f0.AbsF0PageViewManager.PgValidator;
import com.beldaro.smalc.model.helper.fb.f0.F0CmpnntFilenameMap;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespDraft;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespLocal;
import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDtoConstants;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;
import com.beldaro.smob.model.shared.fb.f0.F0PageDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbsF0FormViewManager {
    
    protected ViewFormActivity context;
    
    protected F0FormDTO form;
    
    protected ViewGroup viewGroup;
    
    protected PgValidator defPgValidator;
    
    /**
     * Filled in page order by addPages and never cleared, so calling inflate again appends a
     * second manager for every page.
     */
    protected List<AbsF0PageViewManager> pgMngrs = new ArrayList<AbsF0PageViewManager>();
    
    protected OnClickListener onFormSubmitClickListener;

    protected OnClickListener onSaveDraftClickListener;

    protected OnClickListener onSaveLocalClickListener;

    protected OnClickListener onMoreActnsClkLstnr;
    
    protected F0FormRespDraft draft;
    protected F0FormRespLocal formRespLocal;
    /**
     * Only stored and returned here; addPages does not pass these to the page managers.
     */
    protected List<F0ComponentValueMapDTO> cmpnntValueMaps;
    
    // To recipients
    protected List<F0ComponentDTO> emlToCmpnnts = new ArrayList<F0ComponentDTO>();
    
    protected List<F0CmpnntFilenameMap> binCmpnntFilenameMaps;
    
    protected Map<String,String> autofillMap;
    
    protected boolean flatten;
    
    public void inflate() {
        addPages();
    }

    protected void addPages() {
        // form must be set before inflate; pages are built in the order getPages returns them.
        for (F0PageDTO page : form.getPages()) {
            // Every page receives the same default validator instance.
            AbsF0PageViewManager pgMngr = newPgMngr(defPgValidator);
            pgMngr.setContext(context);
            pgMngr.setPage(page);
            
            pgMngr.setOnSaveDraftClickListener(onSaveDraftClickListener);
            pgMngr.setOnSaveLocalClickListener(onSaveLocalClickListener);
            pgMngr.setOnFormSubmitClickListener(onFormSubmitClickListener);
            pgMngr.setOnMoreActnsClkLstnr(onMoreActnsClkLstnr);
            pgMngr.setDraft(draft);
            pgMngr.setFormRespLocal(formRespLocal);
            // Each manager is added to the list before its own inflate runs.
            pgMngrs.add(pgMngr);
            pgMngr.inflate();
        }
    }

    protected abstract AbsF0PageViewManager newPgMngr(PgValidator defPgValidator);
    
    public boolean validateAndSetError() {
        // Every page is validated even after one reports an error, so all pages show their
        // messages. Returns true if any page found an error, e.g. pages false, true, false → true.
        boolean result = false;
        for (AbsF0PageViewManager pgMngr : pgMngrs) {
            boolean bl = pgMngr.validateAndSetError();
            if (bl) {
                result = true;
            }
        }
        
        return result;
    }
    

    public void setOnFormSubmitClickListener(OnClickListener onFormSubmitClickListener) {
        this.onFormSubmitClickListener = onFormSubmitClickListener;
    }

    public void setOnSaveDraftClickListener(OnClickListener onSaveDraftClickListener) {
        this.onSaveDraftClickListener = onSaveDraftClickListener;
    }

    public void setOnSaveLocalClickListener(OnClickListener onSaveLocalClickListener) {
        this.onSaveLocalClickListener = onSaveLocalClickListener;
    }
    
    public void setOnMoreActnsClkLstnr(OnClickListener lstnr) {
        this.onMoreActnsClkLstnr = lstnr;
    }

    public void setDraft(F0FormRespDraft draft) {
        this.draft = draft;
    }

    public void setContext(ViewFormActivity context) {
        this.context = context;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    public void setForm(F0FormDTO form) {
        this.form = form;
    }
    
    public void storeValue(F0FormSubmitData formSubmitData) {
        // All pages write into the same formSubmitData, in page order.
        for (AbsF0PageViewManager pgMngr : pgMngrs) {
            pgMngr.storeValue(formSubmitData);
        }
    }

    public Map<String, String> getAutofillMap() {
        return autofillMap;
    }

    public void setAutofillMap(Map<String, String> autofillMap) {
        this.autofillMap = autofillMap;
    }

    public void setFormRespLocal(F0FormRespLocal formRespLocal) {
        this.formRespLocal = formRespLocal;
    }
    
    public F0FormDTO getForm() {
        return form;
    }

    public ViewFormActivity getContext() {
        return context;
    }

    public ViewFlipper getFormContentPnl() {
        // Delegates to the activity, so setContext must have been called.
        return context.getContentPnl();
    }

    public List<AbsF0PageViewManager> getPgMngrs() {
        return pgMngrs;
    }

    public PgValidator getDefPgValidator() {
        return defPgValidator;
    }

    public void setDefPgValidator(PgValidator defPgValidator) {
        this.defPgValidator = defPgValidator;
    }

    public F0FormRespLocal getFormRespLocal() {
        return formRespLocal;
    }

    public List<F0ComponentValueMapDTO> getCmpnntValueMaps() {
        return cmpnntValueMaps;
    }

    public void setCmpnntValueMaps(List<F0ComponentValueMapDTO> cmpnntValueMaps) {
        this.cmpnntValueMaps = cmpnntValueMaps;
    }

    public void addEmlToCmpnnt(F0ComponentDTO cmpnnt) {
        // The type check runs only when assertions are enabled; otherwise any component is
        // accepted. getType must not be null.
        assert cmpnnt.getType().equals(F0ComponentDtoConstants.Type.EMAIL_TO) : "Component must be type " + F0ComponentDtoConstants.Type.EMAIL_TO; 
        emlToCmpnnts.add(cmpnnt);
    }

    public List<F0ComponentDTO> getEmlToCmpnnts() {
        return emlToCmpnnts;
    }

    public List<F0CmpnntFilenameMap> getBinCmpnntFilenameMaps() {
        return binCmpnntFilenameMaps;
    }

    public void setBinCmpnntFilenameMaps(List<F0CmpnntFilenameMap> binCmpnntFilenameMaps) {
        this.binCmpnntFilenameMaps = binCmpnntFilenameMaps;
    }

    public boolean isFlatten() {
        return flatten;
    }

    public void setFlatten(boolean flatten) {
        this.flatten = flatten;
    }

    
}
