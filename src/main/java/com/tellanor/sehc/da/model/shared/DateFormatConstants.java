/*
 * Date pattern constants.
 */
package com.tellanor.sehc.da.model.shared;

public interface DateFormatConstants {
	/**
	 * SimpleDateFormat-style pattern: year-month-day, then 24-hour time, then a time-zone
	 * designator.
	 */
	public static final String STYLE_1="yyyy-MM-dd HH:mm:ss z";
}
