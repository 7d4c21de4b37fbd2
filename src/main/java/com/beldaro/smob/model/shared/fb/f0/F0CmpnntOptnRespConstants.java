/*
 * Field-name keys matching the id, cmpnntResp and cmpnntOptn properties of F0CmpnntOptnRespDTO.
 */
package com.beldaro.smob.model.shared.fb.f0;

public interface F0CmpnntOptnRespConstants {

  String CL_FLD_ID = "id";
  String CL_FLD_CMPNNT_RESP = "cmpnntResp";
  String CL_FLD_CMPNNT_OPTN = "cmpnntOptn";
  
}
