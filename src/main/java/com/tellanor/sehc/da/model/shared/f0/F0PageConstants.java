/*
 * Field-name strings for a form page, including its form and sections. Also holds display labels
 * and size limits of 100 for the name and 1000 for the description.
 */
package com.tellanor.sehc.da.model.shared.f0;

public interface F0PageConstants
{
    String CL_FLD_ID = "id";
    String CL_FLD_NAME = "name";
    String CL_FLD_DESCR = "descr";
    String CL_FLD_POS = "pos";
    String CL_FLD_FORM = "form";
    String CL_FLD_SCTNS = "sctns";

    String LBL_NAME = "Name";
    String LBL_DESCR = "Description";

    int MAX_SIZE_NAME = 100;
    int MAX_SIZE_DESCR = 1000;
}
