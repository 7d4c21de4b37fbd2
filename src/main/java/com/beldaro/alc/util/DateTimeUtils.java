package com.beldaro.alc.util;

import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils {

	/**
	 * Moves the calendar to the start of its day, 00:00:00.000. A null calendar is left as it is
	 * (MiTrkTripsSrchPrsntr passes a missing start date after noting the error).
	 */
	public static void setMidnight(Calendar cal) {
		if (cal == null) {
			return;
		}
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
	}

	/**
	 * Moves the calendar to the last millisecond of its day, 23:59:59.999.
	 */
	public static void setBeforeMidnight(Calendar cal) {
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		cal.set(Calendar.MILLISECOND, 999);
	}

	/**
	 * Null millis give a null date.
	 */
	public static Date toDateNullSafe(Long millis) {
		return (millis == null) ? null : new Date(millis);
	}
}
