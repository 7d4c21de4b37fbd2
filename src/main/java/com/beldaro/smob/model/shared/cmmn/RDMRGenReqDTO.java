package com.beldaro.smob.model.shared.cmmn;

import java.io.Serializable;

/**
 * Result of a generic request: SUCCESS or FAIL, with the error text on failure. Field names are
 * RDMRGenReqDtoConstants' FIELD_ values.
 */
public class RDMRGenReqDTO implements Serializable {

  private static final long serialVersionUID = -3579898788860882318L;

  private RDMRGenReqDtoConstants.Result result;
  private String err;

  public RDMRGenReqDtoConstants.Result getResult() {
    return result;
  }

  public void setResult(RDMRGenReqDtoConstants.Result result) {
    this.result = result;
  }

  public String getErr() {
    return err;
  }

  public void setErr(String err) {
    this.err = err;
  }

}
