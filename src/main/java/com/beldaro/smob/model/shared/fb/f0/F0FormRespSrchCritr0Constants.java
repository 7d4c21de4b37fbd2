/*
 * Date pattern in SimpleDateFormat letters: two-digit month, two-digit day and four-digit year,
 * separated by slashes.
 */
package com.beldaro.smob.model.shared.fb.f0;

public interface F0FormRespSrchCritr0Constants {
    public static String FORMAT_FORM_RESP_DATE = "MM/dd/yyyy";

}
