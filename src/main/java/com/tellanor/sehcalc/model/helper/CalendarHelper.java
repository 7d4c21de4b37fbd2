/*
 * Static wrappers over GMTCalendarUtil that fix one text format, "yyyy-MM-dd HH:mm:ss z", so
 * toString and toCal(String) read and write the same form.
 */
package com.tellanor.sehcalc.model.helper;

import com.tellanor.sehc.common.util.GMTCalendarUtil;

import java.text.ParseException;
import java.util.Calendar;

public class CalendarHelper {
    public static Calendar newCal() {
        return GMTCalendarUtil.newCal();
    }

    public static String toString(Calendar cal) {
        return GMTCalendarUtil.toString(
            "yyyy-MM-dd HH:mm:ss z", cal
        );
    }

    public static Calendar toCal(String value) {
        try {
            return GMTCalendarUtil.toCal(
                "yyyy-MM-dd HH:mm:ss z", value
            );
        } catch (ParseException e) {
            // Text not in that format becomes an unchecked exception, so callers need no
            // ParseException handling.
            throw new RuntimeException(e);
        }
    }

    public static Calendar toCal(long milliseconds) {
        return GMTCalendarUtil.toCal(milliseconds);
    }
}
