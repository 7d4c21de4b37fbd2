/*
 * Names the result and err fields and defines a two-valued SUCCESS/FAIL outcome, annotated as
 * shared with the mobile client.
 */
package com.beldaro.smob.model.shared.cmmn;

@IMobileClientModel
public interface RDMRGenReqDtoConstants {

  String FIELD_RESULT = "result";
  String FIELD_ERR = "err";
    
  public static enum Result {
    SUCCESS,
    FAIL
  }

}
