/*
 * Base for the views that render one form component and keep its response DTO in step. A subclass
 * builds its widgets in inflate, loads the saved answer with applyRespModel, copies widget state
 * back with updateRespModel and reports edits with hasChanged. The context doubles as the form
 * presenter, and an error text view is made up front so subclasses can place it and setError can
 * fill it.
 */
package com.tellanor.sehcalc.widget.f0;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;
import com.tellanor.sehcalc.R;

public abstract class AbsF0CmpnntViewManager {
	
	protected static final String FIELD_REQUIRED_MSG = "This field is required.";
	
	protected Context context;
	protected ViewGroup viewGroup;
	protected F0CmpnntDTO component;
	protected IF0FormPresenter formPresenter;
	protected F0CmpnntRespDTO cmpnntResp;
	
	protected TextView errorTextView;
	
	/**
	 * One params object shared by every label row and label text this instance builds; newStdLabel
	 * sets its top margin, so the label text inside the row gets the same 5 px top margin.
	 */
	protected LinearLayout.LayoutParams labelLayoutParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);
	
	protected LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);
	
	public AbsF0CmpnntViewManager(Context context, ViewGroup viewGroup, F0CmpnntDTO component,
			F0CmpnntRespDTO cmpnntResp) {
		this.context = context;
		this.viewGroup = viewGroup;
		this.component = component;
		// The context must implement IF0FormPresenter; any other context makes this cast throw
		// ClassCastException.
		this.formPresenter = (IF0FormPresenter)context;
		this.cmpnntResp = cmpnntResp;
		// Built here rather than in inflate so the error view exists before a subclass adds it to
		// the layout or setError writes to it.
		this.errorTextView = newErrorTextView();
	}
	
	protected abstract void applyRespModel();
	
	protected abstract String validate();
	
	public abstract void inflate();
	
	public abstract void updateRespModel();
	
	public abstract boolean hasChanged();
	
	protected abstract void setError(String errorMsg);
	
	protected LinearLayout newStdLabel(F0CmpnntDTO cmpnnt) {
		
		LinearLayout result = new LinearLayout(context);
		
		labelLayoutParams.setMargins(0, 5, 0, 0);
		
		result.setLayoutParams(labelLayoutParams);
		result.setOrientation(LinearLayout.HORIZONTAL);
		result.addView(newLabel(cmpnnt));
		
		if (cmpnnt.isReq()) {
			result.addView(newReqAsterisk());
		}
		
		return result;
	}

	protected TextView newErrorTextView() {
		
		TextView textView = new TextView(context);
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		textView.setLayoutParams(layoutParams);
		textView.setTextColor(context.getResources().getColor(R.color.red));
		
		return textView;
	}
	
	private TextView newReqAsterisk() {
		
		TextView requiredAsteriskTextView = new TextView(context);
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		layoutParams.setMargins(5, 0, 0, 0);
		
		requiredAsteriskTextView.setLayoutParams(layoutParams);
		requiredAsteriskTextView.setText("*");
		requiredAsteriskTextView.setTextColor(context.getResources().getColor(R.color.red));
		
		return requiredAsteriskTextView;
	}
	
	private TextView newLabel(F0CmpnntDTO cmpnnt) {
		
		TextView labelTextView = new TextView(context);
		
		labelTextView.setLayoutParams(labelLayoutParams);
		labelTextView.setText(cmpnnt.getLabel());
		labelTextView.setTextColor(context.getResources().getColor(android.R.color.black));
		
		return labelTextView;
	}
	
	/**
	 * Returns true when validate produced a message, meaning the input is invalid; setError is
	 * called either way, so a null message clears any earlier error text.
	 */
	public boolean validateAndSetError() {
		
		String errMsg = validate();
		boolean result = (errMsg != null);
		
		setError(errMsg);
		
		return result;
	}
	
	public F0CmpnntDTO getComponent() {
		return component;
	}
	
}
