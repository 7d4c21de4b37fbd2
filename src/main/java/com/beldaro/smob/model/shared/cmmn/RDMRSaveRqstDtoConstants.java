/*
 * Field-name keys for a save reply that carries a result, an id and an err value.
 */
package com.beldaro.smob.model.shared.cmmn;

public interface RDMRSaveRqstDtoConstants {

  String FIELD_RESULT = "result";
  String FIELD_ID = "id";
  String FIELD_ERR = "err";
    
}
