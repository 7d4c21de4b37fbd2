package com.beldaro.alc.widget;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * A date picker that only offers dates from minDate to maxDate. A null bound leaves that side
 * open.
 */
public class LimitedRangeDatePickerDialog extends DatePickerDialog {

  public LimitedRangeDatePickerDialog(Context context, OnDateSetListener callBack, int year,
      int monthOfYear, int dayOfMonth, Calendar minDate, Calendar maxDate) {
    super(context, callBack, year, monthOfYear, dayOfMonth);
    if (minDate != null) {
      getDatePicker().setMinDate(minDate.getTimeInMillis());
    }
    if (maxDate != null) {
      getDatePicker().setMaxDate(maxDate.getTimeInMillis());
    }
  }

}
