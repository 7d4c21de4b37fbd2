/*
 * Renders a date component as a text display, a DateButton that asks the form presenter to pick a
 * date, and a button that clears the date. The saved yyyy-MM-dd response is parsed into day, month
 * and year, kept as the original values and pushed into the DateButton, which holds the current
 * date; onDateSet and the clear button change it and refresh the display. updateRespModel formats
 * the button's date back into the response, and hasChanged compares the button's fields with the
 * originals.
 */
package com.tellanor.sehcalc.widget.f0;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.widget.DateButton;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntConstants;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.commons.lang.StringUtils;

public class F0CmpnntDatePickerViewManager extends AbsF0CmpnntViewManager implements DatePickerDialog.OnDateSetListener {

	private TextView dateDisplayTextView;
	private DateButton pickDateButton;
	private Button clearDateButton;
	
	/**
	 * Originals from the saved response; they stay null when the response is empty or unparseable,
	 * so any picked date then counts as a change. Month is zero-based as in Calendar.MONTH.
	 */
	private Integer origDayOfMonth;
	private Integer origMonthOfYear;
	private Integer origYear;
	
	/**
	 * Used for both parsing and formatting, so a value written by updateRespModel reads back the
	 * same way in applyRespModel.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	public F0CmpnntDatePickerViewManager(Context context, ViewGroup viewGroup,
			F0CmpnntDTO component, F0CmpnntRespDTO cmpnntResp) {
		
		super(context, viewGroup, component, cmpnntResp);
		
		assert(component.getType().equals(F0CmpnntConstants.F0CmpnntType.DATEPICKER));
	}

	@Override
	public void inflate() {
		
		// Widgets come first because applyRespModel writes into pickDateButton and syncDateDisplay
		// reads from it.
		initDateDisplayTextView();
		initPickDateButton();
		initClearDateButton();
		
		applyRespModel();
		syncDateDisplay();
		
		LinearLayout.LayoutParams dateFieldLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		LinearLayout dateField = new LinearLayout(context);
		
		dateField.setLayoutParams(dateFieldLayoutParams);
		dateField.setOrientation(LinearLayout.HORIZONTAL);
		
		dateField.addView(dateDisplayTextView);
		dateField.addView(pickDateButton);
		dateField.addView(clearDateButton);
		
		viewGroup.addView(newStdLabel(component));
		viewGroup.addView(errorTextView);
		viewGroup.addView(dateField);
	}
	
	@Override
	protected void applyRespModel() {
		String value = cmpnntResp.getRespVal();
		if (StringUtils.isNotEmpty(value)) {
			try {
				Calendar cal = Calendar.getInstance();
				// A value whose month part is 03 gives Calendar.MONTH 2, which is the zero-based
				// month setDate receives.
				cal.setTime(dateFormat.parse(value));
				origDayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
				origMonthOfYear = cal.get(Calendar.MONTH);
				origYear = cal.get(Calendar.YEAR);
				pickDateButton.setDate(origDayOfMonth, origMonthOfYear, origYear);
			} catch (ParseException e) {
				//  An unparseable response value leaves the date unset
			}
		}
	}
	
	private void initDateDisplayTextView() {
		
		dateDisplayTextView = new TextView(context);
		
		dateDisplayTextView.setTextColor(context.getResources().getColor(android.R.color.black));
		
		LinearLayout.LayoutParams dateDisplayLayoutParams = new LinearLayout.LayoutParams(
				75,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		dateDisplayTextView.setLayoutParams(dateDisplayLayoutParams);
	}
	
	private void initPickDateButton() {
		
		pickDateButton = new DateButton(context);
		
		LinearLayout.LayoutParams pickDateButtonLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		pickDateButton.setLayoutParams(pickDateButtonLayoutParams);
		pickDateButton.setText("Select a Date");
		pickDateButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The presenter receives this manager, which implements OnDateSetListener
						// and exposes the getNotNull getters.
						formPresenter.onClickPickDate(F0CmpnntDatePickerViewManager.this);
					}
		});
		
	}
	
	private void initClearDateButton() {
		
		clearDateButton = new DateButton(context);
		
		LinearLayout.LayoutParams clearDateButtonLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		clearDateButton.setLayoutParams(clearDateButtonLayoutParams);
		clearDateButton.setText("Clear Date");
		clearDateButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Against a saved date, intCompare then sees null versus a value, so
						// hasChanged reports true.
						pickDateButton.setDate(null, null, null);
						syncDateDisplay();
					}
		});
		
	}
	
	private void syncDateDisplay() {
		dateDisplayTextView.setText(pickDateButton.getFormattedDate());
	}
	
	/**
	 * When the button has no date, each getter falls back to the matching field of the current
	 * date, so callers always receive a usable number; the month stays zero-based.
	 */
	public int getNotNullDayOfMonth() {
		return pickDateButton.getDayOfMonth() != null ? pickDateButton.getDayOfMonth() : Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}
	
	public int getNotNullMonthOfYear() {
		return pickDateButton.getMonthOfYear() != null ? pickDateButton.getMonthOfYear() : Calendar.getInstance().get(Calendar.MONTH);
	}
	
	public int getNotNullYear() {
		return pickDateButton.getYear() != null ? pickDateButton.getYear() : Calendar.getInstance().get(Calendar.YEAR);
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The DatePickerDialog callback passes a zero-based month, matching what applyRespModel
		// stores from Calendar.MONTH.
		pickDateButton.setDate(dayOfMonth, monthOfYear, year);
		syncDateDisplay();
	}

	@Override
	protected void setError(String errMsg) {
		errorTextView.setText(errMsg);
	}

	@Override
	protected String validate() {
		String errMsg = null;
		boolean isReq = component.isReq();
		if (isReq && pickDateButton.isDateEmpty()) {
			errMsg = AbsF0CmpnntViewManager.FIELD_REQUIRED_MSG;
		}
		return errMsg;
	}

	@Override
	public void updateRespModel() {
		// Writes the date when one is set; with an empty picker respVal is cleared.
		// Time-of-day fields come from now, but the yyyy-MM-dd format drops them.
		if (!pickDateButton.isDateEmpty()) {
			// The fields are set on a Calendar that starts at now, and the format then writes day
			// 5, month 0 with a month part of 01, since MM counts from one.
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.DAY_OF_MONTH, pickDateButton.getDayOfMonth());
			cal.set(Calendar.MONTH, pickDateButton.getMonthOfYear());
			cal.set(Calendar.YEAR, pickDateButton.getYear());
			cmpnntResp.setRespVal(dateFormat.format(cal.getTime()));
		} else {
			cmpnntResp.setRespVal(null);
		}
	}

	@Override
	public boolean hasChanged() {
		return intCompare(origDayOfMonth, pickDateButton.getDayOfMonth()) != 0 ||
			   intCompare(origMonthOfYear, pickDateButton.getMonthOfYear()) != 0 ||
			   intCompare(origYear, pickDateButton.getYear()) != 0;
	}
	
	/**
	 * Orders null before any value and treats two nulls as equal; hasChanged only tests for
	 * nonzero, so the sign does not matter there.
	 */
	private int intCompare(Integer first, Integer second) {
		return first == null && second == null ? 0 :
			   first == null && second != null ? -1 :
			   first != null && second == null ? 1 :
				   				   				 first.compareTo(second);
	}
	
}
