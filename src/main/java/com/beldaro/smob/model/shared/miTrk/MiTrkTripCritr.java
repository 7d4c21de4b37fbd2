/*
 * Serializable filter that holds an optional vehId, start and end bounds as Long millisecond
 * values, a tzId string and a Boolean reimbSbmtd flag. Every field is boxed and starts null, so
 * callers can leave any of them unset.
 */
package com.beldaro.smob.model.shared.miTrk;

import java.io.Serializable;

public class MiTrkTripCritr implements Serializable {

  private static final long serialVersionUID = -6883426198162479439L;

  private Integer vehId;
  /**
   * Boxed Long allows null, which differs from 0, the epoch instant itself.
   */
  private Long startDateMillis;
  private Long endDateMillis;
  /**
   * tzId is only stored here; nothing in this class checks it or applies it to the millisecond
   * bounds.
   */
  private String tzId;
  /**
   * Boxed Boolean gives three states: true, false or null. Unboxing null into a boolean throws
   * NullPointerException.
   */
  private Boolean reimbSbmtd;

  public Integer getVehId() {
    return vehId;
  }

  public void setVehId(Integer vehId) {
    this.vehId = vehId;
  }

  public Long getStartDateMillis() {
    return startDateMillis;
  }

  public void setStartDateMillis(Long startDateMillis) {
    this.startDateMillis = startDateMillis;
  }

  public Long getEndDateMillis() {
    return endDateMillis;
  }

  public void setEndDateMillis(Long endDateMillis) {
    this.endDateMillis = endDateMillis;
  }

  public String getTzId() {
    return tzId;
  }

  public void setTzId(String tzId) {
    this.tzId = tzId;
  }

  public Boolean getReimbSbmtd() {
    return reimbSbmtd;
  }

  public void setReimbSbmtd(Boolean reimbSbmtd) {
    this.reimbSbmtd = reimbSbmtd;
  }

}
