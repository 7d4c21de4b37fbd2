/*
 * Renders a date form component as a label, an error text view and a row holding the date text, a
 * pick button and a clear button; the chosen date lives in the DateButton. Clicking pick hands
 * this manager to the form presenter. Because it implements OnDateSetListener, a date picker can
 * return the chosen date through onDateSet, which updates the button and the shown text. A saved
 * value is parsed during inflate, and storeValue writes the formatted date or an empty string.
 * validate checks the required flag and optional minimum and maximum day offsets from today.
 */
package com.beldaro.smalc.app.fb.f0;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.util.DateTimeUtils;
import com.beldaro.alc.widget.DateButton;
import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDtoConstants;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;

public class F0CmpnntDatePickerViewManager extends AbsF0ComponentViewManager implements
		DatePickerDialog.OnDateSetListener {

	private DateButton pickDateButton;
	private TextView dateDisplayTextView;
	private Button clearDateButton;
	
	public F0CmpnntDatePickerViewManager(Context context, ViewGroup viewGroup,
			F0ComponentDTO component) {
		super(context, viewGroup, component);
		assert(component.getType().equals(F0ComponentDtoConstants.Type.DATEPICKER));
	}

	@Override
	public void inflate() {

		// The views must exist before loadValue and syncDateDisplay run. The value is loaded
		// before syncing so the text shows the saved date.
		initDateDisplayTextView();
		initPickDateButton();
		initClearDateButton();
		loadValue();
		syncDateDisplay();
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	    LinearLayout mainLinLayout = new LinearLayout(context);
		mainLinLayout.setLayoutParams(layoutParams); 
		mainLinLayout.setOrientation(LinearLayout.HORIZONTAL);

		mainLinLayout.addView(dateDisplayTextView);
		mainLinLayout.addView(pickDateButton);
		mainLinLayout.addView(clearDateButton);

		viewGroup.addView(newStdLabel(component)); // label
		viewGroup.addView(errorTextView); // error
		viewGroup.addView(mainLinLayout);
	}

	private void loadValue() {
		
		if(cmpnntValueMap != null){
			String dateStr = cmpnntValueMap.getValue();
			// Skips empty text and the button's empty-date placeholder so neither is parsed as a
			// date.
			if(StringUtils.isNotEmpty(dateStr) && !dateStr.equals(pickDateButton
					.getEmptyDateText())){
				Date date = parseDateStr(dateStr);
				if(date != null){
					Calendar cal = Calendar.getInstance();
					cal.setTime(date);
					int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
					// Calendar.MONTH is zero-based, so a saved March date gives monthOfYear 2, the
					// same convention onDateSet receives.
					int monthOfYear = cal.get(Calendar.MONTH);
					int year = cal.get(Calendar.YEAR);
					pickDateButton.setDate(dayOfMonth, monthOfYear , year);
				}
			}
		}
	}
	
	private Date parseDateStr(String dateStr){
		Date date = null;
		// Patterns are tried in order and the first that parses wins. Slash-separated text, for
		// example, fails all four dash patterns and is read by "M/d/yyyy". Returns null if no
		// pattern parses.
		String[] parsePatterns = new String[]{
				"M-d-yyyy", "MM-d-yyyy", "M-dd-yyyy", "MM-dd-yyyy", //M-d-yyyy
		        "M/d/yyyy", "MM/d/yyyy", "M/dd/yyyy", "MM/dd/yyyy", //M/d/yyyy
		        "M.d.yyyy", "MM.d.yyyy", "M.dd.yyyy", "MM.dd.yyyy"  //M.d.yyyy
		};
		for(int i = 0; i < parsePatterns.length; i++){
			try {
				date = new SimpleDateFormat(parsePatterns[i]).parse(dateStr);
				break; // ok parsed. no error
			} catch (ParseException e) {}
		}
		return date;
	}
	
	private void initDateDisplayTextView() {
		if (!flatten) {
			dateDisplayTextView = new TextView(context);
			dateDisplayTextView.setTextColor(context.getResources().getColor(
					android.R.color.black));
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			dateDisplayTextView.setSingleLine(true);
			dateDisplayTextView.setLayoutParams(layoutParams);
		}else{
			dateDisplayTextView = new TextView(context);
			dateDisplayTextView.setTextColor(COLOR_FLATTEN);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			dateDisplayTextView.setLayoutParams(layoutParams);
		}
	}
	
	private void initPickDateButton() {

		pickDateButton = new DateButton(context);
		{
			// In flattened mode the pick and clear buttons are hidden, leaving only the date text
			// drawn in COLOR_FLATTEN.
			pickDateButton.setVisibility(!flatten ? View.VISIBLE
					: View.GONE);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			pickDateButton.setLayoutParams(layoutParams);
			pickDateButton.setText("Select a Date");
			pickDateButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					formPresenter.onClickPickDate(F0CmpnntDatePickerViewManager.this);
				}
			});
		}
	}

	private void initClearDateButton() {

		clearDateButton = new DateButton(context);
		{
			clearDateButton.setVisibility(!flatten ? View.VISIBLE
					: View.GONE);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			clearDateButton.setLayoutParams(layoutParams);
			clearDateButton.setText("Clear Date");
			clearDateButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Clears day, month and year together, then refreshes the shown text.
					pickDateButton.setDate(null, null, null);
					syncDateDisplay();
				}
			});
		}
	}
	
	private void syncDateDisplay(){
		dateDisplayTextView.setText(pickDateButton.getFormattedDate());
	}
	
	/**
	 * These three getters fall back to today's day, zero-based month and year when no date is set,
	 * so callers always get a usable starting value.
	 */
	public int getNotNullDayOfMonth(){
		return pickDateButton.getDayOfMonth() != null ? pickDateButton.getDayOfMonth().intValue() :
			Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}
	
	public int getNotNullMonthOfYear(){
		return pickDateButton.getMonthOfYear() != null ? pickDateButton.getMonthOfYear().intValue() :
			Calendar.getInstance().get(Calendar.MONTH);
	}
	
	public int getNotNullYear(){
		return pickDateButton.getYear() != null ? pickDateButton.getYear().intValue() :
			Calendar.getInstance().get(Calendar.YEAR);
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		pickDateButton.setDate(dayOfMonth, monthOfYear, year);
		syncDateDisplay();
	}
	
	@Override
	public void storeValue(F0FormSubmitData formSubmitData) {
		F0ComponentValueMapDTO data = new F0ComponentValueMapDTO();
		data.setComponentId(component.getId());
		// The no-date placeholder is stored as an empty string rather than as its text.
		if (pickDateButton.getEmptyDateText().equals(
				pickDateButton.getFormattedDate())) {
			data.setValue("");
		} else {
			data.setValue(pickDateButton.getFormattedDate());
		}
		formSubmitData.getFormValues().add(data);
	}
	
	@Override
	protected String validate() {
		String err = null;
		if (!flatten) {
			boolean isReq = component.isRequired();
			if (isReq) {
				if (pickDateButton.isDateEmpty()) {
					err = "This field is required.";
				}
			}
			// Range checks run only when the required check passed and a date is set.
			if (err == null) {
				if (!pickDateButton.isDateEmpty()) {
					// not empty
					Calendar calDate = new GregorianCalendar(
							TimeZone.getDefault());
					// The shown date is read back through parseDateStr, so getFormattedDate's
					// output is expected to match one of its patterns.
					calDate.setTime(parseDateStr(pickDateButton.getFormattedDate()));
					Calendar refDate = null;

					Integer minOfst = (getComponent().getDtPckr()
							.getMinDayOfst());
					if (minOfst != null) {
						// minimum
						refDate = new GregorianCalendar(TimeZone.getDefault());
						// The minimum is today moved by minOfst days, then passed through
						// DateTimeUtils.setMidnight, and any earlier date fails. An offset of -7
						// puts the reference a week before today.
						refDate.add(Calendar.DATE, minOfst);
						DateTimeUtils.setMidnight(refDate);
						if (calDate.before(refDate)) {
							err = "Invalid date. Minimum date is "
									+ new SimpleDateFormat("MM/dd/yyyy")
											.format(refDate.getTime());
						}
					}

					Integer maxOfst = (getComponent().getDtPckr()
							.getMaxDayOfst());
					// The maximum is checked only if the minimum passed, so at most one message is
					// returned. The reference is today plus maxOfst days, adjusted by
					// DateTimeUtils.setBeforeMidnight, and any later date fails; the message
					// formats it as MM/dd/yyyy.
					if (err == null && maxOfst != null) {
						// maximum
						refDate = new GregorianCalendar(TimeZone.getDefault());
						refDate.add(Calendar.DATE, maxOfst);
						DateTimeUtils.setBeforeMidnight(refDate);
						if (calDate.after(refDate)) {
							err = "Invalid date. Maximum date is "
									+ new SimpleDateFormat("MM/dd/yyyy")
											.format(refDate.getTime());
						}
					}
				}
			}
		}
		return err;
	}
}
