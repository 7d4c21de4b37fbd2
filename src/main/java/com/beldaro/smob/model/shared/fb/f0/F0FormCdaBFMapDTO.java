/*
 * Links a form to a cdaBF record by its id and name. id and cdaBFId start at -1 and the name
 * starts empty rather than null.
 */
package com.beldaro.smob.model.shared.fb.f0;

import java.io.Serializable;

public class F0FormCdaBFMapDTO implements Serializable {
  private static final long serialVersionUID = 2048719400210175613L;

  private Long id = -1L;
  /**
   * Back reference to the owning form. F0FormDTO.lighten0 cuts the link from the form side by
   * nulling the form's cdaBFMap.
   */
  private F0FormDTO form;
  private Long cdaBFId = -1L;
  private String cdaBFName = "";

  public F0FormDTO getForm() {
    return this.form;
  }

  public void setForm(F0FormDTO value) {
    this.form = value;
  }

  public Long getCdaBFId() {
    return this.cdaBFId;
  }

  public void setCdaBFId(Long value) {
    this.cdaBFId = value;
  }

  public Long getId() {
    return this.id;
  }

  public void setId(Long value) {
    this.id = value;
  }

  public String getCdaBFName() {
    return cdaBFName;
  }

  public void setCdaBFName(String cdaBFName) {
    this.cdaBFName = cdaBFName;
  }
}
