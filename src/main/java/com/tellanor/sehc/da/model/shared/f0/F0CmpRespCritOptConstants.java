/*
 * String names of the id, opt and cmpRespCrit fields on F0CmpRespCritOptDTO.
 */
package com.tellanor.sehc.da.model.shared.f0;

public interface F0CmpRespCritOptConstants
{
    String CL_FLD_CMP_RESP_CRIT = "cmpRespCrit";
    String CL_FLD_ID = "id";

    String CL_FLD_OPT = "opt";
}
