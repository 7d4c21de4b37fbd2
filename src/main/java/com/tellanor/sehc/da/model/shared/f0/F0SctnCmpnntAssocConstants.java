/*
 * Field-name strings for the records that place a component in a section at a position.
 */
package com.tellanor.sehc.da.model.shared.f0;

public interface F0SctnCmpnntAssocConstants
{
    String CL_FLD_ID = "id";
    String CL_FLD_SCTN = "sctn";
    String CL_FLD_CMPNNT = "cmpnnt";
    String CL_FLD_POS = "pos";
}
