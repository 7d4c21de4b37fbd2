package com.beldaro.alc.widget;

import android.content.Context;
import android.widget.Button;

/**
 * A button that holds an optional day, a zero-based month and a year. getFormattedDate returns
 * month-day-year text, or the empty-date text when any of the three parts is null.
 */
public class DateButton extends Button {
  private Integer dayOfMonth;
  private Integer year;
  /**
   * Zero-based, as getNotNullFormattedDate adds one before printing.
   */
  private Integer monthOfYear;
  private String emptyDateText = "No Date";
  
  public DateButton(Context context) {
    super(context);
  }

  public Integer getDayOfMonth() {
    return dayOfMonth;
  }

  public void setDayOfMonth(Integer dayOfMonth) {
    this.dayOfMonth = dayOfMonth;
  }

  public Integer getYear() {
    return year;
  }

  public void setYear(Integer year) {
    this.year = year;
  }

  public Integer getMonthOfYear() {
    return monthOfYear;
  }

  public void setMonthOfYear(Integer monthOfYear) {
    this.monthOfYear = monthOfYear;
  }
  
  /**
   * Arguments come in day, month, year order, which differs from the printed month-day-year order.
   */
  public void setDate(Integer dayOfMonth, Integer monthOfYear, Integer year) {
    setDayOfMonth(dayOfMonth);
    setMonthOfYear(monthOfYear);
    setYear(year);
  }
  
  public boolean isDateEmpty() {
    return dayOfMonth == null || monthOfYear == null || year == null;
  }
  
  public String getFormattedDate() {
    return !isDateEmpty() ? getNotNullFormattedDate() : emptyDateText;
  }
  
  protected String getNotNullFormattedDate() {
    StringBuilder sb = new StringBuilder();
    // No zero padding is applied, so month 0 and day 7 give text that starts with "1-7-".
    sb.append(monthOfYear + 1).append("-");
    sb.append(dayOfMonth).append("-");
    sb.append(year);
    return sb.toString();
  }

  public String getEmptyDateText() {
    return emptyDateText;
  }

  public void setEmptyDateText(String emptyDateText) {
    this.emptyDateText = emptyDateText;
  }
}
