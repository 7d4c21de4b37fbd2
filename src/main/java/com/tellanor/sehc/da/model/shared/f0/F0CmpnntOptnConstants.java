/*
 * Field-name strings for component options, with the option label's display text and a label size
 * limit of 30.
 */
package com.tellanor.sehc.da.model.shared.f0;

public interface F0CmpnntOptnConstants
{
    String CL_FLD_ID = "id";
    String CL_FLD_CMPNNT = "cmpnnt";
    String CL_FLD_LABEL = "label";
    String CL_FLD_POS = "pos";

    String LBL_LABEL = "Option Label";
    int MAX_SIZE_LABEL = 30;
}
