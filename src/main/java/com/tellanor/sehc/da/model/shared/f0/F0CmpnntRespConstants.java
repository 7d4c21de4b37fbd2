/*
 * Field-name strings for a component response, and the text pattern for date picker values.
 */
package com.tellanor.sehc.da.model.shared.f0;

public interface F0CmpnntRespConstants
{
    String CL_FLD_ID = "id";
    String CL_FLD_CMPNNT = "cmpnnt";
    String CL_FLD_RESP_VAL = "respVal";
    String CL_FLD_FORM_RESP = "formResp";
    String CL_FLD_OPTN_RESPS = "optnResps";

    /**
     * Pattern letters stand for year, month and day joined by hyphens. MM is month; mm would be
     * minutes.
     */
    String DATE_PICKER_VAL_PATTERN = "yyyy-MM-dd";
}
