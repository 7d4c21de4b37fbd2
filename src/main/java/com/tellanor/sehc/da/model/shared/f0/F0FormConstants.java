/*
 * Field-name strings for a form, plus its name label and a name size limit of 30.
 */
package com.tellanor.sehc.da.model.shared.f0;

public interface F0FormConstants
{
    String CL_FLD_ID = "id";
    String CL_FLD_NAME = "name";
    String CL_FLD_PAGES = "pages";

    String LBL_NAME = "Name";
    int MAX_SIZE_NAME = 30;
}
