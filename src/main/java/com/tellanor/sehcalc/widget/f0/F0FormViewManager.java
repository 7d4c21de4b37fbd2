/*
 * Top of a form, page, section and component view tree. inflate creates one page manager per page
 * in form order. Every manager adds its views to the same viewGroup and shares formResp.
 * hasChanged, updateRespModel and validateAndSetError pass the call down to the page managers.
 * Before inflate the page list is empty, so those three return false or do nothing.
 */
package com.tellanor.sehcalc.widget.f0;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0PageDTO;

import java.util.ArrayList;
import java.util.List;

public class F0FormViewManager {

    private List<F0PageViewManager> helperCollection = new ArrayList<F0PageViewManager>();

    private Context context;
    private ViewGroup viewGroup;
    /**
     * Read only when inflate builds the page managers, so setOnFormSubmitClickListener must be
     * called before inflate for pages to receive it.
     */
    private View.OnClickListener onFormSubmitClickListener;
    private F0FormDTO form;
    private F0FormRespDTO formResp;

    public F0FormViewManager(Context context, ViewGroup viewGroup, F0FormDTO form, F0FormRespDTO formResp) {
        this.context = context;
        this.viewGroup = viewGroup;
        this.form = form;
        this.formResp = formResp;
    }

    public void inflate() {
        add();
    }

    private void add() {
        addPages();
    }

    private void addPages() {
        for (F0PageDTO page : form.getPages()) {
            F0PageViewManager pageViewManager = new F0PageViewManager(context, viewGroup, onFormSubmitClickListener, page, formResp);
            helperCollection.add(pageViewManager);
            pageViewManager.inflate();
        }
    }

    public boolean hasChanged() {
        boolean changed = false;

        // Stops at the first page that reports a change.
        for (F0PageViewManager pageViewManager : helperCollection) {
            if (pageViewManager.hasChanged()) {
                changed = true;
                break;
            }
        }

        return changed;
    }

    public void updateRespModel() {
        for (F0PageViewManager pageViewManager : helperCollection) {
            pageViewManager.updateRespModel();
        }
    }

    public void setOnFormSubmitClickListener(View.OnClickListener onFormSubmitClickListener) {
        this.onFormSubmitClickListener = onFormSubmitClickListener;
    }

    /**
     * Every page is validated, with no early exit, so each can set its own errors; the result is
     * true if any page returns true.
     */
    public boolean validateAndSetError() {
        boolean result = false;

        for (F0PageViewManager pageViewManager : helperCollection) {
            boolean hasErr = pageViewManager.validateAndSetError();

            if (hasErr) {
                result = true;
            }
        }

        return result;
    }

}
