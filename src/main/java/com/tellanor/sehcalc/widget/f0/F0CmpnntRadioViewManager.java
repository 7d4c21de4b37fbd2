/*
 * Renders a label, an error line and a RadioGroup with one RadioButton per component option,
 * checks the button for a stored selection, and writes the chosen option back into the response's
 * option list. Buttons are kept in a map keyed by option, and lookups match option ids. The option
 * restored at inflate goes into the inherited origSlctdCmpnntOptns, which hasChanged compares
 * against. The first entry of the response's option list is treated as the selection.
 */
package com.tellanor.sehcalc.widget.f0;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tellanor.sehc.da.model.shared.f0.F0CmpnntConstants;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class F0CmpnntRadioViewManager extends AbsF0CmpnntOptnViewManager {

    private RadioGroup radioGroup;
    /**
     * getRadioButton scans this map by option id instead of calling get, so an option object taken
     * from the response finds its button whenever the ids match.
     */
    private Map<F0CmpnntOptnDTO, RadioButton> radioButtons = new HashMap<>();

    public F0CmpnntRadioViewManager(Context context, ViewGroup viewGroup, F0CmpnntDTO component, F0CmpnntRespDTO cmpnntResp) {
        super(context, viewGroup, component, cmpnntResp);

        assert component.getType().equals(F0CmpnntConstants.F0CmpnntType.RADIO);
    }

    @Override
    public void inflate() {
        viewGroup.addView(newStdLabel(component));

        viewGroup.addView(errorTextView);

        radioGroup = new RadioGroup(context);

        for(F0CmpnntOptnDTO cmpnntOptn : component.getOptns()) {
            RadioButton radioButton = new RadioButton(context);
            // RadioGroup reports the checked child by this id, and getSlctdItem and
            // getCmpnntOptnByViewId map it back to a button and an option.
            radioButton.setId(getAsWidgetId(cmpnntOptn));
            radioButton.setText(cmpnntOptn.getLabel());
            radioButton.setTextColor(context.getResources().getColor(android.R.color.black));
            radioButtons.put(cmpnntOptn, radioButton);
            radioGroup.addView(radioButton);
        }

        // Runs after every button exists so stored options can find their buttons.
        applyRespModel();
        viewGroup.addView(radioGroup);
    }

    /**
     * Returns null when no option in the map has the given option's id.
     */
    private RadioButton getRadioButton(F0CmpnntOptnDTO cmpnntOptn) {
        RadioButton value = null;

        for (Map.Entry<F0CmpnntOptnDTO, RadioButton> entry : radioButtons.entrySet()) {
            if (entry.getKey().getId().equals(cmpnntOptn.getId())) {
                value = entry.getValue();
                break;
            }
        }

        return  value;
    }

    @Override
    protected void applyRespModel() {
        List<F0CmpnntOptnRespDTO> optnResps = cmpnntResp.getOptnResps();

        if (optnResps != null) {
            // Only the first stored option that has a button is checked and recorded; the break
            // skips the rest, and options with no matching button are ignored.
            for (F0CmpnntOptnRespDTO optnResp : optnResps) {
                RadioButton rb = getRadioButton(optnResp.getCmpnntOptn());

                if (rb != null) {
                    origSlctdCmpnntOptns.add(optnResp.getCmpnntOptn());
                    rb.setChecked(true);
                    break;
                }
            }
        } else {
            // Replacing a null list with an empty one lets updateRespModel call size, get and add
            // without a null check, so applyRespModel must run before it.
            cmpnntResp.setOptnResps(new ArrayList<F0CmpnntOptnRespDTO>());
        }
    }

    @Override
    protected String validate() {
        String err = null;

        boolean required = component.isReq();

        if (required && getSlctdItem() == null) {
            err = "This field is required.";
        }

        return err;
    }

    private RadioButton getSlctdItem() {
        // RadioGroup returns -1 when no button is checked.
        int checked = radioGroup.getCheckedRadioButtonId();

        RadioButton result = null;

        if (checked != -1) {
            for (RadioButton button : radioButtons.values()) {
                if (button.getId() == checked) {
                    result = button;
                    break;
                }
            }
        }

        return result;
    }

    @Override
    protected void setError(String err) {
        errorTextView.setText(err);
    }

    @Override
    public void updateRespModel() {
        RadioButton rb = getSlctdItem();

        if (rb != null) {
            F0CmpnntOptnDTO slctdCmpnntOptn = getCmpnntOptnByViewId(rb.getId());

            // Reuses the first existing entry and only changes its option; otherwise creates a new
            // entry linked back to this response.
            if (cmpnntResp.getOptnResps().size() > 0) {
                F0CmpnntOptnRespDTO optnResp = cmpnntResp.getOptnResps().get(0);
                optnResp.setCmpnntOptn(slctdCmpnntOptn);
            } else {
                F0CmpnntOptnRespDTO newOptnResp = new F0CmpnntOptnRespDTO();
                newOptnResp.setCmpnntOptn(slctdCmpnntOptn);
                newOptnResp.setCmpnntResp(cmpnntResp);
                cmpnntResp.getOptnResps().add(newOptnResp);
            }
        } else {
            // Nothing selected empties the option list.
            cmpnntResp.getOptnResps().clear();
        }
    }

    @Override
    public boolean hasChanged() {
        // Cases: nothing selected but an option was loaded gives true; a selection with none
        // loaded gives true; both present gives true only when the selected button does not match
        // the first loaded option; otherwise false.
        boolean changed = true;

        RadioButton rd = getSlctdItem();

        if (rd == null) {
            if (origSlctdCmpnntOptns.size() > 0) {
                return changed;
            }
        } else if (origSlctdCmpnntOptns.size() == 0) {
            return changed;
        } else {
            F0CmpnntOptnDTO cmpnntOptn = origSlctdCmpnntOptns.get(0);

            if (!isMatchingCmpnntOptn(rd, cmpnntOptn)) {
                return changed;
            }
        }

        return false;
    }

}
