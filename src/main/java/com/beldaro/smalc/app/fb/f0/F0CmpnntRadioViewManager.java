/*
 * Renders a radio-group form field with one button per option. Each button's view id is the hash
 * of its option id, and a map goes from view id back to button. inflate adds the label, the error
 * view and the group, and checks any button whose option id appears in the stored value. validate
 * requires a checked button when the field is required and not flattened. storeValue submits the
 * checked button's view id as the selected option id.
 */
package com.beldaro.smalc.app.fb.f0;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDtoConstants;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentOptionDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class F0CmpnntRadioViewManager extends AbsF0ComponentViewManager
{

    // widgets
    private RadioGroup radioGroup;

    // members
    private Map<Integer, RadioButton> radioButtons = new HashMap<Integer, RadioButton>();

    public F0CmpnntRadioViewManager(final Context context, final ViewGroup viewGroup, final F0ComponentDTO component)
    {
        super(context, viewGroup, component);
        assert component.getType().equals(F0ComponentDtoConstants.Type.RADIO);
    }

    @Override
    public void inflate()
    {

        // add std label.
        this.viewGroup.addView(this.newStdLabel(this.component));

        // add error label.
        this.viewGroup.addView(this.errorTextView);

        this.radioGroup = new RadioGroup(this.context);

        for (final F0ComponentOptionDTO o : this.component.getOptions())
        {
            final RadioButton radioButton = new RadioButton(this.context);

            // Long.hashCode is (int)(value ^ (value >>> 32)), so non-negative ids below 2^31 keep
            // their value; for example 42 gives 42. getSelectedOptions relies on this when it
            // sends the view id back as the option id.
            radioButton.setId(o.getId().hashCode());
            radioButton.setText(o.getLabel());
            radioButton.setTextColor(this.context.getResources().getColor(android.R.color.black));
            radioButton.setEnabled(this.flatten ? false : true);

            // check any selected option.
            if ((this.cmpnntValueMap != null) && (this.cmpnntValueMap.getSelectedOptionIds() != null))
            {
                for (final Long id : this.cmpnntValueMap.getSelectedOptionIds())
                {
                    if (o.getId().equals(id))
                    {
                        radioButton.setChecked(true);
                    }
                }
            }

            // The map and the group are filled in the same order and hold the same buttons.
            this.radioButtons.put(radioButton.getId(), radioButton);
            this.radioGroup.addView(radioButton);
        }

        this.viewGroup.addView(this.radioGroup);
    }

    @Override
    protected String validate()
    {
        String rslt = null;

        if (this.flatten)
        {
            rslt = null;
        }
        else
        {
            boolean required = this.component.isRequired();

            if (required && this.getSelectedOptions().size() == 0)
            {
                rslt = "This field is required.";
            }
        }

        return rslt;
    }

    @Override
    public void storeValue(final F0FormSubmitData formSubmitData)
    {
        final F0ComponentValueMapDTO dto = new F0ComponentValueMapDTO();

        dto.setComponentId(this.component.getId());
        dto.setSelectedOptionIds(this.getSelectedOptions());

        formSubmitData.getFormValues().add(dto);
    }

    private RadioButton getSelectedItem()
    {
        RadioButton rslt = null;
        // getCheckedRadioButtonId returns -1 when no button is checked.
        final int checked = this.radioGroup.getCheckedRadioButtonId();

        if (checked != -1)
        {
            rslt = this.radioButtons.get(checked);
        }

        return rslt;
    }

    /**
     * Holds at most one id; it is empty when nothing is checked, which validate treats as a
     * missing answer.
     */
    private List<Long> getSelectedOptions()
    {
        final List<Long> rslts = new ArrayList<Long>();
        final RadioButton checkedRadio = this.getSelectedItem();

        if (checkedRadio != null)
        {
            rslts.add(new Long(checkedRadio.getId()));
        }

        return rslts;
    }

}
