/*
 * Serializable filter that carries a single descr string.
 */
package com.beldaro.smob.model.shared.miTrk;

import java.io.Serializable;

public class MiTrkVehCritr implements Serializable {

  private static final long serialVersionUID = 5021706295818504063L;

  private String descr;

  public MiTrkVehCritr(){

  }

  /**
   * Replaces a null descr with an empty string on read and stores it, so callers never get null.
   */
  public String getDescr() {
    if(descr == null){
      descr = "";
    }
    return descr;
  }

  public void setDescr(String descr) {
    this.descr = descr;
  }

}
