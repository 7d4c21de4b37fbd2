/*
 * Renders a checkbox form component as a label, an error text view and one checkbox per option.
 * Options listed in a saved value map, when there is one, start checked. validate reports a
 * required-field error when nothing is checked, and storeValue appends the checked option ids to
 * the submit data.
 */
package com.beldaro.smalc.app.fb.f0;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDtoConstants;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentOptionDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import java.util.ArrayList;
import java.util.List;

public class F0CmpnntCheckBoxViewManager extends AbsF0ComponentViewManager {

	/**
	 * Holds the checkboxes in option order; getSelectedOptions reads their checked state from
	 * here.
	 */
	private List<CheckBox> checkBoxes = new ArrayList<CheckBox>();

	/**
	 * @param context
	 * @param vg
	 * @param cmpnnt
	 */
	public F0CmpnntCheckBoxViewManager(Context context, ViewGroup vg,
			F0ComponentDTO cmpnnt) {
		super(context, vg, cmpnnt);
		assert (cmpnnt.getType().equals(F0ComponentDtoConstants.Type.CHECKBOX));
	}

	@Override
	public void inflate() {
		viewGroup.addView(newStdLabel(component)); // label
		viewGroup.addView(errorTextView); // error

		for (F0ComponentOptionDTO componentOptionDTO : component.getOptions()) {

			CheckBox checkBox = new CheckBox(context);
			// The checkbox id comes from the option id's hashCode, and getSelectedOptions turns it
			// back into a Long. For an option id of 42, Long.hashCode gives 42, so 42 is stored.
			checkBox.setId(componentOptionDTO.getId().hashCode());
			checkBox.setText(componentOptionDTO.getLabel());
			checkBox.setTextColor(context.getResources().getColor(
					android.R.color.black));
			checkBox.setEnabled(!flatten);

			// select?
			if (cmpnntValueMap != null && // initd with choices
					cmpnntValueMap.getSelectedOptionIds() != null) { // checked
																		// any
				for (Long selectedOptionId : cmpnntValueMap
						.getSelectedOptionIds()) {
					if (componentOptionDTO.getId().equals(selectedOptionId)) { // option
																				// selected?
						checkBox.setChecked(true);
					}
				}
			}

			checkBoxes.add(checkBox);
			viewGroup.addView(checkBox);
		}
	}

	@Override
	protected String validate() {
		String err = null;
		// Flattened components never report an error.
		if (!flatten) {
			boolean isReq = component.isRequired();
			if (isReq) {
				if (getSelectedOptions().size() == 0) {
					err = "This field is required.";
				}
			}
		}
		return err;
	}

	@Override
	public void storeValue(F0FormSubmitData formSubmitData) {
		F0ComponentValueMapDTO compnntVal = new F0ComponentValueMapDTO();
		compnntVal.setComponentId(component.getId());
		compnntVal.setSelectedOptionIds(getSelectedOptions());
		formSubmitData.getFormValues().add(compnntVal);
	}

	/**
	 * Builds a new list on each call, so a group with nothing checked yields an empty list rather
	 * than null.
	 */
	private List<Long> getSelectedOptions() {
		List<Long> selectedOptionIds = new ArrayList<Long>();
		for (CheckBox checkBox : checkBoxes) {
			if (checkBox.isChecked()) {
				selectedOptionIds.add(new Long(checkBox.getId()));
			}
		}
		return selectedOptionIds;
	}
}
