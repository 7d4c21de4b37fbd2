/*
 * Field-name keys for a component response, plus the date-picker value pattern yyyy-MM-dd and a
 * maximum response-value size of 2000.
 */
package com.beldaro.smob.model.shared.fb.f0;

public interface F0CmpnntRespConstants {

  String CL_FLD_ID = "id";
  String CL_FLD_CMPNNT = "cmpnnt";
  String CL_FLD_FORM_RESP = "formResp";
  String CL_FLD_RESP_VAL = "respVal";
  String CL_FLD_OPTN_RESPS = "optnResps";
  String CL_FLD_ENCRYPTED = "encrypted";
  
  String DATE_PICKER_VAL_PATTERN = "yyyy-MM-dd";  
  
  int MAX_SIZE_RESP_VAL = 2000; 
  
}
