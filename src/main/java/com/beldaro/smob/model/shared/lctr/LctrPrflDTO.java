/*
 * Serializable link record that pairs one LctrDTO with one ProfileDTO under its own Long id.
 */
package com.beldaro.smob.model.shared.lctr;

import com.beldaro.smob.model.client.ProfileDTO;
import com.beldaro.smob.model.shared.ILongId;

import java.io.Serializable;

public class LctrPrflDTO implements Serializable, ILongId {
  
  private static final long serialVersionUID = -3847107795721688572L;
  
  private Long id;
  /**
   * Back-reference to the parent. setLctr does not add this entry to that parent's prfls list, so
   * callers must set both sides.
   */
  private LctrDTO lctr;
  private ProfileDTO prfl;
  
  /**
   * Only id gets a default, -1; lctr and prfl stay null until set.
   */
  public LctrPrflDTO(){
    id = -1l;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public void setId(Long id) {
    this.id = id;
  }

  public LctrDTO getLctr() {
    return lctr;
  }

  public void setLctr(LctrDTO lctr) {
    this.lctr = lctr;
  }

  public ProfileDTO getPrfl() {
    return prfl;
  }

  public void setPrfl(ProfileDTO prfl) {
    this.prfl = prfl;
  }

}
