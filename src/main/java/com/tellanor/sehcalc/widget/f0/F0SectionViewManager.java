/*
 * For each component of a section, finds or creates its response in formResp. It then picks a view
 * manager by component type, keeps it, and inflates it into the shared viewGroup. Responses
 * created here are added to formResp only after the whole section is inflated. hasChanged,
 * updateRespModel and validateAndSetError pass the call down to the kept component managers in
 * component order.
 */
package com.tellanor.sehcalc.widget.f0;

import android.content.Context;
import android.view.ViewGroup;

import com.tellanor.sehc.da.model.shared.f0.F0CmpnntConstants;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0SectionDTO;

import java.util.ArrayList;
import java.util.List;

public class F0SectionViewManager {

    private List<AbsF0CmpnntViewManager> helperCollection = new ArrayList<AbsF0CmpnntViewManager>();

    private Context context;
    private ViewGroup viewGroup;
    private F0SectionDTO section;
    private F0FormRespDTO formResp;

    public F0SectionViewManager(Context context, ViewGroup viewGroup, F0SectionDTO section, F0FormRespDTO formResp) {
        this.context = context;
        this.viewGroup = viewGroup;
        this.section = section;
        this.formResp = formResp;
    }

    public void inflate() {
        add();
    }

    private void add() {
        addHeader();
        addComponents();
    }

    /**
     * Adds nothing; sections get no header view.
     */
    private void addHeader() {
    }

    private void addComponents() {
        // Collects new responses apart from formResp, so findCmpnntResp during the loop searches
        // only entries that existed before this section was inflated.
        List<F0CmpnntRespDTO> newCmpnntResps = new ArrayList<F0CmpnntRespDTO>();

        for (F0CmpnntDTO cmpnnt : section.getCmpnnts()) {
            F0CmpnntRespDTO cmpnntResp = findCmpnntResp(cmpnnt.getId());

            if (cmpnntResp == null) {
                // The component is set on the new response so that later searches by component id
                // can find it once it is added to formResp.
                cmpnntResp = new F0CmpnntRespDTO();
                cmpnntResp.setCmpnnt(cmpnnt);
                newCmpnntResps.add(cmpnntResp);
            }

            AbsF0CmpnntViewManager cmpnntViewManager = null;

            // TEXT components get no response passed in, but a newly created response for them is
            // still added to formResp.
            if (cmpnnt.getType().equals(F0CmpnntConstants.F0CmpnntType.TEXT)) {
                cmpnntViewManager = new F0CmpnntTxtViewManager(context, viewGroup, cmpnnt);
            } else if (cmpnnt.getType().equals(F0CmpnntConstants.F0CmpnntType.TEXTFIELD) || cmpnnt.getType().equals(F0CmpnntConstants.F0CmpnntType.TEXTAREA)) {
                cmpnntViewManager = new F0CmpnntInputTxtViewManager(context, viewGroup, cmpnnt, cmpnntResp);
            } else if (cmpnnt.getType().equals(F0CmpnntConstants.F0CmpnntType.DROPDOWN_LIST)) {
                cmpnntViewManager = new F0CmpnntDropDownListViewManager(context, viewGroup, cmpnnt, cmpnntResp);
            } else if (cmpnnt.getType().equals(F0CmpnntConstants.F0CmpnntType.RADIO)) {
                cmpnntViewManager = new F0CmpnntRadioViewManager(context, viewGroup, cmpnnt, cmpnntResp);
            } else if (cmpnnt.getType().equals(F0CmpnntConstants.F0CmpnntType.CHECKBOX)) {
                cmpnntViewManager = new F0CmpnntCheckBoxViewManager(context, viewGroup, cmpnnt, cmpnntResp);
            } else if (cmpnnt.getType().equals(F0CmpnntConstants.F0CmpnntType.DATEPICKER)) {
                cmpnntViewManager = new F0CmpnntDatePickerViewManager(context, viewGroup, cmpnnt, cmpnntResp);
            }

            helperCollection.add(cmpnntViewManager);
            cmpnntViewManager.inflate();
        }

        // Appended after every component of the section is inflated, so the form response gains
        // one entry for each component that had none.
        formResp.getCmpnntResps().addAll(newCmpnntResps);
    }

    /**
     * Linear search returning the first response whose component id equals cmpnntId, or null;
     * entries with no component are skipped.
     */
    private F0CmpnntRespDTO findCmpnntResp(Long cmpnntId) {
        F0CmpnntRespDTO respDTO = null;

        List<F0CmpnntRespDTO> resps = formResp.getCmpnntResps();

        for (F0CmpnntRespDTO dto : resps) {
            if (dto.getCmpnnt()!= null && dto.getCmpnnt().getId().equals(cmpnntId)) {
                respDTO = dto;
                break;
            }
        }

        return respDTO;
    }

    public boolean hasChanged() {
        boolean changed = false;

        // Stops at the first component manager that reports a change.
        for (AbsF0CmpnntViewManager cmpnntViewManager : helperCollection) {
            if (cmpnntViewManager.hasChanged()) {
                changed = true;
                break;
            }
        }

        return changed;
    }

    public void updateRespModel() {
        for (AbsF0CmpnntViewManager cmpnntViewManager : helperCollection) {
            cmpnntViewManager.updateRespModel();
        }
    }

    /**
     * Every component manager is validated, with no early exit, so each can set its own error; the
     * result is true if any returns true.
     */
    public boolean validateAndSetError() {
        boolean result = false;

        for (AbsF0CmpnntViewManager cmpnntViewManager : helperCollection) {
            boolean hasErr = cmpnntViewManager.validateAndSetError();

            if (hasErr) {
                result = true;
            }
        }

        return result;
    }

}
