package com.beldaro.smob.model.shared.miTrk;

import java.io.Serializable;

/**
 * A trip as sent in a mileage report, copied from the local MiTrkTrip. lclDbId is that trip's local
 * id and tzId the device's time zone, in which the millisecond dates are to be read. Odometers
 * and lclDbId start at -1, like MiTrkTrip's.
 */
public class MiTrkTripDTO implements Serializable {

  private static final long serialVersionUID = 5461873463424361080L;

  private int lclDbId = -1;
  private String dest;
  private String note;
  private Long startDateMillis;
  private int startOdo = -1;
  private Long endDateMillis;
  private int endOdo = -1;
  private double dist;
  private double reimbAmt;
  private boolean reimbExcl;
  private boolean reimbSbmtd;
  private String tzId;

  public void setLclDbId(int lclDbId) {
    this.lclDbId = lclDbId;
  }

  public void setDest(String dest) {
    this.dest = dest;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public void setStartDateMillis(Long startDateMillis) {
    this.startDateMillis = startDateMillis;
  }

  public void setStartOdo(int startOdo) {
    this.startOdo = startOdo;
  }

  public void setEndDateMillis(Long endDateMillis) {
    this.endDateMillis = endDateMillis;
  }

  public void setEndOdo(int endOdo) {
    this.endOdo = endOdo;
  }

  public void setDist(double dist) {
    this.dist = dist;
  }

  public void setReimbAmt(double reimbAmt) {
    this.reimbAmt = reimbAmt;
  }

  public void setReimbExcl(boolean reimbExcl) {
    this.reimbExcl = reimbExcl;
  }

  public void setReimbSbmtd(boolean reimbSbmtd) {
    this.reimbSbmtd = reimbSbmtd;
  }

  public void setTzId(String tzId) {
    this.tzId = tzId;
  }

}
