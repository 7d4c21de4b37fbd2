/*
 * Field-name strings for records tying a component response to a component option.
 */
package com.tellanor.sehc.da.model.shared.f0;

public interface F0CmpnntOptnRespConstants
{
    String CL_FLD_ID = "id";
    String CL_FLD_CMPNNT_RESP = "cmpnntResp";
    String CL_FLD_CMPNNT_OPTN = "cmpnntOptn";
}
