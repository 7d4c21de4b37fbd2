/*
 * Serializable bundle for one emailed report: an app id, recipient address strings, trip and
 * vehicle lists, a MiTrkDTO, a MiTrkTripCritr and a double total. Each of the three list getters
 * creates an empty ArrayList when its field is null, so callers can add to the result directly.
 * The other references may still be null.
 */
package com.beldaro.smob.model.shared.miTrk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MiTrkEmlRprtDTO implements Serializable {

  private static final long serialVersionUID = 264328428932357269L;

  private Long appId;
  private List<String> emlToAddrs;
  private List<MiTrkTripDTO> trips;
  private List<MiTrkVehDTO> vehs;
  private MiTrkDTO miTrk;
  private MiTrkTripCritr tripCritr;
  /**
   * A primitive double, 0.0 until set. Nothing here sums it from the trips.
   */
  private double reimbAmtTtl;

  /**
   * Leaves every field at its default; the lists come into being only through their getters.
   */
  public MiTrkEmlRprtDTO(){

  }

  /**
   * Creates the list on demand. After setEmlToAddrs(null), the next get returns a fresh empty list
   * rather than null.
   */
  public List<String> getEmlToAddrs() {
    if(emlToAddrs == null){
      emlToAddrs = new ArrayList<String>();
    }
    return emlToAddrs;
  }

  public void setEmlToAddrs(List<String> emlToAddrs) {
    this.emlToAddrs = emlToAddrs;
  }

  public List<MiTrkVehDTO> getVehs() {
    if(vehs == null){
      vehs = new ArrayList<MiTrkVehDTO>();
    }
    return vehs;
  }

  public void setVehs(List<MiTrkVehDTO> vehs) {
    this.vehs = vehs;
  }

  public List<MiTrkTripDTO> getTrips() {
    if(trips == null){
      trips = new ArrayList<MiTrkTripDTO>();
    }
    return trips;
  }

  public void setTrips(List<MiTrkTripDTO> trips) {
    this.trips = trips;
  }

  public double getReimbAmtTtl() {
    return reimbAmtTtl;
  }

  public void setReimbAmtTtl(double reimbAmtTtl) {
    this.reimbAmtTtl = reimbAmtTtl;
  }

  public Long getAppId() {
    return appId;
  }

  public void setAppId(Long appId) {
    this.appId = appId;
  }

  public MiTrkDTO getMiTrk() {
    return miTrk;
  }

  public void setMiTrk(MiTrkDTO miTrk) {
    this.miTrk = miTrk;
  }

  public MiTrkTripCritr getTripCritr() {
    return tripCritr;
  }

  public void setTripCritr(MiTrkTripCritr tripCritr) {
    this.tripCritr = tripCritr;
  }

}
