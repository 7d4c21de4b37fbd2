/*
 * Field-name strings for a form response. The creation date and its millisecond value have
 * separate names because F0FormRespDTO keeps them in separate fields.
 */
package com.tellanor.sehc.da.model.shared.f0;

public interface F0FormRespConstants
{
    String CL_FLD_ID = "id";
    String CL_FLD_FORM = "form";
    String CL_FLD_DATE_CREATED_CAL_TIME_IN_MILLIS = "dateCreatedCalTimeInMillis";
    String CL_FLD_DATE_CREATED = "dateCreated";
    String CL_FLD_CMPNNT_RESPS = "cmpnntResps";
}
