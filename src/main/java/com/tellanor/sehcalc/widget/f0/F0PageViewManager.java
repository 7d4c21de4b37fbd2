/*
 * Adds one form page to the shared viewGroup: an optional "* Required" note, then one section
 * manager per section, in order. Each section manager is kept so that hasChanged, updateRespModel
 * and validateAndSetError can pass the call on to it. These three act only on sections created by
 * inflate. The page's formResp is handed to every section so that all of them read and add
 * component responses in the same form response.
 */
package com.tellanor.sehcalc.widget.f0;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0PageDTO;
import com.tellanor.sehc.da.model.shared.f0.F0SectionDTO;
import com.tellanor.sehcalc.R;

import java.util.ArrayList;
import java.util.List;

public class F0PageViewManager {

    private List<F0SectionViewManager> helperCollection = new ArrayList<F0SectionViewManager>();

    private Context context;
    private ViewGroup viewGroup;
    private View.OnClickListener onFormSubmitClickListener;
    private F0PageDTO page;
    private F0FormRespDTO formResp;

    public F0PageViewManager(Context context, ViewGroup viewGroup, View.OnClickListener onFormSubmitClickListener, F0PageDTO page, F0FormRespDTO formResp) {
        this.context = context;
        this.viewGroup = viewGroup;
        this.onFormSubmitClickListener = onFormSubmitClickListener;
        this.page = page;
        this.formResp = formResp;
    }

    public void inflate() {
        add();
    }

    private void add() {
        addHeader();
        addSections();
    }

    private void addHeader() {
        // The note is added once and only when at least one component in any section of the page
        // is required.
        if (isHasReqField(page)) {
            TextView reqNoteTextView = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            reqNoteTextView.setLayoutParams(params);
            reqNoteTextView.setText("* Required");
            // The red comes from the app's own color resources.
            reqNoteTextView.setTextColor(context.getResources().getColor(R.color.red));
            viewGroup.addView(reqNoteTextView);
        }
    }

    private void addSections() {
        for (F0SectionDTO section : page.getSctns()) {
            // Sections add their views to the same viewGroup, so their components follow the
            // header in section order.
            F0SectionViewManager sectionViewManager = new F0SectionViewManager(context, viewGroup, section, formResp);
            helperCollection.add(sectionViewManager);
            sectionViewManager.inflate();
        }
    }

    public boolean hasChanged() {
        boolean changed = false;

        // Stops at the first section that reports a change.
        for (F0SectionViewManager sectionViewManager : helperCollection) {
            if (sectionViewManager.hasChanged()) {
                changed = true;
                break;
            }
        }

        return changed;
    }

    public void updateRespModel() {
        for (F0SectionViewManager sectionViewManager : helperCollection) {
            sectionViewManager.updateRespModel();
        }
    }

    /**
     * Returns false for a page with no sections or no required components; the flag plus the outer
     * break stops both loops at the first required component.
     */
    private boolean isHasReqField(F0PageDTO page) {
        boolean found = false;

        for (F0SectionDTO section : page.getSctns()) {
            for (F0CmpnntDTO cmpnnt : section.getCmpnnts()) {
                if (cmpnnt.isReq()) {
                    found = true;
                    break;
                }
            }

            if (found) {
                break;
            }
        }

        return found;
    }

    /**
     * Every section is validated, with no early exit, so each can show its errors; the result is
     * true if any section returns true.
     */
    public boolean validateAndSetError() {
        boolean result = false;

        for (F0SectionViewManager sectionViewManager : helperCollection) {
            boolean hasErr = sectionViewManager.validateAndSetError();

            if (hasErr) {
                result = true;
            }
        }

        return result;
    }

}
