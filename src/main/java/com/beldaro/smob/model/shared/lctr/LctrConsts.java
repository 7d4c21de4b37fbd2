/*
 * String keys that match the id, name and prfls field names of LctrDTO.
 */
package com.beldaro.smob.model.shared.lctr;

public interface LctrConsts {
  
  String FLD_ID = "id";
  String FLD_NAME = "name";
  String FLD_PRFLS = "prfls";
  
}
