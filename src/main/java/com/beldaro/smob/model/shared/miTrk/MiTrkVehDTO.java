/*
 * Serializable record with a Long id, a local int id and a descr string.
 */
package com.beldaro.smob.model.shared.miTrk;

import com.beldaro.smob.model.shared.ILongId;

import java.io.Serializable;

public class MiTrkVehDTO implements Serializable, ILongId {

  private static final long serialVersionUID = 1063999250852571395L;

  private Long id;
  private int lclDbId;
  private String descr;

  /**
   * Both ids start at -1. descr stays null until it is set or first read.
   */
  public MiTrkVehDTO(){

    id = -1l;
    lclDbId = -1;
  }

  /**
   * Returns an empty string instead of null and keeps it, so setDescr(null) followed by a read
   * yields empty text.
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

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public void setId(Long id) {
    this.id = id;
  }

  public int getLclDbId() {
    return lclDbId;
  }

  public void setLclDbId(int lclDbId) {
    this.lclDbId = lclDbId;
  }

}
