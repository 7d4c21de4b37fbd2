/*
 * Field-name strings for a component's text input settings: length limits and row and column
 * counts. Also holds the display label for the maximum length.
 */
package com.tellanor.sehc.da.model.shared.f0;

public interface F0CmpnntInputTxtConstants
{
    String CL_FLD_ID = "id";
    String CL_FLD_CMPNNT = "cmpnnt";
    String CL_FLD_MIN_LEN = "minLen";

    String CL_FLD_MAX_LEN = "maxLen";
    String CL_FLD_ROWS = "rows";
    String CL_FLD_COLS = "cols";

    String LBL_MAX_LEN = "Max Length";
}
