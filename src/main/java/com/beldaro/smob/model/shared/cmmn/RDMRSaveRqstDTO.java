package com.beldaro.smob.model.shared.cmmn;

import java.io.Serializable;

/**
 * Result of a save request: SUCCESS or FAIL, the saved object's id and the error text on failure.
 * Field names are RDMRSaveRqstDtoConstants' FIELD_ values.
 */
public class RDMRSaveRqstDTO implements Serializable {

  private static final long serialVersionUID = -1587835996910504920L;

  private RDMRResult result;
  private Long id = -1L;
  private String err;

  public void setResult(RDMRResult result) {
    this.result = result;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setErr(String err) {
    this.err = err;
  }

}
