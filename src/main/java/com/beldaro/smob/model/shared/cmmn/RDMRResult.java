/*
 * Two-valued outcome with the same constants as RDMRGenReqDtoConstants.Result but a distinct type.
 */
package com.beldaro.smob.model.shared.cmmn;

public enum RDMRResult {
  SUCCESS,
  FAIL
}
