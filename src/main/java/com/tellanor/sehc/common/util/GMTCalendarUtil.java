package com.tellanor.sehc.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Calendars in the GMT time zone, and their conversion to and from text and milliseconds.
 */
public class GMTCalendarUtil {

	private static final TimeZone GMT = TimeZone.getTimeZone("GMT");

	/**
	 * The current time, in GMT.
	 */
	public static Calendar newCal() {
		return Calendar.getInstance(GMT);
	}

	public static Calendar toCal(long milliseconds) {
		Calendar result = newCal();
		result.setTimeInMillis(milliseconds);
		return result;
	}

	/**
	 * Reads value with the SimpleDateFormat pattern. A zone in the text (pattern letter z) is
	 * honoured; text without one is read as GMT. Text that does not match throws ParseException.
	 */
	public static Calendar toCal(String pattern, String value) throws ParseException {
		return toCal(newFormat(pattern).parse(value).getTime());
	}

	/**
	 * Writes cal with the SimpleDateFormat pattern, in GMT.
	 */
	public static String toString(String pattern, Calendar cal) {
		return newFormat(pattern).format(cal.getTime());
	}

	// SimpleDateFormat is not thread-safe, so each call gets its own. The text is stored and read
	// back, so it does not follow the device's locale.
	private static SimpleDateFormat newFormat(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
		format.setTimeZone(GMT);
		return format;
	}
}
