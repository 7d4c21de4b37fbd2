/*
 * Serializable labelled text value tied to a ProfileDTO, with an id that stays -1 until set.
 * PrflBizHrsCfgConsts holds the size limits named for lbl and val.
 */
package com.beldaro.smob.model.shared;

import com.beldaro.smob.model.client.ProfileDTO;

import java.io.Serializable;

public class PrflBizHrsCfgDTO implements Serializable, ILongId {
  
  private static final long serialVersionUID = -8981870530559855566L;
  
  private Long id = -1L;
  private ProfileDTO prfl;
  
  /**
   * Both fields start non-null: the label has a default text and the value is empty.
   */
  private String lbl = "Business Hours";
  private String val = "";

  @Override
  public Long getId() {
    return id;
  }
  
  @Override
  public void setId(Long id) {
    this.id = id;
  }

  public ProfileDTO getPrfl() {
    return prfl;
  }

  public void setPrfl(ProfileDTO prfl) {
    this.prfl = prfl;
  }

  public String getVal() {
    return val;
  }

  public void setVal(String val) {
    this.val = val;
  }

  public String getLbl() {
    return lbl;
  }

  public void setLbl(String lbl) {
    this.lbl = lbl;
  }
}
