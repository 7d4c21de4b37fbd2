/*
 * Renders an option component as a spinner whose first item is an empty entry, followed by each
 * option label in order. applyRespModel selects the item matching the saved option and remembers
 * its position. updateRespModel maps the selected label back to an option and writes it into the
 * response's single option entry, and hasChanged compares positions.
 */
package com.tellanor.sehcalc.widget.f0;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.tellanor.sehc.da.model.shared.f0.F0CmpnntConstants;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class F0CmpnntDropDownListViewManager extends AbsF0CmpnntOptnViewManager {

	private Spinner dropDownList;
	  
	private ArrayAdapter<CharSequence> adapter;
	
	/**
	 * Position 0 is the empty entry, so with nothing saved the original selection is the blank
	 * item.
	 */
	private Integer origSlctdItemPosition = 0;
	
    public F0CmpnntDropDownListViewManager(Context context, ViewGroup viewGroup, F0CmpnntDTO component,
    		F0CmpnntRespDTO cmpnntResp) {
    	
    	super(context, viewGroup, component, cmpnntResp);
    	
    	assert(component.getType().equals(F0CmpnntConstants.F0CmpnntType.DROPDOWN_LIST));
	}
	
    @Override
	public void inflate() {
    	
    	viewGroup.addView(newStdLabel(component));
		viewGroup.addView(errorTextView);

		dropDownList = new Spinner(context);
  	  	dropDownList.setPrompt("Select One");
  	  	
  	    adapter = new ArrayAdapter<CharSequence>(context, android.R.layout.simple_spinner_item);
  	    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
  	    
  	    //  Add empty value
  	    adapter.add("");
  	    
  	    // The blank entry at position 0 shifts every option by one place: the third option sits at
  	    // position 3.
  	    for (F0CmpnntOptnDTO cmpnntOptn : component.getOptns()) {
  	    	adapter.add(cmpnntOptn.getLabel());
  	    }
  	    
  	    dropDownList.setAdapter(adapter);
  	    
  	    // Runs after setAdapter, since getItemPos searches the adapter and setSelection needs its
  	    // items.
  	    applyRespModel();
  	    
	    viewGroup.addView(dropDownList);
	}
	
    @Override
    protected void applyRespModel() {
    	
    	List<F0CmpnntOptnRespDTO> optnResps = cmpnntResp.getOptnResps();
    	
    	if (optnResps != null) {
    		
    		// If several entries are saved, each sets the selection in turn and the last one with
    		// a matching label wins.
    		for(F0CmpnntOptnRespDTO optnResp : optnResps) {
    			
    			F0CmpnntOptnDTO cmpnntOptn = getCmpnntOptnById(optnResp.getCmpnntOptn().getId());
    			
    			String label = cmpnntOptn.getLabel();
    			
    			Integer pos = getItemPos(label);
    			
    			if (pos != null) {
    				origSlctdItemPosition = pos;
    				dropDownList.setSelection(pos);
    			}
    		}
    		
    	} else {
    		cmpnntResp.setOptnResps(new ArrayList<F0CmpnntOptnRespDTO>());
    	}
    }
    
    /**
     * Returns the first position whose text equals the label, so options sharing a label map to
     * the earliest one; returns null if none matches.
     */
    private Integer getItemPos(String label) {
    	Integer result = null;
    	for (int i = 0; i < adapter.getCount(); i++) {
    		if (label.equals(adapter.getItem(i))) {
    			result = i;
    			break;
    		}
    	}
    	return result;
    }
    
	@Override
	protected String validate() {
		String errMsg = null;
		boolean isReq = component.isReq();
		// The blank entry yields an empty string, which isEmpty treats as no selection.
		String value = (String) dropDownList.getSelectedItem();
		if (isReq && StringUtils.isEmpty(value)) {
			errMsg = AbsF0CmpnntViewManager.FIELD_REQUIRED_MSG;
		}
		return errMsg;
	}

	@Override
	protected void setError(String errMsg) {
		errorTextView.setText(errMsg);
	}

	@Override
	public void updateRespModel() {
		
		String label = (String) dropDownList.getSelectedItem();
		
		if (StringUtils.isNotEmpty(label)) {
			
			// Lookup is by label, so it returns the first option carrying that text.
			F0CmpnntOptnDTO slctdCmpnntOptn = getCmpnntOptnByLabel(label);
			
			// Reuses the first existing entry by swapping its option, so the response keeps one
			// entry instead of gaining another on each edit.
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
			cmpnntResp.getOptnResps().clear();
		}
	}

	@Override
	public boolean hasChanged() {
		int slctdItemPosition = dropDownList.getSelectedItemPosition();
		return origSlctdItemPosition != slctdItemPosition;
	}
	
}
