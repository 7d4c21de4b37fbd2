package com.beldaro.acord.model.shared;

/**
 * Java and Oracle patterns differ. In SimpleDateFormat, DD means day-of-year and YYYY week-year,
 * so DB_ patterns must never be passed to Java formatting.
 */
public interface DateTimeConsts
{
	/** Java date format. @see java.text.SimpleDateFormat */
	String DATE_FMT = "MM/dd/yyyy";
	/** Java time format. @see java.text.SimpleDateFormat */
	String TIME_FMT = "hh:mm a";
	/** Java date-time format. @see java.text.SimpleDateFormat	 */
	String DATETIME_FMT = DATE_FMT + " " + TIME_FMT;
	/** Java date-time with timezone format. @see java.text.SimpleDateFormat	 */
	String DT_TZ_FMT = DATETIME_FMT + " z";
	/**
	 * Uses 24-hour HH and a numeric offset such as -0500, where DT_TZ_FMT uses 12-hour time and a
	 * zone name.
	 */
	String DT_TZ_FMT2 = "yyyy-MM-dd HH:mm:ss Z";

	/** Oracle DB date format. @see DateTimeFormat	 */
	String DB_DATE_FMT = "MM/DD/YYYY";
	/** Oracle DB time format. @see DateTimeFormat	 */
	String DB_TIME_FMT = "HH:MI AM";
	/** Oracle DB date-time format. @see DateTimeFormat	 */
	String DB_DATETIME_FMT = DB_DATE_FMT + " " + DB_TIME_FMT;
}
