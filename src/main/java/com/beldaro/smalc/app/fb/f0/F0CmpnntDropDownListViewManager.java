/*
 * Builds a dialog-mode spinner form field whose first entry is a blank placeholder, followed by
 * each option label in list order. A position-to-option map turns the spinner position back into
 * an option id. inflate adds the label, the error view and the spinner, then preselects from any
 * stored value map. validate and storeValue read the spinner that inflate creates, so inflate must
 * run first. storeValue writes the selected option id, or an empty list, into the submission data.
 */
package com.beldaro.smalc.app.fb.f0;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDtoConstants;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentOptionDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class F0CmpnntDropDownListViewManager extends AbsF0ComponentViewManager
{

    // widgets
    private Spinner dropDownList;

    // members
    private Map<Integer, F0ComponentOptionDTO> posCmpnntOptnMap = new HashMap<Integer, F0ComponentOptionDTO>();

    public F0CmpnntDropDownListViewManager(final Context context, final ViewGroup viewGroup, final F0ComponentDTO component)
    {
        super(context, viewGroup, component);
        assert component.getType().equals(F0ComponentDtoConstants.Type.DROPDOWN_LIST);
    }

    @Override
    public void inflate()
    {

        // add std label.
        this.viewGroup.addView(this.newStdLabel(component));

        // add error label.
        this.viewGroup.addView(this.errorTextView);

        this.dropDownList = new Spinner(this.context, Spinner.MODE_DIALOG);
        this.dropDownList.setBackgroundResource(android.R.drawable.btn_default);
        this.dropDownList.setPrompt("Select One");

        final ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this.context,
            android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);

        // add option in spinner with 1st item an "empty" drop down item.
        adapter.add("");
        // Keeps the map aligned with the adapter: with options A and B the adapter holds "", A, B
        // at positions 0, 1, 2, and the map holds null, A, B.
        this.posCmpnntOptnMap.put(0, null);

        for (int i = 0; i < this.component.getOptions().size(); i++)
        {
            final int position = i + 1;
            final F0ComponentOptionDTO o = this.component.getOptions().get(i);

            adapter.add(o.getLabel());
            this.posCmpnntOptnMap.put(position, o);
        }

        this.dropDownList.setAdapter(adapter);
        // A flattened form still shows the stored selection but cannot change it.
        this.dropDownList.setEnabled(this.flatten ? false : true);
        // Runs after setAdapter because setSelection picks a position within the adapter's items.
        this.loadValue();
        this.viewGroup.addView(this.dropDownList);
    }

    /**
     * Visits every mapped position and selects the one whose option id is among the stored
     * selected ids. If several match, the last one visited wins, and HashMap iteration order
     * decides which that is. With no value map or no selected ids nothing is selected, so the
     * spinner stays on the blank entry at position 0.
     */
    private void loadValue()
    {
        if (this.cmpnntValueMap != null && this.cmpnntValueMap.getSelectedOptionIds() != null)
        {
            // use position <-> option map to select options.
            for (final Iterator<Integer> it = this.posCmpnntOptnMap.keySet().iterator(); it.hasNext();)
            {
                final Integer position = it.next();
                final F0ComponentOptionDTO o = this.posCmpnntOptnMap.get(position);

                if (o != null)
                {
                    for (final Long id : this.cmpnntValueMap.getSelectedOptionIds())
                    {
                        if (o.getId().equals(id))
                        {
                            this.dropDownList.setSelection(position.intValue());
                        }
                    }
                }
            }
        }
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
            // Choosing the blank placeholder yields "", which counts as no answer for a required
            // field.
            String value = (String) this.dropDownList.getSelectedItem();

            if (required && (value == null || value.length() == 0))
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

        this.dropDownList.getSelectedItemPosition();

        // value for this component = id of selected option.
        dto.setSelectedOptionIds(this.getSelectedOptions());

        formSubmitData.getFormValues().add(dto);
    }

    /**
     * Position 0 maps to null and INVALID_POSITION (-1) is not a key, so in either case the list
     * comes back empty. Otherwise it holds exactly one id: position 2 gives the second option's
     * id.
     */
    private List<Long> getSelectedOptions()
    {
        final List<Long> rslt = new ArrayList<Long>();
        final int pos = this.dropDownList.getSelectedItemPosition();
        final F0ComponentOptionDTO data = this.posCmpnntOptnMap.get(pos);

        if (data != null)
        {
            rslt.add(new Long(data.getId().longValue()));
        }

        return rslt;
    }

}
