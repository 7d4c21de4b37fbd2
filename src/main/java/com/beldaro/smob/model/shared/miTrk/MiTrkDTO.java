/*
 * Serializable record with a Long id, a local int id and a double reimbRate value.
 */
package com.beldaro.smob.model.shared.miTrk;

import com.beldaro.smob.model.shared.ILongId;

import java.io.Serializable;

public class MiTrkDTO implements Serializable, ILongId {

  private static final long serialVersionUID = 517387114202968487L;

  private Long id;
  /**
   * A primitive int, so unlike id it can never be null; -1 is the only unset marker.
   */
  private int lclDbId;
  private double reimbRate;

  /**
   * Both ids start at -1, and reimbRate keeps the Java default of 0.0.
   */
  public MiTrkDTO() {

    id = -1l;
    lclDbId = -1;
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

  public double getReimbRate() {
    return reimbRate;
  }

  public void setReimbRate(double reimbRate) {
    this.reimbRate = reimbRate;
  }

}
