/*
 * Renders an option component as one checkbox per option, with view ids taken from the option ids,
 * under the label and error views. inflate creates the boxes, ticks those named in the saved
 * response while recording them as the original selection, then adds them to the layout.
 * updateRespModel later reconciles the response's option entries with the ticked boxes, and
 * hasChanged compares the ticked boxes with the recorded originals.
 */
package com.tellanor.sehcalc.widget.f0;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.tellanor.sehc.da.model.shared.f0.F0CmpnntConstants;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;

import java.util.ArrayList;
import java.util.List;

public class F0CmpnntCheckBoxViewManager extends AbsF0CmpnntOptnViewManager {

	private List<CheckBox> checkBoxes = new ArrayList<CheckBox>();
	
	public F0CmpnntCheckBoxViewManager(Context context, ViewGroup viewGroup, F0CmpnntDTO component,
			F0CmpnntRespDTO cmpnntResp) {
		
		super(context, viewGroup, component, cmpnntResp);
		
		assert(component.getType().equals(F0CmpnntConstants.F0CmpnntType.CHECKBOX));
	}
	
	@Override
	public void inflate() {
		
		viewGroup.addView(newStdLabel(component));
		viewGroup.addView(errorTextView);
		
		for (F0CmpnntOptnDTO cmpnntOptn : component.getOptns()) {
			
			CheckBox checkBox = new CheckBox(context);
			
			checkBox.setId(getAsWidgetId(cmpnntOptn));
			checkBox.setText(cmpnntOptn.getLabel());
			checkBox.setTextColor(context.getResources().getColor(android.R.color.black));
			
			checkBoxes.add(checkBox);
		}
		
		// Must run after the boxes exist, since applyRespModel finds them by view id.
		applyRespModel();
		
		for (CheckBox checkBox : checkBoxes) {
			viewGroup.addView(checkBox);
		}
	}
	
	@Override
	protected void applyRespModel() {
		
		List<F0CmpnntOptnRespDTO> optnResps = cmpnntResp.getOptnResps();
		
		if (optnResps != null) {
			
			for (CheckBox checkBox : checkBoxes) {
				
				// A box is ticked and recorded at most once, even if several entries name its
				// option.
				for (F0CmpnntOptnRespDTO optnResp : optnResps) {
					
					if (isMatchingCmpnntOptn(checkBox, optnResp)) {
						origSlctdCmpnntOptns.add(optnResp.getCmpnntOptn());
						checkBox.setChecked(true);
						break;
					}
				}
			}
			
		} else {
			// With no saved entries, an empty list is installed so updateRespModel can add to and
			// remove from it without a null check.
			cmpnntResp.setOptnResps(new ArrayList<F0CmpnntOptnRespDTO>());
		}
	}

	@Override
	protected String validate() {
		String errMsg = null;
		boolean isReq = component.isReq();
		if (isReq && getSlctns().size() == 0) {
			errMsg = AbsF0CmpnntViewManager.FIELD_REQUIRED_MSG;
		}
		return errMsg;
	}
	
	private List<View> getSlctns() {
		List<View> result= new ArrayList<View>();
		for (CheckBox checkBox : checkBoxes){
			if (checkBox.isChecked()) {
				result.add(checkBox);
			}
		}
		return result;
	}
	
	protected void setError(String errMsg) {
		errorTextView.setText(errMsg);
	}

	public void updateRespModel() {
		
		List<F0CmpnntOptnRespDTO> optnResps = cmpnntResp.getOptnResps();
		
		//  Remove F0CmpnntOptnRespDTOs for checkboxes that have gone from
		//  checked to unchecked
		for (int i = optnResps.size() - 1; i >= 0; i--) {
			// Walking indices downward keeps remove(i) from shifting entries not yet visited: with
			// entries [A, B, C] and B unticked, i = 2 keeps C, i = 1 removes B, and i = 0 still
			// sees A.
			F0CmpnntOptnRespDTO optnResp = optnResps.get(i);
			boolean found = false;
			for (CheckBox checkBox : checkBoxes) {
				if (checkBox.isChecked() && isMatchingCmpnntOptn(checkBox, optnResp)) {
					found = true;
					break;
				}
			}
			if (!found) {
				cmpnntResp.getOptnResps().remove(i);
			}
		}
		
		//  Create F0CmpnntOptnRespDTOs for checkboxes that have gone from
		//  unchecked to checked
		for (CheckBox checkBox : checkBoxes) {
			if(checkBox.isChecked()) {
				boolean found = false;
				for (F0CmpnntOptnRespDTO optnResp : cmpnntResp.getOptnResps()) {
					if (isMatchingCmpnntOptn(checkBox, optnResp)) {
						found = true;
						break;
					}
				}
				if(!found) {
					F0CmpnntOptnRespDTO newOptnResp = new F0CmpnntOptnRespDTO();
					// The option is recovered from the box's view id, so this relies on the id
					// hashing in getAsWidgetId.
					newOptnResp.setCmpnntOptn(getCmpnntOptnByViewId(checkBox.getId()));
					newOptnResp.setCmpnntResp(cmpnntResp);
					cmpnntResp.getOptnResps().add(newOptnResp);
				}
			}
		}
		
	}
	
	/**
	 * Passes the ticked boxes to the base comparison against the original selection.
	 */
	public boolean hasChanged() {
		return hasChanged(getSlctns());
	}

}
